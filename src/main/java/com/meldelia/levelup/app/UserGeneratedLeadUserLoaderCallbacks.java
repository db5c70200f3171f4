package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;
import com.meldelia.levelup.core.model.User;

/**
 * Loader callbacks that fetch the current user and store it on the user generated lead fragment.
 */
public final class UserGeneratedLeadUserLoaderCallbacks implements an {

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
    public void onLoadFinished(final cy loader, final Object result) {
        final User user = (User) result;

        // A user that arrives while the activity is finishing is not stored. getActivity() must be
        // non-null here.
        if (!mFragment.getActivity().isFinishing()) {
            mFragment.mUser = user;
        }
    }

    @Override
    public void onLoaderReset(@SuppressWarnings("rawtypes") final cy loader) {
    }

    @Override
    public cy<User> onCreateLoader(final int id, final Bundle args) {
        return new UserLoader(NullChecks.checkNotNull(mFragment.getActivity()));
    }
}
