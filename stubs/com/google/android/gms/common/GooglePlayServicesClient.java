// Stand-in for Google Play services' GooglePlayServicesClient callbacks (the connection callbacks of the older LocationClient API).
package com.google.android.gms.common;

import android.os.Bundle;

/**
 * The connection callbacks of a Play services client such as the LocationClient.
 */
public interface GooglePlayServicesClient {

    /**
     * Called when the client connects or disconnects.
     */
    interface ConnectionCallbacks {
        /**
         * @param connectionHint extra data, may be null.
         */
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    /**
     * Called when the client could not connect.
     */
    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
