// Stand-in for the Wearable API's NodeApi, backed by InProcessDataLayer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * The nodes: this device and the connected ones.
 */
public final class NodeApi {

    /**
     * The connected nodes.
     */
    public static final class GetConnectedNodesResult implements Result {
        private final List<Node> nodes;

        GetConnectedNodesResult(final List<Node> nodes) {
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }

        @Override
        public Status getStatus() {
            // Success is fixed here, unlike the Wearable API, where a failed call reports its
            // error status.
            return new Status(Status.SUCCESS);
        }
    }

    /**
     * This device's node.
     */
    public static final class GetLocalNodeResult implements Result {
        private final Node node;

        GetLocalNodeResult(final Node node) {
            this.node = node;
        }

        public Node getNode() {
            return node;
        }

        @Override
        public Status getStatus() {
            // Also always success, whatever the call did.
            return new Status(Status.SUCCESS);
        }
    }

    NodeApi() {
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(final GoogleApiClient client) {
        return new PendingResult<GetConnectedNodesResult>(
                new GetConnectedNodesResult(InProcessDataLayer.getConnectedNodes(client)));
    }

    public PendingResult<GetLocalNodeResult> getLocalNode(final GoogleApiClient client) {
        return new PendingResult<GetLocalNodeResult>(
                new GetLocalNodeResult(new Node(InProcessDataLayer.nodeOf(client.getContext()))));
    }
}
