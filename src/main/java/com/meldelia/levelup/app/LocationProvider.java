package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The {@link RequestConfig} of the location list requests of the profile favourite place screen (sends the stored access token).
 */
public final class LocationProvider extends RequestConfig {

    /**
     * @param context the context.
     */
    private LocationProvider(@NonNull final Context context) {
        super(context);
    }

    /**
     * @param context the context.
     * @return a new configuration.
     */
    @NonNull
    public static LocationProvider from(@NonNull final Context context) {
        return new LocationProvider(context);
    }
}
