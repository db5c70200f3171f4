// Stand-in for Google Play services' LocationClient (the geofencing part of the older location API): geofences are recorded in InProcessGeofencing, which delivers transitions to the registered PendingIntent. Callbacks come on the main thread, as the real client's do.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.List;

/**
 * Adds and removes geofences.
 */
public final class LocationClient {

    /**
     * Receives the result of adding geofences.
     */
    public interface OnAddGeofencesResultListener {
        void onAddGeofencesResult(int statusCode, String[] geofenceRequestIds);
    }

    /**
     * Receives the result of removing geofences.
     */
    public interface OnRemoveGeofencesResultListener {
        void onRemoveGeofencesByRequestIdsResult(int statusCode, String[] geofenceRequestIds);

        void onRemoveGeofencesByPendingIntentResult(int statusCode, PendingIntent pendingIntent);
    }

    private final Context context;

    private final GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean connected;

    public LocationClient(final Context context,
            final GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks,
            final GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context.getApplicationContext();
        this.connectionCallbacks = connectionCallbacks;
    }

    public void connect() {
        connected = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    connectionCallbacks.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public void addGeofences(final List<Geofence> geofences, final PendingIntent pendingIntent,
            final OnAddGeofencesResultListener listener) {
        final String[] ids = InProcessGeofencing.add(context, geofences, pendingIntent);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAddGeofencesResult(0, ids);
            }
        });
    }

    public void removeGeofences(final PendingIntent pendingIntent,
            final OnRemoveGeofencesResultListener listener) {
        InProcessGeofencing.remove(pendingIntent);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRemoveGeofencesByPendingIntentResult(0, pendingIntent);
            }
        });
    }
}
