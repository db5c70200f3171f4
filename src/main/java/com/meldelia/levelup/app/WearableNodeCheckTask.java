/*
 * Checks off the main thread whether any wearable node is connected and, if so, starts
 * LocationGeofencerService. doInBackground connects a client for the Wearable API, counts the
 * connected nodes and returns a Boolean. onPostExecute then reads that Boolean on the main thread
 * and starts the service only when it is true.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.meldelia.levelup.app.service.LocationGeofencerService;

import java.util.concurrent.TimeUnit;

/**
 * Task that starts {@link com.meldelia.levelup.app.service.LocationGeofencerService} if any
 * wearable node is connected.
 */
public final class WearableNodeCheckTask extends AsyncTask {

    final Context context;

    public WearableNodeCheckTask(final Context context) {
        // Only the application context is kept, so the task holds no reference to the caller's
        // activity while it waits in the background.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Wearable.API).build();

        // blockingConnect waits at most 30 seconds; a failed or timed-out connection disconnects
        // the client and reports no nodes.
        if (!googleApiClient.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {

            googleApiClient.disconnect();
            return false;
        }

        final NodeApi.GetConnectedNodesResult nodes =
                Wearable.NodeApi.getConnectedNodes(googleApiClient).await();
        googleApiClient.disconnect();

        // For example, one paired watch gives a size of 1 and true, while no nodes gives false.
        return nodes.getNodes().size() > 0;
    }

    @Override
    protected void onPostExecute(final Object result) {
        // The unboxing relies on doInBackground returning a Boolean, which both of its return
        // paths do.
        final boolean hasConnectedNodes = (Boolean) result;
        if (hasConnectedNodes) {
            context.startService(new Intent(context, LocationGeofencerService.class));
        }
    }

}
