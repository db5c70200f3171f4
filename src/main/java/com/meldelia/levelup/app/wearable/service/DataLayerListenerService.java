/*
 * Answers requests from a connected phone over the Wearable Data Layer and tracks when paired
 * nodes come and go. A "/payment_token" message connects a client, reads the stored payment token
 * through the content resolver, and publishes it as a data item at "/payment_token". The default
 * QR color then goes out at "/preferences", and the client is disconnected. A "/uri" message
 * carries a URI as UTF-8 bytes, which is opened in a new task. The peer callbacks count connected
 * nodes to start the geofencer service on the first connection or send it ACTION_DELETE when none
 * remain; each callback builds and disconnects its own client.
 */
package com.meldelia.levelup.app.wearable.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.meldelia.levelup.app.QrCodeConfig;
import com.meldelia.levelup.app.TokenException;
import com.meldelia.levelup.app.PaymentTokenUris;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.service.LocationGeofencerService;
import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.model.factory.cursor.PaymentTokenCursorFactory;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Service to handle responses from a phone on the Data Layer.
 */
public final class DataLayerListenerService extends WearableListenerService {
    @Override
    public void onDataChanged(final DataEventBuffer dataEvents) {
        // This service never listens for data.
    }

    @Override
    public void onMessageReceived(final MessageEvent event) {
        // Any path other than the two below falls to default and is ignored.
        switch (event.getPath()) {
            case "/payment_token": {
                final GoogleApiClient client = buildApiClient();

                // A null client means the connection did not succeed within 30 seconds, so no
                // reply is sent.
                if (null != client) {
                    try {
                        // Null when no token row exists or when reading it failed with a
                        // TokenException cause.
                        final PaymentToken token = fetchPaymentToken(this);

                        final DataMap data = new DataMap();
                        // The key is written even with a null value, so the phone still receives
                        // an item at the path.
                        if (null == token) {
                            data.putString("payment_token", null);
                        } else {
                            data.putString("payment_token", token.getData());
                        }

                        // The put blocks until it completes, so the token item is sent before the
                        // color item.
                        putDataItem(client,
                                "/payment_token",
                                data);

                        final int color =
                                QrCodeConfig.getQrCodeDefaultColor(Preconditions.checkNotNull(this));

                        final DataMap colorData = new DataMap();
                        colorData.putInt("user_color", color);

                        putDataItem(client,
                                "/preferences",
                                colorData);

                    } finally {
                        // Runs in finally so the client is released even if the fetch or a put
                        // throws.
                        client.disconnect();
                    }
                }

            }
            break;
            case "/uri": {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                final Charset utf_8 = Charset.forName("UTF-8");

                // The whole message payload is taken as the URI string.
                intent.setData(Uri.parse(new String(event.getData(), utf_8)));
                // NEW_TASK is needed because the activity is started from a service context rather
                // than an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPeerConnected(final Node node) {
        final GoogleApiClient client = buildApiClient();

        // An empty list if the client failed to connect.
        final List<Node> connectedNodes = getConnectedNodes(client);

        if (null != client) {
            client.disconnect();
        }

        // A size of one means this peer is the only node, so the geofencer starts on the first
        // connection only; with two nodes connected, nothing is started.
        if (connectedNodes.size() == 1) {
            startService(new Intent(this, LocationGeofencerService.class));
        }
    }

    /**
     * Asks the geofencer service to stop once no connected nodes remain.
     */
    @Override
    public void onPeerDisconnected(final Node node) {
        final GoogleApiClient client = buildApiClient();

        final List<Node> connectedNodes = getConnectedNodes(client);

        if (null != client) {
            client.disconnect();
        }

        // If the client failed to connect, the list is empty and the stop request is still sent.
        if (connectedNodes.size() == 0) {
            final Intent intent = new Intent(this, LocationGeofencerService.class);
            intent.setAction(Intent.ACTION_DELETE);
            startService(intent);
        }
    }

    /**
     * @return the payment token, or {@code null} if we don't have one.
     */
    private static PaymentToken fetchPaymentToken(final Context context) {
        final Uri uri = PaymentTokenUris.getContentUri(context);

        Cursor cursor = null;

        try {
            // Queries all columns and rows of the token URI.
            cursor = context.getContentResolver().query(uri, null, null, null, null);

            // Only the first row is read; any further rows are ignored.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                final PaymentTokenCursorFactory factory =
                        new PaymentTokenCursorFactory(context, uri);

                return factory.from(cursor);
            }
        } catch (final RuntimeException e) {
            // Only runtime exceptions whose cause is a TokenException are swallowed and lead to
            // null; all others propagate.
            if (!(e.getCause() instanceof TokenException)) {
                throw e;
            }
        } finally {
            // Closes the cursor on every path, including the return inside try.
            if (null != cursor) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Create and connect an API client.
     *
     * @return the connected client, or {@code null} if it could not connect.
     */
    private GoogleApiClient buildApiClient() {
        final GoogleApiClient client = (new GoogleApiClient.Builder(this).addApi(Wearable.API).build());

        // Blocks the calling thread for up to 30 seconds.
        if (!client.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
            return null;
        }

        return client;
    }

    /**
     * @return a list of currently connected nodes, or an empty list if there is no client.
     */
    private static List<Node> getConnectedNodes(final GoogleApiClient client) {
        if (null != client) {
            // await blocks until the node list is returned.
            return Wearable.NodeApi.getConnectedNodes(client).await().getNodes();
        }

        return Collections.emptyList();
    }

    /**
     * Helper to set data <em>items</em> to the Data Layer for receipt by responding devices.
     *
     * @param client the API client
     * @param path the Data Layer path to save
     * @param data the {@link DataMap} to make into a data item.
     */
    private static void putDataItem(final GoogleApiClient client,
            final String path,
            final DataMap data) {
        final PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path);

        // The request starts with its own empty map for the path, which is filled from the
        // caller's map.
        final DataMap dataMap = putDataMapRequest.getDataMap();

        dataMap.putAll(data);

        // Blocks until the item is stored, so callers can order their puts.
        Wearable.DataApi.putDataItem(client, putDataMapRequest.asPutDataRequest()).await();
    }
}
