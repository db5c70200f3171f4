package com.meldelia.levelup.app;

import com.meldelia.levelup.core.net.LevelUpResponse;

import java.io.IOException;

/**
 * An IOException which also happens to possibly carry a LevelUpResponse.
 *
 * Thrown when parsing a LevelUp API response fails.
 */
public final class ResponseException extends IOException {

    /**
     * The LevelUpResponse that caused this ResponseException.
     */
    public final LevelUpResponse response;

    /**
     * @param response LevelUpResponse that caused this exception.
     * @param cause Exception that was thrown.
     */
    public ResponseException(
            final LevelUpResponse response,
            final Exception cause) {
        // The cause is kept so the original parse failure stays in the stack trace. The response
        // may be null, and callers check it.
        super(cause);
        this.response = response;
    }
}
