/*
 * Loads the current User with a UserLoader and passes it to the host fragment's static reportUser,
 * skipping the report once the activity is finishing. Resetting the loader does nothing.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.fragment.CrashlyticsUserInfoSetupFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * LoaderCallbacks to set the Crashlytics UserIdentifier.
 */
public final class CrashlyticsUserLoaderCallbacks implements LoaderCallbacks<User> {

    /**
     * The host fragment for this task callback.
     */
    final CrashlyticsUserInfoSetupFragment mFragment;

    /**
     * @param fragment is the host fragment
     */
    public CrashlyticsUserLoaderCallbacks(final CrashlyticsUserInfoSetupFragment fragment) {

        mFragment = fragment;

    }

    @Override
    public final void onLoadFinished(final Loader<User> loader, final User data) {

        // The data is not null-checked here, so reportUser receives whatever the loader returned,
        // including null.
        if (mFragment.getActivity().isFinishing()) {
            return;
        }

        CrashlyticsUserInfoSetupFragment.reportUser(data);
    }

    @Override
    public void onLoaderReset(final Loader<User> loader) {

        // noop

    }

    @Override
    public Loader<User> onCreateLoader(final int id, final Bundle args) {

        // The activity goes through checkNotNull, so the fragment must be attached when the loader
        // is created.
        return new UserLoader(Preconditions.checkNotNull(mFragment.getActivity()));

    }

}
