// Stand-in for the Wearable API's DataItemBuffer: the items a query of the in-process data layer found.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data items, to release after use.
 */
public final class DataItemBuffer implements Iterable<DataItem>, Result {

    private final List<DataItem> items;

    DataItemBuffer(final List<DataItem> items) {
        this.items = new ArrayList<DataItem>(items);
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(final int index) {
        return items.get(index);
    }

    @Override
    public Iterator<DataItem> iterator() {
        return items.iterator();
    }

    public void release() {
        items.clear();
    }

    @Override
    public Status getStatus() {
        return new Status(Status.SUCCESS);
    }
}
