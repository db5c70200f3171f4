package com.meldelia.levelup.app;

import android.app.PendingIntent;
import android.os.SystemClock;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.internal.ParcelableGeofence;

import com.meldelia.levelup.app.service.LocationGeofencerService;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers {@link LocationClient} geofences around the locations of the user's orders.
 */
public final class GeofenceRegistrar implements
        LocationClient.OnRemoveGeofencesResultListener {

    /**
     * The {@link LocationGeofencerService} owner of the
     * {@link LocationClient}.
     */
    final LocationGeofencerService mService;

    /**
     * Constructs a new {@link GeofenceRegistrar} for the owning service's
     * {@link LocationClient}.
     *
     * @param serviceOwner the owning
     *        {@link com.meldelia.levelup.app.service.LocationGeofencerService}.
     */
    public GeofenceRegistrar(final LocationGeofencerService serviceOwner) {
        mService = serviceOwner;
    }

    @Override
    public void onRemoveGeofencesByRequestIdsResult(final int statusCode,
            final String[] geofenceRequestIds) {
        // Cancellation ends the work without registering anything.
        LocationGeofencerService.processPendingAction(mService);
    }

    /**
     * Registers a geofence for each order location once the old geofences are removed.
     * {@inheritDoc}
     */
    @Override
    public void onRemoveGeofencesByPendingIntentResult(final int errorCode,
            final PendingIntent pendingIntent) {
        // Only a zero code goes on to register geofences, and any other code finishes the work at
        // once. On success, the finish comes from GeofenceStatusCallback after the add completes,
        // or at once when nothing is added.
        if (0 == errorCode) {
            final List geofences = new ArrayList<>();

            for (final Order order : LocationGeofencerService.getRecentOrders(mService)) {
                // Orders without a location ID get no geofence.
                if (order.getLocationWebServiceId() == null) {
                    continue;
                }

                final Location location = LocationGeofencerService.findLocation(
                        mService, order.getLocationWebServiceId().longValue());

                // Orders whose location the service cannot resolve are skipped.
                if (null == location) {
                    continue;
                }

                final GeofenceBuilder geofenceBuilder = new GeofenceBuilder();

                // Tag the geofence with its location ID.
                geofenceBuilder.requestId = String.valueOf(location.getId());
                final double latitude = location.getLatitude();
                final double longitude = location.getLongitude();
                // Circular region of 100 meters around the location.
                geofenceBuilder.regionType = 1;
                geofenceBuilder.latitude = latitude;
                geofenceBuilder.longitude = longitude;
                geofenceBuilder.radius = 100.0F;
                // Enter and exit transitions.
                geofenceBuilder.transitionTypes =
                        Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT;

                // A negative duration means the geofence never expires.
                final long expirationDuration = -1L;
                // A negative duration is stored as -1 unchanged. A non-negative one becomes an
                // elapsed-realtime deadline: 60000 gives now plus one minute.
                if (expirationDuration < 0L) {
                    geofenceBuilder.expirationTime = -1L;
                } else {
                    geofenceBuilder.expirationTime =
                            SystemClock.elapsedRealtime() + expirationDuration;
                }

                // These checks run before the geofence is built. Each throws
                // IllegalArgumentException on the first unset or invalid field.
                if (geofenceBuilder.requestId == null) {
                    throw new IllegalArgumentException("Request ID not set.");
                }
                if (geofenceBuilder.transitionTypes == 0) {
                    throw new IllegalArgumentException("Transitions types not set.");
                }
                // The loitering delay is checked only when bit 4 is set in transitionTypes. With
                // 3, 3 & 4 is 0, so no delay is required here.
                if ((geofenceBuilder.transitionTypes & 4) != 0
                        && geofenceBuilder.loiteringDelay < 0) {
                    throw new IllegalArgumentException(
                            "Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELLING.");
                }
                // Long.MIN_VALUE marks an unset expiration, so -1 passes this check.
                if (geofenceBuilder.expirationTime == Long.MIN_VALUE) {
                    throw new IllegalArgumentException("Expiration not set.");
                }
                if (geofenceBuilder.regionType == -1) {
                    throw new IllegalArgumentException("Geofence region not set.");
                }
                if (geofenceBuilder.notificationResponsiveness < 0) {
                    throw new IllegalArgumentException(
                            "Notification responsiveness should be nonnegative.");
                }

                geofences.add(new ParcelableGeofence(geofenceBuilder.requestId,
                        geofenceBuilder.transitionTypes, geofenceBuilder.latitude,
                        geofenceBuilder.longitude, geofenceBuilder.radius,
                        geofenceBuilder.expirationTime, geofenceBuilder.notificationResponsiveness,
                        geofenceBuilder.loiteringDelay));
            }

            // When no order yields a geofence, nothing is added.
            if (!geofences.isEmpty()) {
                final LocationClient geofenceClient =
                        LocationGeofencerService.getGeofenceClient(mService);

                if (null != geofenceClient) {
                    // The client gets a fresh copy of the list. The status callback finishes the
                    // geofencing work once the add completes.
                    geofenceClient.addGeofences(new ArrayList<>(geofences),
                            LocationGeofencerService.createPendingIntent(mService),
                            new GeofenceStatusCallback(mService));
                    return;
                }
            }
            LocationGeofencerService.processPendingAction(mService);
        } else {
            LocationGeofencerService.processPendingAction(mService);
        }
    }
}
