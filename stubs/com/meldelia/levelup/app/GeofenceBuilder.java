/*
 * Stand-in for the fields of Google Play services' Geofence.Builder, whose build() (checks, then a
 * ParcelableGeofence) GeofenceRegistrar inlines. Unset values are those of the real builder.
 */
package com.meldelia.levelup.app;

public final class GeofenceBuilder {

    public String requestId;

    public int transitionTypes;

    public double latitude;

    public double longitude;

    public float radius;

    public long expirationTime = Long.MIN_VALUE;

    public int regionType = -1;

    public int notificationResponsiveness;

    public int loiteringDelay = -1;
}
