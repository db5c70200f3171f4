package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The {@link RequestConfig} of the location list requests of the nearby places list (sends the stored access token).
 */
public final class LocationSettings extends RequestConfig {

    /**
     * @param context the context.
     */
    private LocationSettings(@NonNull final Context context) {
        super(context);
    }

    /**
     * @param context the context.
     * @return a new configuration.
     */
    @NonNull
    public static LocationSettings get(@NonNull final Context context) {
        return new LocationSettings(context);
    }
}
