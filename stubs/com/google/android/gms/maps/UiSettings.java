// Stand-in for Google Maps' UiSettings: the map's controls and gestures (kept, nothing is drawn).
package com.google.android.gms.maps;

/**
 * The user interface settings of a map.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    private boolean myLocationButtonEnabled = true;

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(final boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(final boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setAllGesturesEnabled(final boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return allGesturesEnabled;
    }
}
