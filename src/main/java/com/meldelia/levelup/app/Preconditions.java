package com.meldelia.levelup.app;

import java.util.Locale;

/**
 * Null checks, locale-independent formatting and tags for callbacks and fragments.
 */
public final class Preconditions {

    private Preconditions() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param reference an object that must not be null.
     * @return {@code reference}.
     * @throws NullPointerException if {@code reference} is null.
     */
    public static <T> T checkNotNull(final T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * @param reference an object that must not be null.
     * @param name the name of the reference, for the message.
     * @return {@code reference}.
     * @throws NullPointerException if {@code reference} is null.
     */
    public static <T> T checkNotNull(final T reference, final String name) {
        if (reference == null) {
            throw new NullPointerException(name + " cannot be null");
        }
        return reference;
    }

    /**
     * @return the string formatted in {@link Locale#US}, so that paths and numbers do not
     * change with the device's locale.
     */
    public static String format(final String format, final Object... args) {
        return String.format(Locale.US, format, args);
    }

    /**
     * @return a tag that names the class, for fragments and worker callbacks.
     */
    public static String tagFor(final Class<?> clazz) {
        return clazz.getName();
    }

    /**
     * @return the same tag as {@link #tagFor(Class)}.
     */
    public static String getTag(final Class<?> clazz) {
        return tagFor(clazz);
    }
}
