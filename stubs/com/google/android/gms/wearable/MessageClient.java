// Stand-in for the Wear data layer's MessageClient (play-services-wearable).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {
    /** The data layer's status code for a node that is not connected. */
    static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private final DataLayer layer;

    MessageClient(DataLayer layer) {
        this.layer = layer;
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        int request = layer.send(nodeId, path, data);
        if (request < 0) {
            return Tasks.forException(new ApiException(new Status(TARGET_NODE_NOT_CONNECTED, "target node not connected")));
        }
        return Tasks.forResult(request);
    }
}
