package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;
import com.meldelia.levelup.core.model.AccessToken;

/**
 * Loader callbacks that fetch the access token and hand it to the user generated lead fragment.
 */
public final class UserGeneratedLeadTokenLoaderCallbacks implements an {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadFragment mFragment;

    /**
     * Create a new UserGeneratedLeadTokenLoaderCallbacks instance.
     * @param fragment fragment instance to work on.
     */
    public UserGeneratedLeadTokenLoaderCallbacks(final UserGeneratedLeadFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final cy loader, final Object result) {
        final AccessToken accessToken = (AccessToken) result;

        // A token that arrives while the activity is finishing is dropped. getActivity() must be
        // non-null here.
        if (!mFragment.getActivity().isFinishing()) {
            UserGeneratedLeadFragment.setAccessToken(mFragment, accessToken);
        }
    }

    @Override
    public void onLoaderReset(@SuppressWarnings("rawtypes") final cy loader) {
    }

    @Override
    public cy<AccessToken> onCreateLoader(final int id, final Bundle args) {
        return new AccessTokenLoader(NullChecks.checkNotNull(mFragment.getActivity()));
    }
}
