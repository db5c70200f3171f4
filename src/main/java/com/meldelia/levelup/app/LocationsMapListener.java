package com.meldelia.levelup.app;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.meldelia.levelup.ui.fragment.AbstractLocationsMapFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

/**
 * Opens the place of a marker whose info window is tapped.
 */
public final class LocationsMapListener implements GoogleMap.OnInfoWindowClickListener {

    /**
     * The map fragment.
     */
    final AbstractLocationsMapFragment mFragment;

    /**
     * @param fragment the map fragment holding the markers.
     */
    public LocationsMapListener(final AbstractLocationsMapFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        // Only markers of the fragment's places lead anywhere.
        final ProximateLocation location = mFragment.markerLocations.get(marker);
        if (null != location) {
            mFragment.onLocationClicked(location);
        }
    }
}
