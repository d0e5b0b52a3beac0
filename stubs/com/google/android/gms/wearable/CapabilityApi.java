// Stand-in for the Wear data layer's CapabilityApi (play-services-wearable), the GoogleApiClient form.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public final class CapabilityApi {
    public static final int FILTER_ALL = 0;

    public interface CapabilityListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    public static final class GetCapabilityResult implements Result {
        private final Status status;
        private final CapabilityInfo capability;

        GetCapabilityResult(Status status, CapabilityInfo capability) {
            this.status = status;
            this.capability = capability;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public CapabilityInfo getCapability() {
            return capability;
        }

        @Override
        public String toString() {
            return "GetCapabilityResult{" + status + ", " + capability + "}";
        }
    }

    public PendingResult<Status> addCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability) {
        // Each listener watches one capability here, so adding it again under another name
        // replaces the first. Remove drops it whatever name is given, unlike the library, which
        // keeps each listener and capability pair.
        DataLayer.of(client.getContext()).addListener(listener, capability);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability) {
        DataLayer.of(client.getContext()).removeListener(listener);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    /**
     * The filter is ignored, so even FILTER_ALL lists the peer only while it is connected.
     */
    public PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, String capability, int filter) {
        if (!client.isConnected()) {
            return new PendingResult<>(new GetCapabilityResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED),
                    new CapabilityInfo(capability, Collections.<Node>emptySet())));
        }
        return new PendingResult<>(new GetCapabilityResult(Status.RESULT_SUCCESS,
                DataLayer.of(client.getContext()).capability(capability)));
    }
}
