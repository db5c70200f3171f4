// Stand-in for the Wearable API's WearableListenerService: a service declared with the action com.google.android.gms.wearable.BIND_LISTENER, which InProcessDataLayer creates to deliver the events of its node.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives data layer events for its node while the app is not listening.
 */
public abstract class WearableListenerService extends Service {

    /**
     * The action a listener service is declared with.
     */
    public static final String BIND_LISTENER_INTENT_ACTION =
            "com.google.android.gms.wearable.BIND_LISTENER";

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    public void onDataChanged(final DataEventBuffer dataEvents) {
    }

    public void onMessageReceived(final MessageEvent messageEvent) {
    }

    public void onPeerConnected(final Node peer) {
    }

    public void onPeerDisconnected(final Node peer) {
    }

    /**
     * Gives a service created by the data layer its app's context, as the system does.
     */
    final void attachTo(final Context base) {
        attachBaseContext(base);
    }
}
