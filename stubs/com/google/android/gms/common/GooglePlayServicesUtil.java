// Stand-in for Google Play services' GooglePlayServicesUtil: the in-process stand-ins are always there, so Play services is always available.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Checks for Google Play services.
 */
public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    /**
     * @param context the context.
     * @return {@link ConnectionResult#SUCCESS}: the stand-ins are part of the app.
     */
    public static int isGooglePlayServicesAvailable(final Context context) {
        return ConnectionResult.SUCCESS;
    }
}
