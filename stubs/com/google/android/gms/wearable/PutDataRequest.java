// Stand-in for the Wearable API's PutDataRequest: a data item to store in the in-process data layer.
package com.google.android.gms.wearable;

/**
 * A request to store a data item at a path.
 */
public final class PutDataRequest {

    private final String path;

    private byte[] data;

    private PutDataRequest(final String path, final byte[] data) {
        this.path = path;
        this.data = data;
    }

    public static PutDataRequest create(final String path) {
        return new PutDataRequest(path, null);
    }

    public static PutDataRequest createFromDataItem(final DataItem source) {
        return new PutDataRequest(source.getUri().getPath(), source.getData());
    }

    public PutDataRequest setData(final byte[] data) {
        this.data = data;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    String getPath() {
        return path;
    }
}
