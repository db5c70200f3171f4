package com.meldelia.levelup.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data from the manifest.
 */
public final class ManifestMetadata {

    /**
     * Meta-data key of the crash-reporting API key.
     */
    private static final String CRASHLYTICS_API_KEY = "com.crashlytics.ApiKey";

    private ManifestMetadata() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @return the crash-reporting API key of the manifest, or null if the manifest has none.
     */
    public static String getCrashlyticsApiKey(final Context context) {
        try {
            final ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(CRASHLYTICS_API_KEY);
        } catch (final PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * @return true if the manifest gives a crash-reporting API key.
     */
    public static boolean isCrashReportingEnabled(final Context context) {
        final String key = getCrashlyticsApiKey(context);
        return key != null && key.length() > 0;
    }
}
