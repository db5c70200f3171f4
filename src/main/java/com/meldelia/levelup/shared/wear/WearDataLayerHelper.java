package com.meldelia.levelup.shared.wear;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

/**
 * Blocking helpers for the Wear data layer, for use off the main thread.
 */
public final class WearDataLayerHelper {

    /**
     * How long to wait for a connection.
     */
    private static final long CONNECT_TIMEOUT_SECONDS = 30;

    private WearDataLayerHelper() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return a connected client; the caller disconnects it.
     * @throws WearDataLayerException if the client cannot connect.
     */
    @NonNull
    public static GoogleApiClient connect(@NonNull final Context context)
            throws WearDataLayerException {
        final GoogleApiClient client =
                new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        if (!client.blockingConnect(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS).isSuccess()) {
            throw new WearDataLayerException("Cannot connect to the data layer");
        }
        return client;
    }

    /**
     * @param client a connected client.
     * @param path the path of a data item of this node.
     * @return the URI of that data item.
     */
    @NonNull
    public static Uri getDataItemUri(@NonNull final GoogleApiClient client,
            @NonNull final String path) throws WearDataLayerException {
        final String nodeId = Wearable.NodeApi.getLocalNode(client).await().getNode().getId();
        return new Uri.Builder().scheme("wear").authority(nodeId).path(path).build();
    }

    /**
     * @param client a connected client.
     * @param uri the URI of the data item.
     * @return the data item, or null if there is none.
     */
    @Nullable
    public static DataItem getDataItem(@NonNull final GoogleApiClient client,
            @NonNull final Uri uri) throws WearDataLayerException {
        final DataItemBuffer items = Wearable.DataApi.getDataItems(client, uri).await();
        try {
            checkStatus(items.getStatus());
            return items.getCount() > 0 ? items.get(0).freeze() : null;
        } finally {
            items.release();
        }
    }

    /**
     * @param client a connected client.
     * @param path the path of a data item of this node.
     * @return a request holding that data item's values, or an empty one if there is none.
     */
    @NonNull
    public static PutDataMapRequest getPutDataMapRequest(@NonNull final GoogleApiClient client,
            @NonNull final String path) throws WearDataLayerException {
        final DataItem item = getDataItem(client, getDataItemUri(client, path));
        if (item == null) {
            return PutDataMapRequest.create(path);
        }
        return PutDataMapRequest.createFromDataMapItem(DataMapItem.fromDataItem(item));
    }

    /**
     * Stores the request's data item and waits for it.
     */
    public static void putDataMapRequest(@NonNull final GoogleApiClient client,
            @NonNull final PutDataMapRequest request) throws WearDataLayerException {
        putDataRequest(client, request.asPutDataRequest());
    }

    /**
     * Stores the request's data item and waits for it.
     */
    public static void putDataRequest(@NonNull final GoogleApiClient client,
            @NonNull final PutDataRequest request) throws WearDataLayerException {
        checkStatus(Wearable.DataApi.putDataItem(client, request).await().getStatus());
    }

    private static void checkStatus(final Status status) throws WearDataLayerException {
        if (!status.isSuccess()) {
            throw new WearDataLayerException("Data layer call failed: " + status);
        }
    }
}
