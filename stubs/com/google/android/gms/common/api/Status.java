// Stand-in for Google Play services' Status.
package com.google.android.gms.common.api;

/**
 * The status of a call.
 */
public final class Status implements Result {

    /**
     * The call succeeded.
     */
    public static final int SUCCESS = 0;

    /**
     * The node a message is sent to is not connected (the Wearable API's code).
     */
    public static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private final int statusCode;

    /**
     * @param statusCode the status code, {@link #SUCCESS} for success.
     */
    public Status(final int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
