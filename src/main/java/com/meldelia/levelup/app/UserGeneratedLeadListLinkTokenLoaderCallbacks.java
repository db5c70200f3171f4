/*
 * Loader callbacks that load an access token for a UserGeneratedLeadListLinkFragment, store it on
 * the fragment and then refresh the fragment's link visibility. onLoaderReset does nothing.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadListLinkFragment;
import com.meldelia.levelup.core.model.AccessToken;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Loader callbacks class for a user generated lead access token.
 */
public final class UserGeneratedLeadListLinkTokenLoaderCallbacks implements LoaderCallbacks {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadListLinkFragment mFragment;

    /**
     * Create a new UserGeneratedLeadListLinkTokenLoaderCallbacks instance.
     *
     * @param fragment fragment instance to work on.
     */
    public UserGeneratedLeadListLinkTokenLoaderCallbacks(final UserGeneratedLeadListLinkFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final Loader loader, final Object result) {
        final AccessToken accessToken = (AccessToken) result;
        // Both steps are skipped while the activity is finishing; getActivity() must not return
        // null at this point.
        if (!mFragment.getActivity().isFinishing()) {
            // The token is stored before the refresh, and a null token is passed through
            // unchanged.
            UserGeneratedLeadListLinkFragment.setAccessToken(mFragment, accessToken);
            UserGeneratedLeadListLinkFragment.refreshLinkVisibility(mFragment);
        }
    }

    @Override
    public void onLoaderReset(@SuppressWarnings("rawtypes") final Loader loader) {
    }

    @Override
    public Loader<AccessToken> onCreateLoader(final int id, final Bundle args) {
        // An attached activity is required, and checkNotNull throws if the fragment is detached.
        return new AccessTokenLoader(Preconditions.checkNotNull(mFragment.getActivity()));
    }
}
