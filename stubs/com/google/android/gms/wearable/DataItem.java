// Stand-in for the Wearable API's DataItem: an item stored by the in-process data layer under wear://<node id><path>.
package com.google.android.gms.wearable;

import android.net.Uri;

/**
 * A stored data item.
 */
public final class DataItem {

    private final Uri uri;

    private final byte[] data;

    DataItem(final Uri uri, final byte[] data) {
        this.uri = uri;
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * @return this item: a stored item never changes, so it stays valid after its buffer's release.
     */
    public DataItem freeze() {
        return this;
    }

    @Override
    public String toString() {
        return "DataItem{" + uri + "}";
    }
}
