package com.meldelia.levelup.app;

import com.google.android.gms.location.LocationClient;
import com.meldelia.levelup.app.service.LocationGeofencerService;

/**
 * {@link LocationClient.OnAddGeofencesResultListener} that finishes the service's geofencing work once the request to
 * add geofences completes.
 */
public final class GeofenceStatusCallback implements
        LocationClient.OnAddGeofencesResultListener {

    /**
     * The owning {@code LocationGeofencerService}.
     */
    final LocationGeofencerService mService;

    /**
     * Construct a new {@code GeofenceStatusCallback} for the owning {@code service}.
     *
     * @param service the {@link LocationGeofencerService} to use for registration callbacks.
     */
    /* package */GeofenceStatusCallback(final LocationGeofencerService service) {
        mService = service;
    }

    /**
     * @param statusCode the result of adding geofences; {@code 0} on success.
     */
    @Override
    public void onAddGeofencesResult(final int statusCode,
            final String[] geofenceRequestIds) {
        // statusCode is not checked, so a failed add still finishes the geofencing work.
        LocationGeofencerService.processPendingAction(mService);
    }
}
