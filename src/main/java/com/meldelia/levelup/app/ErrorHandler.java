package com.meldelia.levelup.app;

/**
 * Handles errors and messages.
 */
public interface ErrorHandler {
    /**
     * Called when there's an error.
     *
     * @param throwable the error.
     */
    void onError(final Throwable throwable);

    /**
     * Called when there's a message to be handled.
     *
     * @param message the message.
     */
    void onMessage(final String message);
}
