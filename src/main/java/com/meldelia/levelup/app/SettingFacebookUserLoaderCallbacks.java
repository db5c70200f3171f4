/*
 * Loader callbacks that load the current user for a SettingListConnectToFacebookFragment and pass
 * the result to applyUser. Creating the loader and applying its result both work through the
 * fragment captured at construction, and onLoaderReset does nothing.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.setting.SettingListConnectToFacebookFragment;
import com.meldelia.levelup.core.model.User;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Loader callbacks class that applies the loaded user to the fragment.
 */
public final class SettingFacebookUserLoaderCallbacks implements LoaderCallbacks {

    /**
     * Fragment instance.
     */
    final SettingListConnectToFacebookFragment mFragment;

    /**
     * Create a new SettingFacebookUserLoaderCallbacks instance.
     *
     * @param fragment fragment instance to work on.
     */
    public SettingFacebookUserLoaderCallbacks(final SettingListConnectToFacebookFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final Loader loader, final Object result) {
        // A null user is cast and passed through as is.
        final User user = (User) result;

        // The user is applied only while the activity is not finishing, so a result that arrives
        // during teardown is dropped; getActivity() must not return null here.
        if (!mFragment.getActivity().isFinishing()) {
            SettingListConnectToFacebookFragment.applyUser(mFragment, user);
        }
    }

    @Override
    public void onLoaderReset(@SuppressWarnings("rawtypes") final Loader loader) {
    }

    @Override
    public Loader<User> onCreateLoader(final int id, final Bundle args) {
        return new UserLoader(mFragment.getActivity());
    }
}
