/*
 * Loads the stored color index for the color setting fragment and marks that color as selected.
 * onCreateLoader reads the integer preference under the color index key. onLoadFinished passes
 * that value to ColorSettingFragment.setSelectedColor, or QrCodeConfig's default color when
 * nothing is stored. It does neither if the activity is finishing.
 */
package com.meldelia.levelup.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.ColorSettingFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callbacks for the color chooser loader.
 */
public final class ColorSettingLoaderCallbacks
        implements
            LoaderCallbacks<Integer> {

    /**
     * The fragment that owns the listener.
     */
    @NonNull
    final ColorSettingFragment fragment;

    /**
     * Construct the loader callbacks.
     * 
     * @param fragment The fragment that owns the listener.
     */
    public ColorSettingLoaderCallbacks(@NonNull final ColorSettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public Loader<Integer> onCreateLoader(final int id, final Bundle args) {
        // This is the same key the legacy migration task writes the old color value to and merges
        // the legacy color keys into.
        return new PreferenceLoader<Integer>("com.meldelia.levelup.app.storage.preference.int_color_index",
                Integer.class, fragment.getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<Integer> loader, final Integer colorIndex) {
        // Unlike the checkbox callbacks, getActivity() is not null-checked here, so the fragment
        // must still be attached when the load completes.
        @SuppressWarnings("null")
        final boolean finishing = fragment.getActivity().isFinishing();
        if (!finishing) {
            if (colorIndex != null) {
                ColorSettingFragment.setSelectedColor(fragment,
                        colorIndex);
            } else {
                // The fallback is QrCodeConfig's default color, boxed to match the Integer that
                // the stored case passes.
                ColorSettingFragment.setSelectedColor(
                        fragment,
                        Integer.valueOf(QrCodeConfig.getQrCodeDefaultColor(fragment.getActivity())));
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<Integer> loader) {
        // No-op.
    }

}
