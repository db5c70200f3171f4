/*
 * Loader callbacks that load the current user and assign it to the user field of a
 * UserGeneratedLeadFragment.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;
import com.meldelia.levelup.core.model.User;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class UserGeneratedLeadUserLoaderCallbacks implements LoaderCallbacks {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadFragment mFragment;

    /**
     * Create a new UserGeneratedLeadUserLoaderCallbacks instance.
     * @param fragment fragment instance to work on.
     */
    public UserGeneratedLeadUserLoaderCallbacks(final UserGeneratedLeadFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final Loader loader, final Object result) {
        final User user = (User) result;

        // The assignment is skipped while the activity is finishing, which leaves the previous
        // user in place. The activity must still be attached, since getActivity() is not
        // null-checked.
        if (!mFragment.getActivity().isFinishing()) {
            mFragment.user = user;
        }
    }

    @Override
    public void onLoaderReset(@SuppressWarnings("rawtypes") final Loader loader) {
    }

    @Override
    public Loader<User> onCreateLoader(final int id, final Bundle args) {
        // checkNotNull makes a detached fragment fail when the loader is created.
        return new UserLoader(Preconditions.checkNotNull(mFragment.getActivity()));
    }
}
