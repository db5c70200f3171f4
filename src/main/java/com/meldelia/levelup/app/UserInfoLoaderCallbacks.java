/*
 * Loads the current User with a UserLoader, fills the host AbstractUserInfoFragment's fields from
 * it and then shows the fragment's content.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * LoaderCallbacks to load and store a {@link User}.
 */
public final class UserInfoLoaderCallbacks implements LoaderCallbacks<User> {

    /**
     * The host fragment for this task callback.
     */
    final AbstractUserInfoFragment mFragment;

    /**
     * @param fragment is the host fragment
     */
    public UserInfoLoaderCallbacks(final AbstractUserInfoFragment fragment) {

        mFragment = fragment;

    }

    @Override
    public final void onLoadFinished(final Loader<User> loader, final User data) {

        if (mFragment.getActivity().isFinishing()) {
            return;
        }

        // When no user is loaded the fields are left as they were, but content is still shown
        // below so the loading state ends.
        if (null != data) {
            mFragment.populateFields(data);
        }

        mFragment.setContentShown(true);
    }

    @Override
    public void onLoaderReset(final Loader<User> loader) {

        // noop

    }

    @Override
    public Loader<User> onCreateLoader(final int id, final Bundle args) {

        // Only the fragment's own loader id is accepted; any other id means these callbacks were
        // registered for a different loader, and it fails at once.
        if (AbstractUserInfoFragment.getLoaderId() != id) {
            throw new AssertionError();
        }

        return new UserLoader(mFragment.getActivity());

    }

}
