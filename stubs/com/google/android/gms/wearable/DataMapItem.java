// Stand-in for the Wearable API's DataMapItem: a data item read as a DataMap.
package com.google.android.gms.wearable;

import android.net.Uri;

/**
 * A data item whose data is a {@link DataMap}.
 */
public final class DataMapItem {

    private final Uri uri;

    private final DataMap dataMap;

    private DataMapItem(final Uri uri, final DataMap dataMap) {
        this.uri = uri;
        this.dataMap = dataMap;
    }

    public static DataMapItem fromDataItem(final DataItem dataItem) {
        return new DataMapItem(dataItem.getUri(), DataMap.fromByteArray(dataItem.getData()));
    }

    public Uri getUri() {
        return uri;
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
