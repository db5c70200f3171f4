package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Debug log of the library layer.
 */
public final class LogManager {

    /**
     * The log tag.
     */
    private static final String TAG = "LevelUp";

    private LogManager() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Writes a debug message.
     *
     * @param message the message.
     */
    public static void log(@NonNull final String message) {
        Log.d(TAG, message);
    }
}
