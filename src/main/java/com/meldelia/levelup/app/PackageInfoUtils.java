package com.meldelia.levelup.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * Reads this app's own package information.
 */
public final class PackageInfoUtils {

    private PackageInfoUtils() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return the package information of this app (version name and code).
     */
    @NonNull
    public static PackageInfo getPackageInfo(@NonNull final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new AssertionError(e);
        }
    }
}
