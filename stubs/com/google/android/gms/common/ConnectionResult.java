// Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common): the outcome of connecting a client to the in-process stand-ins, which always succeeds.
package com.google.android.gms.common;

/**
 * The result of a connection attempt.
 */
public final class ConnectionResult {

    /**
     * The connection succeeded.
     */
    public static final int SUCCESS = 0;

    private final int errorCode;

    /**
     * @param errorCode the error code, {@link #SUCCESS} for none.
     */
    public ConnectionResult(final int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return true if the connection succeeded.
     */
    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    /**
     * @return the error code, {@link #SUCCESS} for none.
     */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
