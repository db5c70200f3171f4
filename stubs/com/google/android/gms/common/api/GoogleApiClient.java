// Stand-in for Google Play services' GoogleApiClient: a client of the in-process stand-ins (see com.google.android.gms.wearable.InProcessDataLayer); connecting always succeeds.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A client of Play services APIs. Calls made through a client act for the app whose context
 * built it.
 */
public final class GoogleApiClient {

    /**
     * Called on the main thread when the client connects or its connection is suspended.
     */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /**
     * Called on the main thread when the client cannot connect.
     */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Builds a {@link GoogleApiClient}.
     */
    public static final class Builder {

        private final Context context;

        private final List<Api> apis = new ArrayList<Api>();

        private final List<ConnectionCallbacks> connectionCallbacks =
                new ArrayList<ConnectionCallbacks>();

        private final List<OnConnectionFailedListener> failedListeners =
                new ArrayList<OnConnectionFailedListener>();

        public Builder(final Context context) {
            this.context = context;
        }

        public Builder addApi(final Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(final ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(final OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, connectionCallbacks);
        }
    }

    private final Context context;

    private final List<ConnectionCallbacks> connectionCallbacks;

    private volatile boolean connected;

    GoogleApiClient(final Context context, final List<ConnectionCallbacks> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = new ArrayList<ConnectionCallbacks>(connectionCallbacks);
    }

    /**
     * Connects; the connection callbacks are called on the main thread.
     */
    public void connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    for (final ConnectionCallbacks callbacks : connectionCallbacks) {
                        callbacks.onConnected(null);
                    }
                }
            }
        });
    }

    /**
     * Connects and waits for the connection.
     *
     * @param timeout the longest time to wait.
     * @param unit the unit of the timeout.
     * @return the result of the connection.
     */
    public ConnectionResult blockingConnect(final long timeout, final TimeUnit unit) {
        connected = true;
        return new ConnectionResult(ConnectionResult.SUCCESS);
    }

    /**
     * Disconnects; listeners added through this client stop receiving events.
     */
    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * @return the context the client was built with (its app's side of the data layer).
     */
    public Context getContext() {
        return context;
    }
}
