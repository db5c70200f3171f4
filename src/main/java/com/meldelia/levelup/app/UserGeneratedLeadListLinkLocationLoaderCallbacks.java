package com.meldelia.levelup.app;

import android.location.Location;
import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadListLinkFragment;

/**
 * Loader callbacks that turn the user's location into arguments for the next fragment loader.
 */
public final class UserGeneratedLeadListLinkLocationLoaderCallbacks implements an {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadListLinkFragment mFragment;

    /**
     * Create a new {@link com.meldelia.levelup.app.UserGeneratedLeadListLinkLocationLoaderCallbacks} instance.
     *
     * @param fragment fragment instance to work on.
     */
    public UserGeneratedLeadListLinkLocationLoaderCallbacks(final UserGeneratedLeadListLinkFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final cy loader, final Object result) {
        final Location location = (Location) result;

        // Nothing further is loaded when there is no location fix or the fragment is detached.
        if ((location != null) && (mFragment.getActivity() != null)) {
            // These key names must match the ones read from args when the next loader is created.
            final Bundle args = new Bundle(2);
            args.putDouble("latitude", location.getLatitude());
            args.putDouble("longitude", location.getLongitude());

            mFragment.getLoaderManager().b(UserGeneratedLeadListLinkFragment.getLinkLoaderId(),
                    args, UserGeneratedLeadListLinkFragment.getLocationCallbacks(mFragment));
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoaderReset(final cy loader) {
    }

    @Override
    public cy<Location> onCreateLoader(final int id, final Bundle args) {
        // The application context is handed to the loader, so the loader does not hold on to the
        // activity.
        return new LocationLoader2(NullChecks.checkNotNull(mFragment.getActivity().getApplicationContext()));
    }
}
