/*
 * Looks up the first connected Wear node on a background thread, then sends it a short message on
 * "/wear_message" whenever the service is started once that node is known. onCreate calls
 * sendToast before initApi, so on first creation no node id exists yet and nothing is sent. A
 * later onStartCommand sends once the lookup thread has stored the id.
 */
package com.priteren.fusion.interactive.watchface;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WearMessageService extends WearableListenerService {

    private static final String WEARABLE_DATA_PATH = "/wear_message";
    private static final String MESSAGE = "Hello Wear!";
    /**
     * Set only by the lookup thread; it stays null if no node is connected, and then sendToast
     * sends nothing.
     */
    private String nodeId;
    /**
     * Connection waits are capped at 30 s, long enough for Play services to answer. The result is
     * not checked, so the calls that follow run whether or not the connection succeeded.
     */
    private static final long CONNECTION_TIME_OUT_MS = 30000;
    private GoogleApiClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        sendToast();
        Log.e("Wear message service onCreate: ", "ok");
        initApi();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("DataMap", "onDestroy: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sendToast();

        return super.onStartCommand(intent, flags, startId);

    }

    private void initApi() {
        client = getGoogleApiClient(this);
        retrieveDeviceNode();

    }


    private GoogleApiClient getGoogleApiClient(Context context) {
        return new GoogleApiClient.Builder(context)
                .addApi(Wearable.API)
                .build();
    }

    /**
     * On a new thread, waits up to the timeout to connect, takes the first node in the list if
     * there is one, then disconnects. sendToast reconnects the same client for each send.
     */
    private void retrieveDeviceNode() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                client.blockingConnect(CONNECTION_TIME_OUT_MS, TimeUnit.MILLISECONDS);
                NodeApi.GetConnectedNodesResult result =
                        Wearable.NodeApi.getConnectedNodes(client).await();
                List<Node> nodes = result.getNodes();
                if (nodes.size() > 0) {
                    nodeId = nodes.get(0).getId();
                    Log.e("node ", nodeId);
                }
                client.disconnect();
            }
        }).start();
    }


    // Sends a message to the first connected node, once one is known
    private void sendToast() {
        if (nodeId != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    client.blockingConnect(CONNECTION_TIME_OUT_MS, TimeUnit.MILLISECONDS);
                    // The payload is the bytes of "Hello World", and await() holds this worker
                    // thread until the send completes, before the disconnect.
                    Wearable.MessageApi.sendMessage(client, nodeId, WEARABLE_DATA_PATH, "Hello World".getBytes()).await();
                    Log.e("DataMap", "Message send");
                    client.disconnect();
                }
            }).start();
        }
    }
}
