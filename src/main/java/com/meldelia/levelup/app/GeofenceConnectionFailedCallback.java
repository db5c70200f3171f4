package com.meldelia.levelup.app;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.meldelia.levelup.app.service.LocationGeofencerService;

/**
 * {@link GooglePlayServicesClient.OnConnectionFailedListener} that calls
 * {@link LocationGeofencerService#processPendingAction(LocationGeofencerService)} on failed
 * connection.
 */
public final class GeofenceConnectionFailedCallback implements
        GooglePlayServicesClient.OnConnectionFailedListener {

    /**
     * The owning {@link LocationGeofencerService}.
     */
    final LocationGeofencerService mService;

    /**
     * Constructs a new {@link GeofenceConnectionFailedCallback}
     * where {@code service} is the parent of {@code this}.
     *
     * @param service the {@link LocationGeofencerService}.
     */
    public GeofenceConnectionFailedCallback(final LocationGeofencerService service) {
        mService = service;
    }

    @Override
    public void onConnectionFailed(final ConnectionResult result) {
        // The failure result is not inspected; any failed connection ends the geofencing work.
        LocationGeofencerService.processPendingAction(mService);
    }
}
