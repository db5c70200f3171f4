// Stand-in for the Wearable API's DataEvent: a change of a data item in the in-process data layer.
package com.google.android.gms.wearable;

/**
 * A data item that changed or was deleted.
 */
public final class DataEvent {

    public static final int TYPE_CHANGED = 1;

    public static final int TYPE_DELETED = 2;

    private final int type;

    private final DataItem dataItem;

    DataEvent(final int type, final DataItem dataItem) {
        this.type = type;
        this.dataItem = dataItem;
    }

    public int getType() {
        return type;
    }

    public DataItem getDataItem() {
        return dataItem;
    }
}
