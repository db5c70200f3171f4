package com.meldelia.levelup.app;

import com.meldelia.levelup.app.service.LocationGeofencerService;

/**
 * {@link ConnectionFailedListener} that calls
 * {@link LocationGeofencerService#finishGeofencing(LocationGeofencerService)} on failed
 * connection.
 */
public final class GeofenceConnectionFailedCallback implements ConnectionFailedListener {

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
    private GeofenceConnectionFailedCallback(final LocationGeofencerService service) {
        mService = service;
    }

    /**
     * Constructs a new {@link GeofenceConnectionFailedCallback}
     * where {@code service} is the parent of {@code this}.
     *
     * @param service the {@link LocationGeofencerService}.
     * @param unused ignored.
     */
    public GeofenceConnectionFailedCallback(final LocationGeofencerService service,
            final byte unused) {
        // The byte argument is ignored; this constructor only delegates to the private one.
        this(service);
    }

    @Override
    public void onConnectionFailed(final ClientConnectionResult result) {
        // The failure result is not inspected; any failed connection ends the geofencing work.
        LocationGeofencerService.processPendingAction(mService);
    }
}
