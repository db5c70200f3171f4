/*
 * Sends the URI from an intent's data to every connected node as a message on the /uri path, and
 * shows a failure confirmation when connecting, listing nodes or finding any node fails.
 * onHandleIntent runs on the IntentService worker thread, so it connects, lists nodes and sends
 * each message with blocking calls in sequence, handing each send result to
 * SendMessageResultCallback. Both confirmation methods add FLAG_ACTIVITY_NEW_TASK because they
 * start an activity from a service context.
 */
package com.meldelia.levelup.wearable.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.support.wearable.activity.ConfirmationActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.meldelia.levelup.app.R;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MessageSenderService extends IntentService {

    /**
     * Constructor.
     */
    public MessageSenderService() {
        super(MessageSenderService.class.getSimpleName());
        // With redelivery off, an intent whose processing is killed is dropped rather than resent.
        setIntentRedelivery(false);
    }

    /**
     * Shows a confirmation activity that tells the user that there was an error sending the message.
     */
    /* package */final void showErrorConfirmation() {
        startActivity(new Intent(this, ConfirmationActivity.class)
        .putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.FAILURE_ANIMATION)
        .putExtra(ConfirmationActivity.EXTRA_MESSAGE,
                getString(R.string.message_sender_error_message_confirmation))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Shows a confirmation activity with the open-on-phone animation.
     */
    /* package */final void showOpenOnPhoneConfirmation() {
        startActivity(new Intent(this, ConfirmationActivity.class)
        .putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.OPEN_ON_PHONE_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void onHandleIntent(final Intent intent) {
        final Uri uri = intent.getData();
        // The URI is encoded once before connecting, so every node receives the same UTF-8 bytes.
        final byte[] uriAsUtf8 = uri.toString().getBytes(Charset.forName("UTF-8"));

        final GoogleApiClient googleApiClient =
              new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        final ConnectionResult connectionResult =
              googleApiClient.blockingConnect(30, TimeUnit.SECONDS);
        if (!connectionResult.isSuccess()) {
            showErrorConfirmation();
            return;
        }

        final SendMessageResultCallback resultListener =
                new SendMessageResultCallback(this);
        final NodeApi.GetConnectedNodesResult nodesResult =
        Wearable.NodeApi.getConnectedNodes(googleApiClient).await();
        final Status nodesStatus = nodesResult.getStatus();

        if (nodesStatus == null || !nodesStatus.isSuccess()) {
            googleApiClient.disconnect();
            showErrorConfirmation();
            return;
        }
        final List<Node> nodes = nodesResult.getNodes();
        // No connected node means nothing can receive the URI, so this is reported as an error
        // just like a failed lookup.
        if (nodes.size() == 0) {
            googleApiClient.disconnect();
            showErrorConfirmation();
            return;
        }
        for (final Node node : nodes) {
            // Because of await(), sends run one at a time: each node's result reaches the callback
            // before the next node is messaged.
            resultListener.onResult(Wearable.MessageApi.sendMessage(googleApiClient,
                    node.getId(),
                    "/uri",
                    uriAsUtf8).await());
        }
        googleApiClient.disconnect();
    }
}
