/*
 * Loads the current user for the color setting screen and hands it to
 * ColorSettingFragment.bindUser. onCreateLoader builds a UserLoader on the fragment's activity.
 * onLoadFinished binds only a non-null user, and only while the activity is not finishing.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.fragment.ColorSettingFragment;
import com.meldelia.levelup.core.model.User;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callbacks for the color chooser user loader.
 */
public final class UserLoaderCallbacks
        implements
            LoaderCallbacks<User> {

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
    public UserLoaderCallbacks(@NonNull final ColorSettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public Loader<User> onCreateLoader(final int id, final Bundle args) {
        return new UserLoader(fragment.getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<User> loader,
            final User user) {
        // getActivity() is dereferenced directly, so the fragment must still be attached when the
        // user arrives.
        @SuppressWarnings("null")
        final boolean finishing = fragment.getActivity().isFinishing();
        if (!finishing) {
            // A null result leaves the fragment as it was; nothing is bound or cleared.
            if (user != null) {
                ColorSettingFragment.bindUser(fragment,
                        user);
            }
        }
    }

    /**
     * No reference to the user is kept here, so there is nothing to release on reset.
     */
    @Override
    public void onLoaderReset(final Loader<User> loader) {
        // No-op.
    }

}
