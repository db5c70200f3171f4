// Stand-in for Google Maps' Marker: a marker kept by the stand-in map (nothing is drawn).
package com.google.android.gms.maps.model;

/**
 * A marker on a map.
 */
public final class Marker {

    private final LatLng position;

    private final String title;

    private String snippet;

    private boolean removed;

    /**
     * Made by the map from the options passed to {@code GoogleMap.addMarker}.
     *
     * @param options the options.
     */
    public Marker(final MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(final String text) {
        snippet = text;
    }

    /**
     * Takes the marker off its map.
     */
    public void remove() {
        removed = true;
    }

    /**
     * @return true once {@link #remove()} was called.
     */
    public boolean isRemoved() {
        return removed;
    }
}
