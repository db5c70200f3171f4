package com.meldelia.levelup.app;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;

import com.meldelia.levelup.app.service.LocationGeofencerService;

/**
 * Connection callback for the {@link LocationClient} of a {@link LocationGeofencerService}.
 */
public final class GeofenceRegistrationCallback implements
        GooglePlayServicesClient.ConnectionCallbacks {

    /**
     * The {@link LocationClient.OnRemoveGeofencesResultListener} that receives the result of
     * removing the geofences once connected.
     */
    private final LocationClient.OnRemoveGeofencesResultListener mConnectionCallback;

    /**
     * The {@link LocationGeofencerService} owner of the {@link LocationClient}.
     */
    final LocationGeofencerService mService;

    /**
     * Construct a new {@link GeofenceRegistrationCallback} to receive connection updates for the
     * owning {@code service}'s {@link LocationClient}.
     *
     * @param serviceOwner the owning {@link com.meldelia.levelup.app.service.LocationGeofencerService}.
     * @param connectionCallback the callback that receives the result of removing the geofences
     *        when {@link #onConnected(Bundle)} is invoked.
     */
    public GeofenceRegistrationCallback(final LocationGeofencerService serviceOwner,
            final LocationClient.OnRemoveGeofencesResultListener connectionCallback) {
        mService = serviceOwner;
        mConnectionCallback = connectionCallback;
    }

    /**
     * Called when the {@link LocationClient} has connected. Removes the geofences registered with
     * the service's {@link PendingIntent}.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onConnected(final Bundle connectionHint) {
        // With no client nothing is removed and mConnectionCallback never receives a result.
        final LocationClient geofenceClient = LocationGeofencerService.getGeofenceClient(mService);
        if (null != geofenceClient) {
            final PendingIntent geofencePendingIntent =
                    LocationGeofencerService.createPendingIntent(mService);

            // The removal result goes to mConnectionCallback, which decides what happens next.
            geofenceClient.removeGeofences(geofencePendingIntent,
                    mConnectionCallback);
        }
    }

    /**
     * Called when the {@link LocationClient} has disconnected.
     */
    @Override
    public void onDisconnected() {
        // Disconnect handling is left to the service.
        LocationGeofencerService.clearGeofenceClient(mService);
    }
}
