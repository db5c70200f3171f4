package com.meldelia.levelup.app;

/**
 * Possible actions that the {@link com.meldelia.levelup.app.service.LocationGeofencerService} can
 * handle.
 */
public enum GeofenceAction {
    /**
     * Update geofences.
     */
    UPDATE,
    /**
     * Remove geofences.
     */
    DELETE
}
