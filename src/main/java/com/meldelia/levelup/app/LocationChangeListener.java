package com.meldelia.levelup.app;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.meldelia.levelup.ui.fragment.AbstractLocationsMapFragment;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsMapFragment;

/**
 * Centers the map on the first location received and reloads the fragment's
 * locations when the location changes.
 */
public final class LocationChangeListener implements GoogleMap.OnMyLocationChangeListener {

    /**
     * Receives the camera update for the first location.
     */
    final GoogleMap mMap;

    /**
     * Whether the map has been centered on a location yet.
     */
    private boolean mIsMapCentered;

    /**
     * The host fragment.
     */
    final LevelUpLocationsMapFragment mFragment;

    /**
     * Instance the location change listener.
     *
     * @param fragment
     *            the fragment that hosts this location change listener.
     * @param map
     *            receives the camera update for the first location
     */
    public LocationChangeListener(final LevelUpLocationsMapFragment fragment,
            final GoogleMap map) {
        mFragment = fragment;
        mMap = map;
        // The map starts uncentered, so the first update always moves the camera.
        mIsMapCentered = false;
    }

    @Override
    public final void onMyLocationChange(final Location location) {

        // Only the first update moves the camera. Later updates leave the map where the user put
        // it.
        if (!mIsMapCentered) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location
                    .getLatitude(), location.getLongitude()
            )));
            mIsMapCentered = true;
        }

        final AbstractLocationsMapFragment fragment = mFragment;
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        if ((fragment.latitude == null || fragment.latitude.doubleValue() != latitude)
                || (fragment.longitude == null || fragment.longitude.doubleValue() != longitude)) {
            // The coordinates are stored before reloading, so a repeat of the same fix does not
            // reload again.
            fragment.latitude = latitude;
            fragment.longitude = longitude;
            fragment.loadLocations();
        }
    }
}
