package com.meldelia.levelup.app;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;

/**
 * Nearby notification result callback.
 */
final class NearbyNotificationResultCallback implements ResultCallback<MessageApi.SendMessageResult> {

    /**
     * Current sync task instance.
     */
    final NearbyNotificationSyncTask task;

    /**
     * Create a new {@link NearbyNotificationResultCallback} instance.
     *
     * @param task task instance to work on.
     */
    NearbyNotificationResultCallback(final NearbyNotificationSyncTask task) {
        this.task = task;
    }

    @Override
    public void onResult(final MessageApi.SendMessageResult result) {
        // A null result leaves the status null.
        final Status status = result != null ? result.getStatus() : null;
        // The status is only read. Neither success nor failure changes the task or triggers a
        // retry.
        if (status != null && !status.isSuccess()) {
            // A failed send is not acted upon.
        }
    }
}
