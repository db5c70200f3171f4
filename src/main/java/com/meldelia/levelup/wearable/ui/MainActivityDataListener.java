/*
 * Passes each changed data item of a batch to the activity, frees the batch, and then asks the
 * activity to post the payment token.
 */
package com.meldelia.levelup.wearable.ui;

import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;

/**
 * Reads changed data items (payment token, user color, location image) into the activity.
 */
/* package */final class MainActivityDataListener implements DataApi.DataListener {

    private final MainActivity activity;

    MainActivityDataListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged(final DataEventBuffer dataEvents) {
        for (final DataEvent event : dataEvents) {
            // Deleted items are skipped, so a removed token or color does not reach the activity.
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                activity.handleDataItem(event.getDataItem());
            }
        }
        // Released only after the loop, because the events and their items come from this buffer.
        dataEvents.release();
        activity.postPaymentToken();
    }
}
