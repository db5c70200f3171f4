package com.meldelia.levelup.app;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.fragment.LocationFullDetailsFragment;

/**
 * Callback that opens directions to a location.
 */
public final class LocationFullDetailsCallback implements GoogleMap.OnMapClickListener {

    /**
     * The Fragment host for this callback.
     */
    final LocationFullDetailsFragment mFragment;

    /**
     * The location instance for this callback.
     */
    final Location mLocation;

    /**
     * @param fragment
     *            the fragment which hosts this callback
     * @param location
     *            the location to get directions for
     */
    public LocationFullDetailsCallback(final LocationFullDetailsFragment fragment,
            final Location location) {

        mFragment = fragment;
        // The location is fixed at construction, so every action opens directions to the same
        // location.
        mLocation = location;
    }

    @Override
    public final void onMapClick(final LatLng point) {
        // Directions are opened through the host fragment, which the callback keeps for its whole
        // life.
        LocationFullDetailsFragment.openDirections(mFragment, mLocation);
    }
}
