package com.meldelia.levelup.app;

import android.content.Context;
import android.graphics.Bitmap;
import com.android.volley.Response;

/**
 * Response callback to send images to the connected device.
 */
final class NearbyNotificationImageCallback implements Response.Listener {

    /**
     * Context handed to the upload task.
     */
    final Context context;

    /**
     * Data path to put the image on.
     */
    final String notificationPath;

    /**
     * Create a new {@link NearbyNotificationImageCallback} instance.
     *
     * @param context context to launch work on.
     * @param notificationPath path to send the notification to.
     */
    NearbyNotificationImageCallback(final Context context,
            final String notificationPath) {
        this.context = context;
        this.notificationPath = notificationPath;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onResponse(final Object response) {
        // The response is expected to be a Bitmap.
        final Bitmap bitmap = (Bitmap) response;

        // A null bitmap is ignored, and nothing is uploaded.
        if (bitmap != null) {
            // The encoding and upload run on an AsyncTask, off the thread that delivers the
            // response.
            new NearbyNotificationImageUploadTask(context,
                    notificationPath).execute(bitmap);
        }
    }
}
