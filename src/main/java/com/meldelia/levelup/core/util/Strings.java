package com.meldelia.levelup.core.util;

import android.support.annotation.NonNull;

import com.meldelia.levelup.app.Preconditions;

/**
 * String helpers that do not depend on the device locale.
 */
public final class Strings {

    private Strings() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Formats one number into a pattern in {@link java.util.Locale#US}, e.g. for paths such as
     * {@code "/locations/%d/notification_display"}.
     *
     * @param format the pattern.
     * @param value the number.
     * @return the formatted string.
     */
    @NonNull
    public static String format(@NonNull final String format, final long value) {
        return Preconditions.format(format, Long.valueOf(value));
    }
}
