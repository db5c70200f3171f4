package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Helpers for the contexts a screen attaches.
 */
public final class AppContexts {

    private AppContexts() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Returns the context that a screen attaches as its base context. The context (already
     * wrapped for custom fonts where needed) is used as it is; a null context is a programming
     * error.
     *
     * @param context the context.
     * @return {@code context}.
     */
    @NonNull
    public static Context wrap(final Context context) {
        return Preconditions.checkNotNull(context, "context");
    }
}
