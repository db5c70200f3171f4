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

    @Override
    public String toString() {
        return "DataItem{" + uri + "}";
    }
}
