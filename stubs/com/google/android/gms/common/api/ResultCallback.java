// Stand-in for Google Play services' ResultCallback.
package com.google.android.gms.common.api;

/**
 * Receives a result on the main thread.
 *
 * @param <R> the result type.
 */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
