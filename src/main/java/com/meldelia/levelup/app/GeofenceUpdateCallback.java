package com.meldelia.levelup.app;

import com.meldelia.levelup.app.service.LocationGeofencerService;

/**
 * {@link GeofenceConnectionCallback} implementation that finishes the service's geofencing
 * work whatever the result.
 */
public final class GeofenceUpdateCallback implements GeofenceConnectionCallback {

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
    private GeofenceUpdateCallback(final LocationGeofencerService service) {
        mService = service;
    }

    /**
     * Constructs a new {@link GeofenceUpdateCallback}
     * where {@code service} is the parent of {@code this}.
     *
     * @param service the {@link LocationGeofencerService}.
     * @param unused ignored.
     */
    public GeofenceUpdateCallback(final LocationGeofencerService service, final byte unused) {
        // The byte argument is ignored; this constructor only delegates to the private one.
        this(service);
    }

    @Override
    public void onCancelled() {
        // Cancellation ends the geofencing work just as a result does.
        LocationGeofencerService.processPendingAction(mService);
    }

    @Override
    public void onResult(final int arg0) {
        // The code is not inspected, so success and failure both finish the geofencing work.
        LocationGeofencerService.processPendingAction(mService);
    }
}
