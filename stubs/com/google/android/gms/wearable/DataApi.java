// Stand-in for the Wearable API's DataApi, backed by InProcessDataLayer.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Data items shared by the nodes.
 */
public final class DataApi {

    /**
     * Receives changes of data items.
     */
    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    /**
     * The result of storing a data item.
     */
    public static final class DataItemResult implements Result {
        private final DataItem dataItem;

        DataItemResult(final DataItem dataItem) {
            this.dataItem = dataItem;
        }

        public DataItem getDataItem() {
            return dataItem;
        }

        @Override
        public Status getStatus() {
            return new Status(Status.SUCCESS);
        }
    }

    /**
     * The data of an asset.
     */
    public static final class GetFdForAssetResult implements Result {
        private final byte[] data;

        GetFdForAssetResult(final byte[] data) {
            this.data = data;
        }

        public InputStream getInputStream() {
            return data == null ? null : new ByteArrayInputStream(data);
        }

        /**
         * Nothing to close: the asset's bytes are held in memory.
         */
        public void release() {
        }

        @Override
        public Status getStatus() {
            return new Status(data == null ? 4005 : Status.SUCCESS);
        }
    }

    DataApi() {
    }

    /**
     * The item is stored before this returns; in Play services the put runs asynchronously and its
     * PendingResult completes later.
     */
    public PendingResult<DataItemResult> putDataItem(final GoogleApiClient client,
            final PutDataRequest request) {
        return new PendingResult<DataItemResult>(
                new DataItemResult(InProcessDataLayer.putDataItem(client, request)));
    }

    /**
     * @param uri {@code wear://<node id>/<path>}, or {@code wear:/<path>} for the items of every
     *        node at that path.
     */
    public PendingResult<DataItemBuffer> getDataItems(final GoogleApiClient client,
            final Uri uri) {
        return new PendingResult<DataItemBuffer>(
                new DataItemBuffer(InProcessDataLayer.getDataItems(uri)));
    }

    public PendingResult<DataItemBuffer> getDataItems(final GoogleApiClient client) {
        return new PendingResult<DataItemBuffer>(
                new DataItemBuffer(InProcessDataLayer.getDataItems(null)));
    }

    public PendingResult<GetFdForAssetResult> getFdForAsset(final GoogleApiClient client,
            final Asset asset) {
        return new PendingResult<GetFdForAssetResult>(
                new GetFdForAssetResult(asset == null ? null : asset.getBytes()));
    }

    public PendingResult<Status> addListener(final GoogleApiClient client,
            final DataListener listener) {
        InProcessDataLayer.addListener(client, listener);
        return new PendingResult<Status>(new Status(Status.SUCCESS));
    }

    /**
     * The client is ignored here, so every registration of this listener is dropped, whereas Play
     * services removes it from the given client only.
     */
    public PendingResult<Status> removeListener(final GoogleApiClient client,
            final DataListener listener) {
        InProcessDataLayer.removeListener(listener);
        return new PendingResult<Status>(new Status(Status.SUCCESS));
    }
}
