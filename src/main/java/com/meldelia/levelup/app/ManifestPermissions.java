/*
 * Checks whether the running app's own package declares a permission: it asks the package manager
 * for that package's declared permissions and compares each name with the one given.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

/**
 * Reads the permissions that the application's manifest declares.
 */
public final class ManifestPermissions {

    private ManifestPermissions() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @return true if the manifest declares the permission with a {@code <permission>} element.
     */
    public static boolean isDeclared(final Context context, final String permission) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // The array is null when the manifest declares no permissions, so the method then
            // returns false.
            if (info.permissions != null) {
                for (final PermissionInfo declared : info.permissions) {
                    // The match is exact and case-sensitive, and permissions that are only
                    // requested with uses-permission are not in this array.
                    if (permission.equals(declared.name)) {
                        return true;
                    }
                }
            }
        } catch (final PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package is reported the same as an undeclared
            // permission.
            return false;
        }
        return false;
    }
}
