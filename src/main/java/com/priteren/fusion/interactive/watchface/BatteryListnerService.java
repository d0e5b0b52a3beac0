package com.priteren.fusion.interactive.watchface;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Brings the phone's battery level to the watch face. Started by the face, it asks the connected
 * phone on BATTERY_REQUEST_PATH; the phone's side of this app answers on BATTERY_LEVEL_PATH with its
 * level, which the watch stores as "phnbattery" in the "battery" prefs before telling the face to
 * reload it.
 */
public class BatteryListnerService extends WearableListenerService {
    static final String BATTERY_REQUEST_PATH = "/battery_request";
    static final String BATTERY_LEVEL_PATH = "/battery_level";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start from the watch face carries no message: ask the phone for its level.
        if (intent == null || intent.getAction() == null) {
            Wearable.getNodeClient(this).getConnectedNodes().addOnSuccessListener(new OnSuccessListener<List<Node>>() {
                @Override
                public void onSuccess(List<Node> nodes) {
                    for (Node node : nodes) {
                        Wearable.getMessageClient(BatteryListnerService.this)
                                .sendMessage(node.getId(), BATTERY_REQUEST_PATH, new DataMap().toByteArray());
                    }
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        if (messageEvent.getPath().equals(BATTERY_REQUEST_PATH)) {
            // The phone's side: answer with this device's level.
            Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return;
            }
            DataMap level = new DataMap();
            level.putInt("battery", battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
            Wearable.getMessageClient(this).sendMessage(messageEvent.getSourceNodeId(), BATTERY_LEVEL_PATH, level.toByteArray());
        } else if (messageEvent.getPath().equals(BATTERY_LEVEL_PATH)) {
            int level = DataMap.fromByteArray(messageEvent.getData()).getInt("battery");
            SharedPreferences.Editor editor = getSharedPreferences("battery", MODE_PRIVATE).edit();
            editor.putString("phnbattery", new DecimalFormat("00").format(level));
            editor.apply();
            Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService3");
            intent.putExtra("UpdateActivator", "True");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }
}
