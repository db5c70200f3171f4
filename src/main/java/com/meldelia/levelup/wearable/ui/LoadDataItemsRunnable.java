package com.meldelia.levelup.wearable.ui;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;

/**
 * Reads the data items already stored (the last token and color from the phone), so codes show
 * before the phone answers.
 */
/* package */final class LoadDataItemsRunnable implements Runnable {

    private final MainActivity activity;

    LoadDataItemsRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final DataItemBuffer items = Wearable.DataApi.getDataItems(activity.googleApiClient).await();
        for (final DataItem item : items) {
            activity.handleDataItem(item);
        }
        items.release();
        activity.postPaymentToken();
    }
}
