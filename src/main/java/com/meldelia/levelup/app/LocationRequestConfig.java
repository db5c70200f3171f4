package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * A {@link RequestConfig} under the name this screen uses.
 */
public final class LocationRequestConfig extends RequestConfig {

    /**
     * A configuration that sends the stored access token.
     *
     * @param context the context.
     */
    public LocationRequestConfig(@NonNull final Context context) {
        super(context);
    }
}
