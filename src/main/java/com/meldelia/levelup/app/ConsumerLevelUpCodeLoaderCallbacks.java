/*
 * Reads the same color index preference as the color setting screen and applies it to the code
 * shown by ConsumerLevelUpCodeFragment. When the load finishes and the activity is not finishing,
 * the stored value is passed as an int to setCodeColor. If nothing is stored, QrCodeConfig's
 * default color is passed instead. Reset does nothing, since no loader data is held here.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.ConsumerLevelUpCodeFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callbacks that will mutate the {@link ConsumerLevelUpCodeFragment} in response to the loading of
 * preferences.
 */
public final class ConsumerLevelUpCodeLoaderCallbacks
        implements
            LoaderCallbacks<Integer> {

    /**
     * The fragment whose code color is set when the preference load finishes.
     */
    @NonNull
    final ConsumerLevelUpCodeFragment fragment;

    /**
     * Construct the loader callbacks.
     * 
     * @param fragment The fragment that owns the listener.
     */
    public ConsumerLevelUpCodeLoaderCallbacks(@NonNull final ConsumerLevelUpCodeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadFinished(final Loader<Integer> loader, final Integer colorIndex) {
        // getActivity() is dereferenced directly, so the fragment must still be attached when the
        // result arrives.
        final boolean finishing = fragment.getActivity().isFinishing();
        if (!finishing) {
            if (colorIndex != null) {
                ConsumerLevelUpCodeFragment.setCodeColor(fragment,
                        colorIndex.intValue());
            } else {
                ConsumerLevelUpCodeFragment.setCodeColor(fragment,
                        QrCodeConfig.getQrCodeDefaultColor(fragment.getActivity()));
            }
        }
    }

    @Override
    public Loader<Integer> onCreateLoader(final int id, final Bundle args) {
        // The key matches the one in ColorSettingLoaderCallbacks, so both screens read the same
        // stored value.
        return new PreferenceLoader<Integer>("com.meldelia.levelup.app.storage.preference.int_color_index",
                Integer.class, Preconditions.checkNotNull(fragment.getActivity()));
    }

    @Override
    public void onLoaderReset(final Loader<Integer> loader) {
        // No-op.
    }
}
