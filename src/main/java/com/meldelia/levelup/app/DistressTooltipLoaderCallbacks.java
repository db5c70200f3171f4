/*
 * Loads the stored distress count and uses it to schedule the distress tooltip. onCreateLoader
 * reads the integer preference under the distress count key. Unless the activity is finishing,
 * onLoadFinished passes the count to DistressTooltipFragment.scheduleShow, treating a missing
 * value as 0.
 */
package com.meldelia.levelup.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.DistressTooltipFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class DistressTooltipLoaderCallbacks
        implements
            LoaderCallbacks<Integer> {

    @NonNull
    final DistressTooltipFragment fragment;

    public DistressTooltipLoaderCallbacks(
            @NonNull final DistressTooltipFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public Loader<Integer> onCreateLoader(final int id, final Bundle args) {
        return new PreferenceLoader<Integer>(
                "com.meldelia.levelup.app.storage.preference.int_distress_count_index", Integer.class,
                Preconditions.checkNotNull(fragment.getActivity()));
    }

    @Override
    public void onLoadFinished(final Loader<Integer> loader, final Integer count) {
        // getActivity() is dereferenced without a null check, so the fragment must still be
        // attached when the load completes.
        final boolean finishing = fragment.getActivity().isFinishing();
        if (!finishing) {
            if (count != null) {
                DistressTooltipFragment.scheduleShow(fragment,
                        count.intValue());
            } else {
                // With no stored count, scheduling proceeds as if the count were 0.
                DistressTooltipFragment.scheduleShow(fragment, 0);
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<Integer> loader) {
        // no-op.
    }

}
