// Stand-in for Google Fit's Fitness entry point (play-services-fitness, not served). Steps are counted
// as the device counts them: once recording starts, each change of Android's step counter sensor is
// added to today's total, which is kept in this app's "fitness" preferences so that every client
// and service of the app reads the same total.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class Fitness {
    public static final Api HISTORY_API = new Api();
    public static final Api RECORDING_API = new Api();

    /** Google Fit's status code for a subscription that already exists. */
    static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;

    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final RecordingApi RecordingApi = new RecordingApi();

    private static StepRecorder recorder;

    private Fitness() {
    }

    public static final class HistoryApi {
        public PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType type) {
            if (!client.isConnected()) {
                return new PendingResult<>(new DailyTotalResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED), null));
            }
            StepRecorder steps = recorder(client.getContext());
            DataSet total = new DataSet(steps.recording()
                    ? Collections.singletonList(new DataPoint(type, steps.today()))
                    : Collections.<DataPoint>emptyList());
            return new PendingResult<>(new DailyTotalResult(Status.RESULT_SUCCESS, total));
        }
    }

    public static final class RecordingApi {
        public PendingResult<Status> subscribe(GoogleApiClient client, DataType type) {
            if (!client.isConnected()) {
                return new PendingResult<>(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
            }
            return new PendingResult<>(recorder(client.getContext()).start()
                    ? Status.RESULT_SUCCESS : new Status(SUCCESS_ALREADY_SUBSCRIBED));
        }
    }

    private static synchronized StepRecorder recorder(Context context) {
        if (recorder == null || recorder.context != context.getApplicationContext()) {
            recorder = new StepRecorder(context.getApplicationContext());
        }
        return recorder;
    }

    /** Keeps today's step total from the step counter sensor's changes. */
    private static final class StepRecorder implements SensorEventListener {
        private final Context context;
        private final SharedPreferences store;
        private boolean listening;

        StepRecorder(Context context) {
            this.context = context;
            this.store = context.getSharedPreferences("fitness", Context.MODE_PRIVATE);
        }

        boolean recording() {
            return store.getBoolean("subscribed", false);
        }

        /** Starts counting; false when a subscription already existed. */
        synchronized boolean start() {
            boolean existed = recording();
            store.edit().putBoolean("subscribed", true).apply();
            // Counting runs only in this process and starts when subscribe is called. The
            // library's recording goes on in Play services while the app is not running. Here,
            // after the process restarts, a subscription kept in preferences counts no steps until
            // subscribe is called again.
            if (!listening) {
                SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                if (counter != null) {
                    listening = sensors.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
            return !existed;
        }

        synchronized int today() {
            return day().equals(store.getString("day", "")) ? store.getInt("total", 0) : 0;
        }

        @Override
        public synchronized void onSensorChanged(SensorEvent event) {
            long counter = (long) event.values[0];
            long last = store.getLong("counter", -1);
            int total = today();
            // The counter counts since the device started; a smaller value means it restarted.
            if (last >= 0) {
                total += counter >= last ? counter - last : counter;
            }
            store.edit().putString("day", day()).putInt("total", total).putLong("counter", counter).apply();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        private static String day() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        }
    }
}
