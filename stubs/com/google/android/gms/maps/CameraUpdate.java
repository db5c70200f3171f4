// Stand-in for Google Maps' CameraUpdate: a move of the stand-in map's camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move: a new target, a new zoom, or both.
 */
public final class CameraUpdate {

    final LatLng target;

    final Float zoom;

    CameraUpdate(final LatLng target, final Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
