/*
 * Loader callbacks that obtain the device location and then restart the fragment's link loader
 * with that position as its arguments. The result of this first load becomes the input of the
 * second, so the link loader starts only once a location is known.
 */
package com.meldelia.levelup.app;

import android.location.Location;
import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadListLinkFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class UserGeneratedLeadListLinkLocationLoaderCallbacks implements LoaderCallbacks {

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
    public void onLoadFinished(final Loader loader, final Object result) {
        final Location location = (Location) result;

        // A null location or a detached fragment ends the chain here, and no link loader is
        // started.
        if ((location != null) && (mFragment.getActivity() != null)) {
            final Bundle args = new Bundle(2);
            // These are the keys ProximateLocationLoaderCallbacks.onCreateLoader reads; for
            // example, latitude 40.7 and longitude -74.0 become two doubles in a Bundle sized for
            // two entries.
            args.putDouble("latitude", location.getLatitude());
            args.putDouble("longitude", location.getLongitude());

            // restartLoader replaces any loader already under this id, so each new location starts
            // a fresh load.
            mFragment.getLoaderManager().restartLoader(UserGeneratedLeadListLinkFragment.getLinkLoaderId(),
                    args, UserGeneratedLeadListLinkFragment.getLocationCallbacks(mFragment));
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoaderReset(final Loader loader) {
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle args) {
        return new DeviceLocationLoader(Preconditions.checkNotNull(mFragment.getActivity().getApplicationContext()));
    }
}
