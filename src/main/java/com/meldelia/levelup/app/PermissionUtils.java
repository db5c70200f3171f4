package com.meldelia.levelup.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * Checks the permissions that the application holds.
 */
public final class PermissionUtils {

    private PermissionUtils() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @param permission the permission name, e.g. {@code android.permission.VIBRATE}.
     * @return true if the application (or its caller) holds the permission.
     */
    public static boolean hasPermission(@NonNull final Context context,
            @NonNull final String permission) {
        return PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(
                permission);
    }
}
