package com.meldelia.levelup.app;

/**
 * Thrown when a LevelUp API request cannot be built or serialized (for example a malformed URL).
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message the detail message.
     */
    public ServiceException(final String message) {
        super(message);
    }

    /**
     * @param message the detail message.
     * @param cause the underlying failure.
     */
    public ServiceException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * @param cause the underlying failure.
     */
    public ServiceException(final Throwable cause) {
        super(cause);
    }
}
