// Stand-in for the Wearable API's MessageApi, backed by InProcessDataLayer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Messages sent from one node to another.
 */
public final class MessageApi {

    /**
     * Receives messages sent to the listener's node.
     */
    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    /**
     * The result of sending a message.
     */
    public static final class SendMessageResult implements Result {
        private final Status status;

        SendMessageResult(final Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    MessageApi() {
    }

    /**
     * Sends a message; it fails with {@link Status#TARGET_NODE_NOT_CONNECTED} unless the node is
     * connected.
     */
    public PendingResult<SendMessageResult> sendMessage(final GoogleApiClient client,
            final String nodeId, final String path, final byte[] data) {
        return new PendingResult<SendMessageResult>(new SendMessageResult(
                new Status(InProcessDataLayer.sendMessage(client, nodeId, path, data))));
    }

    public PendingResult<Status> addListener(final GoogleApiClient client,
            final MessageListener listener) {
        InProcessDataLayer.addListener(client, listener);
        return new PendingResult<Status>(new Status(Status.SUCCESS));
    }

    public PendingResult<Status> removeListener(final GoogleApiClient client,
            final MessageListener listener) {
        InProcessDataLayer.removeListener(listener);
        return new PendingResult<Status>(new Status(Status.SUCCESS));
    }
}
