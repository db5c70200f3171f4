package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.util.AndroidRuntimeException;

/**
 * A runtime exception thrown on the application level.
 */
public final class AppRuntimeException extends AndroidRuntimeException {

    /**
     * Create a new runtime exception with the specified error message.
     *
     * @param message the error message.
     */
    public AppRuntimeException(@NonNull final String message) {
        // AndroidRuntimeException is unchecked, so callers need not declare it.
        super(message);
    }
}
