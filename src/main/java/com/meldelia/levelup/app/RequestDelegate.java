package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The {@link RequestParameterProvider} of the profile favourite place screen.
 */
public final class RequestDelegate extends RequestParameterProvider {

    /**
     * @param context the context.
     */
    public RequestDelegate(@NonNull final Context context) {
        super(context);
    }
}
