package com.meldelia.levelup.app;

/**
 * Exception whose message is built from a format string and its arguments.
 */
public final class FormattedException extends Exception {

    public FormattedException(final String format, final Object... args) {
        // The message is formatted once, when the exception is built, from format and args.
        super(Preconditions.format(format, args));
    }
}
