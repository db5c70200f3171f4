/*
 * Loader callbacks that load an access token and hand it to
 * UserGeneratedLeadFragment.setAccessToken. onCreateLoader needs an attached activity,
 * onLoadFinished forwards the result, and onLoaderReset does nothing.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;
import com.meldelia.levelup.core.model.AccessToken;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class UserGeneratedLeadTokenLoaderCallbacks implements LoaderCallbacks {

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
    public void onLoadFinished(final Loader loader, final Object result) {
        final AccessToken accessToken = (AccessToken) result;

        // The token is dropped when the activity is finishing. getActivity() is used without a
        // null check, so the fragment must still be attached.
        if (!mFragment.getActivity().isFinishing()) {
            UserGeneratedLeadFragment.setAccessToken(mFragment, accessToken);
        }
    }

    @Override
    public void onLoaderReset(@SuppressWarnings("rawtypes") final Loader loader) {
    }

    @Override
    public Loader<AccessToken> onCreateLoader(final int id, final Bundle args) {
        // checkNotNull makes a detached fragment fail here rather than inside the loader.
        return new AccessTokenLoader(Preconditions.checkNotNull(mFragment.getActivity()));
    }
}
