// Stand-in for the Wear data layer's MessageApi (play-services-wearable), the GoogleApiClient form.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class MessageApi {

    /**
     * The result carries only a status; the library's SendMessageResult also gives the request id,
     * which this stub drops.
     */
    public static final class SendMessageResult implements Result {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        if (!client.isConnected()) {
            return new PendingResult<>(new SendMessageResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        int request = DataLayer.of(client.getContext()).send(nodeId, path, data);
        return new PendingResult<>(new SendMessageResult(request < 0
                ? new Status(MessageClient.TARGET_NODE_NOT_CONNECTED) : Status.RESULT_SUCCESS));
    }
}
