package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The {@link RequestConfig} of the location list requests of the registration favourite place step (sends the stored access token).
 */
public final class DeviceInfo extends RequestConfig {

    /**
     * @param context the context.
     */
    private DeviceInfo(@NonNull final Context context) {
        super(context);
    }

    /**
     * @param context the context.
     * @return a new configuration.
     */
    @NonNull
    public static DeviceInfo getInstance(@NonNull final Context context) {
        return new DeviceInfo(context);
    }
}
