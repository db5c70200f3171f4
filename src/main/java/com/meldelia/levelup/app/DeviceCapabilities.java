package com.meldelia.levelup.app;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * Answers what the device's platform version supports.
 */
public final class DeviceCapabilities {

    private DeviceCapabilities() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @return true from Honeycomb (API 11) on: AsyncTask.executeOnExecutor exists.
     */
    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * @return true from Honeycomb (API 11) on: bitmap memory is managed by the Java heap, so a
     *         replaced bitmap need not be recycled by hand.
     */
    public static boolean isRecentApiLevel() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * @return true from Honeycomb (API 11) on: a task stack can be started with
     *         {@link android.app.Activity#startActivities(android.content.Intent[])}.
     */
    public static boolean supportsTaskStack() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * @return true from Honeycomb (API 11) on: {@code FLAG_SECURE} keeps the window out of
     *         screenshots.
     */
    public static boolean isSecureFlagSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * @return true from Honeycomb (API 11) on: views can be moved with property animations.
     */
    public static boolean isSlidingSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * @return true from Honeycomb (API 11) on: layout transitions exist, and their change
     *         animations start after a delay unless it is set to zero.
     */
    public static boolean hasLayoutTransitionDelay() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * @return true from Ice Cream Sandwich (API 14) on: the camera has the continuous picture
     *         focus mode ({@link Camera.Parameters#FOCUS_MODE_CONTINUOUS_PICTURE}).
     */
    public static boolean supportsContinuousFocus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * @return true on Honeycomb up to Ice Cream Sandwich MR1 (API 11 to 15), where a web view
     *         drawn with hardware acceleration flickers, so it is drawn in a software layer.
     */
    public static boolean shouldUseSoftwareLayer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    /**
     * A map can be shown only when the application is configured with a maps API key.
     *
     * @param context the context.
     * @return true if the string resource {@code levelup_google_maps_api_key} holds a key.
     */
    public static boolean isMapAvailable(@NonNull final Context context) {
        final String key = context.getString(AppResourceIds.levelup_google_maps_api_key);

        return !TextUtils.isEmpty(key) && !"TODO".equals(key);
    }
}
