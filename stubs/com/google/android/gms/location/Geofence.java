// Stand-in for Google Play services' Geofence (com.google.android.gms.location).
package com.google.android.gms.location;

/**
 * A geographic region of interest.
 */
public interface Geofence {

    int GEOFENCE_TRANSITION_ENTER = 1;

    int GEOFENCE_TRANSITION_EXIT = 2;

    String getRequestId();
}
