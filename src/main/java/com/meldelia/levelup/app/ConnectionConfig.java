package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The {@link RequestParameterProvider} of the nearby places list.
 */
public final class ConnectionConfig extends RequestParameterProvider {

    /**
     * @param context the context.
     */
    public ConnectionConfig(@NonNull final Context context) {
        super(context);
    }
}
