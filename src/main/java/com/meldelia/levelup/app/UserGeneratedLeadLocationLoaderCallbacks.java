/*
 * Loader callbacks that load the device location and write it straight into the location field of
 * a UserGeneratedLeadFragment.
 */
package com.meldelia.levelup.app;

import android.location.Location;
import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Loader callbacks for picking up the user's location.
 */
public final class UserGeneratedLeadLocationLoaderCallbacks implements LoaderCallbacks {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadFragment mFragment;

    /**
     * Create a new UserGeneratedLeadLocationLoaderCallbacks instance.
     * @param fragment fragment instance to work on.
     */
    public UserGeneratedLeadLocationLoaderCallbacks(final UserGeneratedLeadFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final Loader loader, final Object result) {
        final Location location = (Location) result;
        // Unlike the token and user callbacks, no finishing check is made here, and a null result
        // overwrites any earlier location.
        mFragment.location = location;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoaderReset(final Loader loader) {
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle args) {
        // Requires an attached fragment, since checkNotNull throws otherwise. This loader receives
        // the activity itself, while the list-link location callbacks pass the application
        // context.
        return new DeviceLocationLoader(Preconditions.checkNotNull(mFragment.getActivity()));
    }
}
