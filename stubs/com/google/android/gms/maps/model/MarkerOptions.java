// Stand-in for Google Maps' MarkerOptions: what a new marker shows (position, title, snippet, icon).
package com.google.android.gms.maps.model;

/**
 * The options of a marker to add to a map.
 */
public final class MarkerOptions {

    LatLng position;

    String title;

    String snippet;

    BitmapDescriptor icon;

    public MarkerOptions position(final LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(final String text) {
        title = text;
        return this;
    }

    public MarkerOptions snippet(final String text) {
        snippet = text;
        return this;
    }

    public MarkerOptions icon(final BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }
}
