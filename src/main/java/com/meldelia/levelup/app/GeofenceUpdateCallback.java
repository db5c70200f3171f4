package com.meldelia.levelup.app;

import android.app.PendingIntent;

import com.google.android.gms.location.LocationClient;
import com.meldelia.levelup.app.service.LocationGeofencerService;

/**
 * {@link LocationClient.OnRemoveGeofencesResultListener} implementation that finishes the service's geofencing
 * work whatever the result.
 */
public final class GeofenceUpdateCallback implements
        LocationClient.OnRemoveGeofencesResultListener {

    /**
     * The owning {@link LocationGeofencerService}.
     */
    final LocationGeofencerService mService;

    /**
     * Constructs a new {@link GeofenceUpdateCallback}
     * where {@code service} is the parent of {@code this}.
     *
     * @param service the {@link LocationGeofencerService}.
     */
    public GeofenceUpdateCallback(final LocationGeofencerService service) {
        mService = service;
    }

    @Override
    public void onRemoveGeofencesByRequestIdsResult(final int statusCode,
            final String[] geofenceRequestIds) {
        // Cancellation ends the geofencing work just as a result does.
        LocationGeofencerService.processPendingAction(mService);
    }

    @Override
    public void onRemoveGeofencesByPendingIntentResult(final int arg0,
            final PendingIntent pendingIntent) {
        // The code is not inspected, so success and failure both finish the geofencing work.
        LocationGeofencerService.processPendingAction(mService);
    }
}
