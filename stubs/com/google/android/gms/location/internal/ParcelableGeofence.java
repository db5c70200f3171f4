// Stand-in for Google Play services' ParcelableGeofence (com.google.android.gms.location.internal, obfuscated as internal.jh): the geofence that Geofence.Builder builds and that a transition intent carries as bytes.
package com.google.android.gms.location.internal;

import com.google.android.gms.location.Geofence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A circular geofence.
 */
public final class ParcelableGeofence implements Geofence {

    private final String requestId;

    private final int transitionTypes;

    private final double latitude;

    private final double longitude;

    private final float radius;

    private final long expirationTime;

    private final int notificationResponsiveness;

    private final int loiteringDelay;

    public ParcelableGeofence(final String requestId, final int transitionTypes,
            final double latitude, final double longitude, final float radius,
            final long expirationTime, final int notificationResponsiveness,
            final int loiteringDelay) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationTime = expirationTime;
        this.notificationResponsiveness = notificationResponsiveness;
        this.loiteringDelay = loiteringDelay;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    public int getTransitionTypes() {
        return transitionTypes;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * @return the geofence as the bytes a transition intent carries.
     */
    public byte[] toByteArray() {
        // The bytes follow this stub's own DataOutputStream layout, which only fromByteArray reads
        // back. Play services instead marshals the geofence through a Parcel, so bytes from either
        // side cannot be read by the other.
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(requestId);
            out.writeInt(transitionTypes);
            out.writeDouble(latitude);
            out.writeDouble(longitude);
            out.writeFloat(radius);
            out.writeLong(expirationTime);
            out.writeInt(notificationResponsiveness);
            out.writeInt(loiteringDelay);
            out.close();
            return bytes.toByteArray();
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param bytes the bytes of {@link #toByteArray()}.
     * @return the geofence.
     */
    public static ParcelableGeofence fromByteArray(final byte[] bytes) {
        try {
            final DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            return new ParcelableGeofence(in.readUTF(), in.readInt(), in.readDouble(),
                    in.readDouble(), in.readFloat(), in.readLong(), in.readInt(), in.readInt());
        } catch (final IOException e) {
            throw new IllegalArgumentException("Not a geofence", e);
        }
    }

    @Override
    public String toString() {
        return "Geofence{" + requestId + " " + latitude + "," + longitude + " r=" + radius + "}";
    }
}
