package com.meldelia.levelup.app;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.meldelia.levelup.app.service.LocationGeofencerService;

/**
 * Connection callback for the {@link GeofenceClient} of a {@link LocationGeofencerService}.
 */
public final class GeofenceRegistrationCallback implements ClientConnectionListener {

    /**
     * The {@link GeofenceConnectionCallback} that receives the result of removing the
     * geofences once connected.
     */
    private final GeofenceConnectionCallback mConnectionCallback;

    /**
     * The {@link LocationGeofencerService} owner of the {@link GeofenceClient}.
     */
    final LocationGeofencerService mService;

    /**
     * Construct a new {@link GeofenceRegistrationCallback} to receive connection updates for the
     * owning {@code service}'s {@link GeofenceClient}.
     *
     * @param serviceOwner the owning {@link com.meldelia.levelup.app.service.LocationGeofencerService}.
     * @param connectionCallback the callback that receives the result of removing the geofences
     *        when {@link #onConnected()} is invoked.
     */
    public GeofenceRegistrationCallback(final LocationGeofencerService serviceOwner,
            final GeofenceConnectionCallback connectionCallback) {
        mService = serviceOwner;
        mConnectionCallback = connectionCallback;
    }

    /**
     * Called when the {@link GeofenceClient} has connected. Removes the geofences registered with
     * the service's {@link PendingIntent}.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onConnected() {
        // With no client nothing is removed and mConnectionCallback never receives a result.
        final GeofenceClient geofenceClient = LocationGeofencerService.getGeofenceClient(mService);
        if (null != geofenceClient) {
            final PendingIntent geofencePendingIntent =
                    LocationGeofencerService.createPendingIntent(mService);

            try {
                // The removal result goes to mConnectionCallback, which decides what happens next.
                geofenceClient.remoteService.removeGeofences(geofencePendingIntent,
                        mConnectionCallback);
            } catch (final RemoteException e) {
                // RemoteException is checked and onConnected declares none, so it is rethrown
                // unchecked with its cause kept.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Called when the {@link GeofenceClient} has disconnected.
     */
    @Override
    public void onDisconnected() {
        // Disconnect handling is left to the service.
        LocationGeofencerService.clearGeofenceClient(mService);
    }
}
