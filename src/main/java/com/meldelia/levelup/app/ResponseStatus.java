package com.meldelia.levelup.app;

/**
 * The outcome of a LevelUp API request, derived from the HTTP status code or from the failure
 * that prevented an answer.
 */
public enum ResponseStatus {
    /**
     * 2xx.
     */
    OK,
    /**
     * 400: the request was malformed.
     */
    ERROR_BAD_REQUEST,
    /**
     * 401: no access token, or one the server does not know.
     */
    ERROR_LOGIN_REQUIRED,
    /**
     * 403: the user may not do this.
     */
    ERROR_FORBIDDEN,
    /**
     * 404.
     */
    ERROR_NOT_FOUND,
    /**
     * 422: the request was understood but failed validation.
     */
    ERROR_UNPROCESSABLE,
    /**
     * 426: this version of the app is no longer supported.
     */
    UPGRADE,
    /**
     * 503: the service is down for maintenance.
     */
    ERROR_MAINTENANCE,
    /**
     * Another 5xx.
     */
    ERROR_SERVER,
    /**
     * No answer: the connection failed or timed out.
     */
    ERROR_NETWORK,
    /**
     * The answer could not be parsed.
     */
    ERROR_PARSING,
    /**
     * The answer was larger than the client accepts.
     */
    ERROR_RESPONSE_TOO_LARGE,
    /**
     * Anything else, including a request whose URL could not be built.
     */
    ERROR_UNKNOWN;

    /**
     * Maps an HTTP status code to a status.
     *
     * @param httpStatusCode the HTTP status code.
     * @return the matching status; never null.
     */
    public static ResponseStatus fromHttpStatusCode(final int httpStatusCode) {
        if (httpStatusCode >= 200 && httpStatusCode < 300) {
            return OK;
        }
        switch (httpStatusCode) {
            case 400:
                return ERROR_BAD_REQUEST;
            case 401:
                return ERROR_LOGIN_REQUIRED;
            case 403:
                return ERROR_FORBIDDEN;
            case 404:
                return ERROR_NOT_FOUND;
            case 413:
                return ERROR_RESPONSE_TOO_LARGE;
            case 422:
                return ERROR_UNPROCESSABLE;
            case 426:
                return UPGRADE;
            case 503:
                return ERROR_MAINTENANCE;
            default:
                return httpStatusCode >= 500 && httpStatusCode < 600 ? ERROR_SERVER : ERROR_UNKNOWN;
        }
    }
}
