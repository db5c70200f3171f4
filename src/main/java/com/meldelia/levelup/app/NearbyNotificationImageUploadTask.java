package com.meldelia.levelup.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Task to upload converted image assets to the connected Wearables.
 */
final class NearbyNotificationImageUploadTask extends AsyncTask<Bitmap, Void, String> {

    /**
     * Context to spawn / send data on.
     */
    private final Context context;

    /**
     * Path to put the image on.
     */
    private final String notificationPath;

    /**
     * Create a new {@link NearbyNotificationImageUploadTask} instance.
     *
     * @param context context to work on.
     * @param notificationPath path to upload to.
     */
    public NearbyNotificationImageUploadTask(final Context context,
            final String notificationPath) {
        this.context = context;
        this.notificationPath = notificationPath;
    }

    @Override
    protected String doInBackground(final Bitmap... params) {
        // Only the first bitmap is used, and at least one must be passed.
        final Bitmap background = params[0];

        final GoogleApiClient apiClient = new GoogleApiClient.Builder(context).addApi(Wearable.API)
                .build();

        // The upload runs only when this check passes. Otherwise nothing is sent and null is
        // returned.
        if (apiClient.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
            try {
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect.
                background.compress(Bitmap.CompressFormat.PNG, 100, baos);
                final Asset backgroundAsset = Asset.createFromBytes(baos.toByteArray());

                final PutDataMapRequest request = PutDataMapRequest.create(notificationPath);
                // The image is stored under the "background" key.
                request.getDataMap().putAsset("background", backgroundAsset);
                if (!Wearable.DataApi.putDataItem(apiClient, request.asPutDataRequest()).await()
                        .getStatus().isSuccess()) {
                    return null;
                }

                // The finally block releases the client both after the return value is computed
                // and on any exception.
                return notificationPath;
            } finally {
                apiClient.disconnect();
            }
        }

        // Null means that no upload was attempted.
        return null;
    }

    @Override
    protected void onPostExecute(final String result) {
        // Nothing to do once the upload has finished.
    }
}
