// Stand-in for Google Maps' CameraPosition: where the camera of the stand-in map points.
package com.google.android.gms.maps.model;

/**
 * The camera's target and zoom.
 */
public final class CameraPosition {

    public final LatLng target;

    public final float zoom;

    public CameraPosition(final LatLng target, final float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
