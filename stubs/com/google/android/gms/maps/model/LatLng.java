// Stand-in for Google Maps' LatLng: a latitude/longitude pair.
package com.google.android.gms.maps.model;

/**
 * A point on the map, in degrees.
 */
public final class LatLng {

    public final double latitude;

    public final double longitude;

    /**
     * Keeps both values as given; the real LatLng clamps latitude and wraps longitude.
     */
    public LatLng(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude
                && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
