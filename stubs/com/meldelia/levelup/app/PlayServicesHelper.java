/*
 * Stand-in for the Google Play services helper that reads the Play services library's open source
 * licence text (GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo). Play services is not on
 * this host, so there is no licence text to read.
 */
package com.meldelia.levelup.app;

import android.content.Context;

public final class PlayServicesHelper {

    private PlayServicesHelper() {
    }

    /**
     * @param context the context.
     * @return the Play services licence text, or null when Play services is not available.
     */
    public static String getErrorString(final Context context) {
        return null;
    }
}
