package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The {@link RequestParameterProvider} of the registration favourite place step.
 */
public final class ResponseHandler extends RequestParameterProvider {

    /**
     * @param context the context.
     */
    public ResponseHandler(@NonNull final Context context) {
        super(context);
    }
}
