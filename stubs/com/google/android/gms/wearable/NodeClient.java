// Stand-in for the Wear data layer's NodeClient (play-services-wearable).
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Offers no getLocalNode, unlike the library's NodeClient.
 */
public class NodeClient {
    private final DataLayer layer;

    NodeClient(DataLayer layer) {
        this.layer = layer;
    }

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(layer.connectedNodes());
    }
}
