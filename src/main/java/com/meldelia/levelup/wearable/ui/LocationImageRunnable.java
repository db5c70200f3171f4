/*
 * Builds a wear URI from the activity's location id and fetches the data items stored at that
 * path. Each item goes to the activity's handleDataItem, the same handler used for changed items.
 */
package com.meldelia.levelup.wearable.ui;

import android.net.Uri;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;

/**
 * Shows the stored image of the activity's location as its background.
 */
/* package */final class LocationImageRunnable implements Runnable {

    private final MainActivity activity;

    LocationImageRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Uri uri = new Uri.Builder().scheme("wear")
                .path("/locations/" + activity.locationId + "/image").build();
        // await() blocks, so run() must not run on the main thread; an empty buffer skips the loop
        // and is still released.
        final DataItemBuffer items = Wearable.DataApi.getDataItems(activity.googleApiClient, uri)
                .await();
        for (final DataItem item : items) {
            activity.handleDataItem(item);
        }
        items.release();
    }
}
