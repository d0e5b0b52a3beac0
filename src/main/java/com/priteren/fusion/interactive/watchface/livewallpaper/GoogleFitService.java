/*
 * Builds a Google API client on the first qualifying start and reads the step total once it
 * connects; later starts reuse the connected client to read again. A start that comes while the
 * first connection is still pending reads nothing itself, because onConnected will read.
 * onConnected subscribes the recording API to step deltas before reading, and the asynchronous
 * read returns to onResult, which writes only on a successful status with at least one data point.
 * The client stays open until onDestroy disconnects it.
 */
package com.priteren.fusion.interactive.watchface.livewallpaper;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.List;

/**
 * Reads today's step total from Google Fit for the live wallpaper, which starts this service with
 * requestType 1, and stores it as a whole-number string under "fit_steps" in the "steps" prefs,
 * where AnalogClock reads it.
 */
public class GoogleFitService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {

    /**
     * Null until the first start with requestType 1, then built once and reused for the service's
     * lifetime.
     */
    private GoogleApiClient googleClient;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other requestType is ignored, but the service still returns
        // START_NOT_STICKY.
        if (intent != null && intent.getIntExtra("requestType", 0) == 1) {
            if (googleClient == null) {
                googleClient = new GoogleApiClient.Builder(this)
                        .addApi(Fitness.HISTORY_API)
                        .addApi(Fitness.RECORDING_API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
                googleClient.connect();
            } else if (googleClient.isConnected()) {
                getTotalSteps();
            }
        }
        // The system does not recreate the service after killing it; a later start is needed for a
        // new read.
        return START_NOT_STICKY;
    }

    private void getTotalSteps() {
        // Asynchronous: the total arrives later in onResult, because this service is passed as the
        // callback.
        Fitness.HistoryApi.readDailyTotal(googleClient, DataType.TYPE_STEP_COUNT_DELTA).setResultCallback(this);
    }

    @Override  // GoogleApiClient.ConnectionCallbacks
    public void onConnected(Bundle bundle) {
        // The subscription's result is not awaited, so the read runs whether or not it succeeds.
        Fitness.RecordingApi.subscribe(googleClient, DataType.TYPE_STEP_COUNT_DELTA);
        getTotalSteps();
    }

    @Override  // GoogleApiClient.ConnectionCallbacks
    public void onConnectionSuspended(int cause) {
        Log.d("GoogleFitService", "onConnectionSuspended: " + cause);
    }

    @Override  // GoogleApiClient.OnConnectionFailedListener
    public void onConnectionFailed(ConnectionResult result) {
        Log.d("GoogleFitService", "onConnectionFailed: " + result);
    }

    @Override  // ResultCallback<DailyTotalResult>
    public void onResult(DailyTotalResult dailyTotalResult) {
        if (dailyTotalResult.getStatus().isSuccess()) {
            List<DataPoint> points = dailyTotalResult.getTotal().getDataPoints();
            if (!points.isEmpty()) {
                // Only the first point is read; for example, 1200 steps are stored as the string
                // "1200".
                int steps = points.get(0).getValue(Field.FIELD_STEPS).asInt();
                SharedPreferences.Editor editor = getSharedPreferences("steps", MODE_PRIVATE).edit();
                editor.putString("fit_steps", String.valueOf(steps));
                editor.apply();
            }
        } else {
            // On failure the previously stored value stays in place.
            Log.e("GoogleFitService", "readDailyTotal failed: " + dailyTotalResult.getStatus().getStatusMessage());
        }
    }

    @Override
    public void onDestroy() {
        if (googleClient != null) {
            googleClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        return null;
    }
}
