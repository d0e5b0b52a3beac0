package com.priteren.fusion.interactive.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.util.Log;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class AnalogWatchFaceService extends CanvasWatchFaceService {
    /**
     * Shared by every engine and overwritten by each battery broadcast; "50" is shown only until
     * the first one arrives.
     */
    public static String mWatchLevel = "50";

    private class Engine extends CanvasWatchFaceService.Engine implements
            GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
            ResultCallback<DailyTotalResult> {
        private BroadcastReceiver mBatteryLevelReceiver;
        private BroadcastReceiver chimeReceiver;
        boolean mRegisteredTimeZoneReceiver = false;

        private void registerReceiver() {
            // The flag keeps registration and unregistration paired, so a receiver is never
            // unregistered while not registered, which would throw.
            if (!mRegisteredTimeZoneReceiver) {
                AnalogWatchFaceService.this.registerReceiver(chimeReceiver, new IntentFilter("packagename.HOURLY_CHIME"));
                mRegisteredTimeZoneReceiver = true;
                IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
                AnalogWatchFaceService.this.registerReceiver(mTimeZoneReceiver, filter);

                IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                mBatteryLevelReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent batteryStatus) {
                        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                        DecimalFormat df2 = new DecimalFormat("00");
                        // Percentage rounded and padded to at least two digits, e.g. level 45 of
                        // scale 100 gives "45", 5 of 100 gives "05" and a full battery gives
                        // "100". If both extras are missing, -1/-1 also yields "100".
                        mWatchLevel = df2.format((level / (float) scale) * 100);
                    }
                };
                // Battery-changed is a sticky broadcast, so registering delivers the current level
                // at once.
                AnalogWatchFaceService.this.registerReceiver(mBatteryLevelReceiver, iFilter);

            }
        }

        private void unregisterReceiver() {
            if (mRegisteredTimeZoneReceiver) {
                AnalogWatchFaceService.this.unregisterReceiver(chimeReceiver);
                mRegisteredTimeZoneReceiver = false;
                AnalogWatchFaceService.this.unregisterReceiver(mTimeZoneReceiver);
                LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).unregisterReceiver(messageReceiver);

                if (mBatteryLevelReceiver != null) {
                    AnalogWatchFaceService.this.unregisterReceiver(mBatteryLevelReceiver);
                    mBatteryLevelReceiver = null;
                }
            }
        }

        public void updateTimer() {
            if (Log.isLoggable("StepCountWatchFace", Log.DEBUG)) {
                Log.d("StepCountWatchFace", "updateTimer");
            }
            // Clearing first leaves at most one pending tick; none is queued while hidden or in
            // ambient mode.
            mUpdateTimeHandler.removeMessages(0);
            if (shouldTimerBeRunning()) {
                mUpdateTimeHandler.sendEmptyMessage(0);
            }
        }

        private boolean shouldTimerBeRunning() {
            return isVisible() && !isInAmbientMode();
        }

        private final Paint.FontMetrics metrics = new Paint.FontMetrics();

        private void drawTime(String s, Rect bounds, Paint p, Canvas c) {
            int w = bounds.width();
            int h = bounds.height();
            float min = 0;
            float max = 2 * Math.max(w, h); // Upper bound: twice the larger side.
            // Binary search for the largest text size that fits the bounds.
            for (int i = 0; i < 100; i++) {
                float size = 0.5f * (min + max);
                p.setTextSize(size);
                float sx = p.measureText(s);
                // With null, this returns the recommended line spacing, used as the text height.
                float sy = p.getFontMetrics(null);
                if (sx > w || sy > h) max = size;
                else min = size;
            }
            float size = min;
            p.setTextSize(size);
            float sx = p.measureText(s);
            float sy = p.getFontMetrics(metrics);
            // Horizontal centering, e.g. w = 200 and sx = 150 gives x = 25.
            float x = 0.5f * (w - sx);
            // y is the baseline of the text, so shift it down by the ascent
            float y = 0.5f * (h - sy) - metrics.ascent;
            x += bounds.left;
            y += bounds.top;
            c.drawText(s, x, y, p);
       }

        MessageReceiver messageReceiver = new MessageReceiver();

        public class MessageReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        }

        class SendThread extends Thread {
            DataMap config = new DataMap();
            String path;

            // Constructor to send a message to the data layer
            SendThread(String p, DataMap configcolor) {
                path = p;
                config = configcolor;
            }

            /**
             * Tasks.await blocks, so this must run off the main thread, where it throws.
             */
            public void run() {
                Task<List<Node>> wearableList =
                        Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
                try {
                    List<Node> nodes = Tasks.await(wearableList);
                    for (Node node : nodes) {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(AnalogWatchFaceService.this)
                                        .sendMessage(node.getId(), path, config.toByteArray());

                        // Caught per node so one failed send does not stop delivery to the
                        // remaining nodes.
                        try {
                            Integer result = Tasks.await(sendMessageTask);
                            Log.v("StepCountWatchFace", "SendThread: message send to " + node.getDisplayName());

                        } catch (ExecutionException exception) {
                            Log.e("StepCountWatchFace", "Task failed: " + exception);

                        } catch (InterruptedException exception) {
                            Log.e("StepCountWatchFace", "Interrupt occurred: " + exception);
                        }

                    }

                } catch (ExecutionException exception) {
                    Log.e("StepCountWatchFace", "Task failed: " + exception);

                } catch (InterruptedException exception) {
                    Log.e("StepCountWatchFace", "Interrupt occurred: " + exception);
                }
            }
        }



    }
}
