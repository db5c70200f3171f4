/*
 * Stand-in for the Facebook SDK 3 session states (com.facebook.SessionState). Only the states the
 * Session stand-in passes through.
 */
package com.facebook;

public enum SessionState {
    CREATED,
    CREATED_TOKEN_LOADED,
    OPENING,
    OPENED,
    OPENED_TOKEN_UPDATED,
    CLOSED_LOGIN_FAILED,
    CLOSED;

    public boolean isOpened() {
        return OPENED == this || OPENED_TOKEN_UPDATED == this;
    }

    public boolean isClosed() {
        return CLOSED_LOGIN_FAILED == this || CLOSED == this;
    }
}
