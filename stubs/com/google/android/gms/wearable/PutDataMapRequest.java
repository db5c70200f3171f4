// Stand-in for the Wearable API's PutDataMapRequest: a data item to store, built as a DataMap.
package com.google.android.gms.wearable;

/**
 * A request to store a {@link DataMap} at a path.
 */
public final class PutDataMapRequest {

    private final String path;

    private final DataMap dataMap;

    private PutDataMapRequest(final String path, final DataMap dataMap) {
        this.path = path;
        this.dataMap = dataMap;
    }

    public static PutDataMapRequest create(final String path) {
        return new PutDataMapRequest(path, new DataMap());
    }

    public static PutDataMapRequest createFromDataMapItem(final DataMapItem source) {
        final PutDataMapRequest request = create(source.getUri().getPath());
        request.dataMap.putAll(source.getDataMap());
        return request;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public PutDataRequest asPutDataRequest() {
        return PutDataRequest.create(path).setData(dataMap.toByteArray());
    }
}
