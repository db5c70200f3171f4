package com.meldelia.levelup.app;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.meldelia.levelup.core.model.Location;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Task that sends one location's notification data, or a hide command, to the connected nodes.
 */
public final class NearbyNotificationSyncTask extends AsyncTask<String, Void, Void> {

    /**
     * Context to spawn / send data on.
     */
    private final Context context;

    /**
     * Path to put the notification data on.
     */
    private final String path;

    /**
     * Location to display.
     */
    private final Location location;

    /**
     * Primary text for the notification.
     */
    private final String primaryText;

    /**
     * Secondary text for the notification.
     */
    private final String secondaryText;

    @Override
    protected Void doInBackground(final String... params) {
        // The params are ignored; everything sent comes from the fields set in the constructor.
        return syncNotifications();
    }

    /**
     * Send the specified notification data to all connected nodes.
     *
     * @param context context to interface with node services on.
     * @param location location to display on the wearable.
     * @param primaryText the primary text for the notification.
     * @param secondaryText the secondary text for the notification.
     */
    public static void show(final Context context, final Location location,
            final String primaryText, final String secondaryText) {
        // This path literal must stay equal to the one tested in syncNotifications, or no payload
        // is built.
        new NearbyNotificationSyncTask(context, "/notifications/nearby",
                location, primaryText, secondaryText).execute();
    }

    /**
     * Hide any displayed notifications on all connected nodes.
     *
     * @param context context to dispatch the notifications on.
     */
    public static void hide(final Context context) {
        // The hide command carries no payload, because only the show path builds data.
        new NearbyNotificationSyncTask(context, "/notifications/nearby/hide", null, null, null)
                .execute();
    }

    /**
     * Create a new {@link NearbyNotificationSyncTask} instance.
     *
     * @param context context to sync on.
     * @param path path to push the notification to.
     * @param location location to display
     * @param primaryText primary text to display
     * @param secondaryText secondary text to display.
     */
    private NearbyNotificationSyncTask(final Context context, final String path,
            final Location location, final String primaryText,
            final String secondaryText) {

        this.context = context;
        this.path = path;
        this.location = location;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Perform the Wearable API synchronization for the dataMap path.
     *
     * @return null
     */
    private Void syncNotifications() {
        byte[] data = null;

        // The payload is built only for the show path; any other path sends null data.
        if ("/notifications/nearby".equals(path)) {

            // Flatten the notification data into bytes for the message payload.
            Parcel parcel = null;
            try {
                parcel = Parcel.obtain();
                // The write order is location, then primary text, then secondary text. A reader
                // must unmarshall the fields in this same order.
                parcel.writeParcelable(location, 0);
                parcel.writeString(primaryText);
                parcel.writeString(secondaryText);

                final byte[] dataBuffer = parcel.marshall();
                // The copy is taken before the parcel is recycled in the finally block.
                data = Arrays.copyOf(dataBuffer, dataBuffer.length);

            } finally {
                if (parcel != null) {
                    // The parcel goes back to the pool even if a write throws.
                    parcel.recycle();
                }
            }
        }

        final GoogleApiClient apiClient = new GoogleApiClient.Builder(context).addApi(Wearable.API)
                .build();

        // When this check fails, nothing is sent to any node.
        if (apiClient.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {

            final NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(apiClient)
                    .await();

            // The same path and data go to every node returned. With no nodes, nothing is sent.
            for (Node node : nodes.getNodes()) {
                final MessageApi.SendMessageResult result = Wearable.MessageApi
                        .sendMessage(apiClient, node.getId(), path, data).await();
                new NearbyNotificationResultCallback(this).onResult(result);
            }

            apiClient.disconnect();
        }

        // Always returns null; the outcome of each send is reported only to the result callback.
        return null;
    }
}
