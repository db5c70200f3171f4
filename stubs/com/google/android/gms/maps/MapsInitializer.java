// Stand-in for Google Maps' MapsInitializer: nothing to set up for the stand-in map.
package com.google.android.gms.maps;

import android.content.Context;

/**
 * Sets up the maps library.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * @param context the context.
     * @return 0 (ConnectionResult.SUCCESS): the stand-in is always available.
     */
    public static int initialize(final Context context) {
        return 0;
    }
}
