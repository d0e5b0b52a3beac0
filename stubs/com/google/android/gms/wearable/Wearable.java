// Stand-in for the Wear data layer's entry point (play-services-wearable). The real clients only
// forward to the Google Play services app, a host program that can't run here; these work on the
// stand-in DataLayer of the device.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class Wearable {
    public static final Api API = new Api();
    public static final NodeApi NodeApi = new NodeApi();
    public static final MessageApi MessageApi = new MessageApi();
    public static final CapabilityApi CapabilityApi = new CapabilityApi();

    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient(DataLayer.of(context));
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient(DataLayer.of(context));
    }
}
