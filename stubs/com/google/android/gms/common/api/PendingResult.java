// Stand-in for Google Play services' PendingResult: the in-process stand-ins finish each call at once, so the result is always ready.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The result of a call, to wait for or to receive on the main thread.
 *
 * @param <R> the result type.
 */
public final class PendingResult<R extends Result> {

    private final R result;

    /**
     * @param result the result of the finished call.
     */
    public PendingResult(final R result) {
        this.result = result;
    }

    /**
     * @return the result.
     */
    public R await() {
        return result;
    }

    /**
     * Delivers the result to the callback on the main thread.
     *
     * @param callback the callback.
     */
    public void setResultCallback(final ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
