// Stand-in for the Wear data layer's NodeApi (play-services-wearable), the GoogleApiClient form.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

/**
 * The library's NodeApi is an interface that also offers getLocalNode; this stub is a final class
 * with only getConnectedNodes.
 */
public final class NodeApi {

    public static final class GetConnectedNodesResult implements Result {
        private final Status status;
        private final List<Node> nodes;

        GetConnectedNodesResult(Status status, List<Node> nodes) {
            this.status = status;
            this.nodes = nodes;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        if (!client.isConnected()) {
            return new PendingResult<>(new GetConnectedNodesResult(
                    new Status(CommonStatusCodes.SIGN_IN_REQUIRED), Collections.<Node>emptyList()));
        }
        return new PendingResult<>(new GetConnectedNodesResult(
                Status.RESULT_SUCCESS, DataLayer.of(client.getContext()).connectedNodes()));
    }
}
