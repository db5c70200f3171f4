/*
 * Loads a boolean preference for a checkbox preference fragment and shows it once loaded.
 * onCreateLoader builds a PreferenceLoader keyed by the fragment's own preference key.
 * onLoadFinished applies the result to the checkbox unless the hosting activity is finishing, and
 * falls back to the fragment's default when nothing is stored.
 */
package com.meldelia.levelup.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.AbstractPreferenceWithRightCheckbox;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callbacks for the checkbox preference loader.
 */
public final class CheckboxPreferenceLoaderCallbacks
        implements
            LoaderCallbacks<Boolean> {

    /**
     * The fragment that owns the checkbox.
     */
    @NonNull
    final AbstractPreferenceWithRightCheckbox checkbox;

    /**
     * Construct the loader callbacks.
     * 
     * @param checkbox The fragment that owns the checkbox.
     */
    public CheckboxPreferenceLoaderCallbacks(
            @NonNull final AbstractPreferenceWithRightCheckbox checkbox) {
        super();
        this.checkbox = checkbox;
    }

    @Override
    public void onLoadFinished(final Loader<Boolean> loader, final Boolean noticeBitmask) {
        // The activity is null-checked before isFinishing, so a detached fragment counts as not
        // finishing and still has its checkbox set.
        @SuppressWarnings("null")
        final boolean finishing = checkbox.getActivity() != null
                && checkbox.getActivity().isFinishing();
        if (!finishing) {
            if (noticeBitmask != null) {
                checkbox.setChecked(noticeBitmask.booleanValue());
            } else {
                // With no stored value, the default is both shown and passed to applyChecked,
                // which the stored-value branch does not do.
                checkbox.setChecked(checkbox.getDefaultChecked());
                AbstractPreferenceWithRightCheckbox.applyChecked(checkbox,
                        checkbox.getDefaultChecked());
            }
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("null")
    @Override
    public Loader<Boolean> onCreateLoader(final int id, final Bundle args) {
        // The activity goes through Preconditions.checkNotNull before use, so creating the loader
        // needs the fragment to be attached.
        return new PreferenceLoader<Boolean>(checkbox.getPreferenceKey(), Boolean.class,
                Preconditions.checkNotNull(checkbox.getActivity()));
    }

    @Override
    public void onLoaderReset(final Loader<Boolean> loader) {
        // No-op.
    }

}
