// Stand-in for the Wearable API's DataEventBuffer: the events one change of the in-process data layer delivers.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data events, to release after use.
 */
public final class DataEventBuffer implements Iterable<DataEvent> {

    private final List<DataEvent> events;

    DataEventBuffer(final List<DataEvent> events) {
        this.events = new ArrayList<DataEvent>(events);
    }

    public int getCount() {
        return events.size();
    }

    public DataEvent get(final int index) {
        return events.get(index);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }

    public void release() {
        events.clear();
    }
}
