package com.meldelia.levelup.app;

import com.google.android.gms.common.api.Status;

/**
 * Nearby notification result callback.
 */
final class NearbyNotificationResultCallback implements yl {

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
    public void a(final yk result) {
        final auq sendMessageResult = (auq) result;
        // A null result leaves the status null.
        final Status status = sendMessageResult != null ? sendMessageResult.a() : null;
        // The status is only read. Neither success nor failure changes the task or triggers a
        // retry.
        if (status != null && !status.b()) {
            // A failed send is not acted upon.
        }
    }
}
