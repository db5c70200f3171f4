package com.meldelia.levelup.app;

/**
 * Thrown (as the cause of a {@link RuntimeException}) when a stored token row cannot be read into
 * a token, for example because its data column is empty.
 */
public final class TokenException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message the detail message.
     */
    public TokenException(final String message) {
        super(message);
    }
}
