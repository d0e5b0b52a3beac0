// Part of the Wear data layer stand-in (play-services-wearable): what Google Play services keeps on
// the device. There are two nodes, this device and one paired peer, which runs this same app. A
// message sent to the connected peer is delivered as Play services delivers it on the receiving
// device: each of this app's services whose MESSAGE_RECEIVED intent filter matches
// wear://<source node>/<path> is started with the message, and WearableListenerService hands it to
// onMessageReceived. The peer has a capability when this app declares it in the string array
// android_wear_capabilities. The host's part may disconnect the peer and read what was sent.
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class DataLayer {
    static final String ACTION_MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
    static final String EXTRA_PATH = "com.google.android.gms.wearable.path";
    static final String EXTRA_DATA = "com.google.android.gms.wearable.data";
    static final String EXTRA_SOURCE = "com.google.android.gms.wearable.source";

    private static final Map<Context, DataLayer> LAYERS = new WeakHashMap<>();

    final Node local = new Node("local-node", "This device");
    final Node peer = new Node("peer-node", "Paired device");
    private final Context context;
    private final List<MessageEvent> sent = Collections.synchronizedList(new ArrayList<MessageEvent>());
    private final Map<CapabilityApi.CapabilityListener, String> listeners =
            Collections.synchronizedMap(new WeakHashMap<CapabilityApi.CapabilityListener, String>());
    private volatile boolean peerConnected = true;
    private int requests;

    private DataLayer(Context context) {
        this.context = context;
    }

    /** The data layer of the device this app runs on. */
    public static synchronized DataLayer of(Context context) {
        Context app = context.getApplicationContext();
        DataLayer layer = LAYERS.get(app);
        if (layer == null) {
            layer = new DataLayer(app);
            LAYERS.put(app, layer);
        }
        return layer;
    }

    /** The host's part: pairs or unpairs the peer; capability listeners hear of it. */
    public void setPeerConnected(boolean connected) {
        peerConnected = connected;
        for (final Map.Entry<CapabilityApi.CapabilityListener, String> entry : new ArrayList<>(listeners.entrySet())) {
            final CapabilityInfo info = capability(entry.getValue());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    entry.getKey().onCapabilityChanged(info);
                }
            });
        }
    }

    /** The host's part: every message sent to the peer so far, in order. */
    public List<MessageEvent> sent() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    List<Node> connectedNodes() {
        return peerConnected ? Collections.singletonList(peer) : Collections.<Node>emptyList();
    }

    CapabilityInfo capability(String name) {
        Set<Node> nodes = new HashSet<>();
        int id = context.getResources().getIdentifier("android_wear_capabilities", "array", context.getPackageName());
        if (peerConnected && id != 0 && Arrays.asList(context.getResources().getStringArray(id)).contains(name)) {
            nodes.add(peer);
        }
        return new CapabilityInfo(name, nodes);
    }

    void addListener(CapabilityApi.CapabilityListener listener, String capability) {
        listeners.put(listener, capability);
    }

    void removeListener(CapabilityApi.CapabilityListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends to a node; the request id, or -1 when that node is not connected. A message to the peer
     * comes from this device; one to this device's own node is the peer's answer to it.
     */
    synchronized int send(String nodeId, String path, byte[] data) {
        Node source = peer.getId().equals(nodeId) ? local : local.getId().equals(nodeId) ? peer : null;
        if (!peerConnected || source == null) {
            return -1;
        }
        sent.add(new MessageEvent(path, data, source.getId()));
        Intent filter = new Intent(ACTION_MESSAGE_RECEIVED, Uri.parse("wear://" + source.getId() + path));
        filter.setPackage(context.getPackageName());
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(filter, 0)) {
            context.startService(new Intent(filter)
                    .setClassName(service.serviceInfo.packageName, service.serviceInfo.name)
                    .putExtra(EXTRA_PATH, path)
                    .putExtra(EXTRA_DATA, data)
                    .putExtra(EXTRA_SOURCE, source.getId()));
        }
        return ++requests;
    }
}
