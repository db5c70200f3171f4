/*
 * Loader callbacks that fetch nearby locations for a latitude and longitude and hand the resulting
 * list to a UserGeneratedLeadListLinkFragment. onCreateLoader builds the loader from its Bundle
 * arguments, and onLoadFinished stores the list on the fragment before asking it to refresh its
 * link visibility.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadListLinkFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.List;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class ProximateLocationLoaderCallbacks implements LoaderCallbacks {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadListLinkFragment mFragment;

    /**
     * Create a new {@link ProximateLocationLoaderCallbacks} instance.
     *
     * @param fragment fragment instance to work on.
     */
    public ProximateLocationLoaderCallbacks(final UserGeneratedLeadListLinkFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final Loader loader, final Object result) {
        @SuppressWarnings("unchecked")
        final List<ProximateLocation> locations = (List<ProximateLocation>) result;
        // A null result is passed on unchanged, and the visibility refresh runs only after the new
        // list has been stored.
        UserGeneratedLeadListLinkFragment.setLocations(mFragment,
                locations);
        UserGeneratedLeadListLinkFragment.refreshLinkVisibility(mFragment);
    }

    @Override
    public void onLoaderReset(@SuppressWarnings("rawtypes") final Loader loader) {
    }

    @Override
    public Loader<List<ProximateLocation>> onCreateLoader(final int id, final Bundle args) {
        // The arguments are required, so this throws without them, and they must hold the
        // "latitude" and "longitude" doubles.
        final Bundle nonNullArgs = Preconditions.checkNotNull(args);
        return new NearbyLocationLoader(Preconditions.checkNotNull(mFragment.getActivity()),
                null, null, nonNullArgs.getDouble("latitude"),
                nonNullArgs.getDouble("longitude"),
                1);
    }
}
