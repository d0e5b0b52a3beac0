package com.priteren.fusion.interactive.watchface;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v13.app.ActivityCompat;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceService;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.wearable.DataMap;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class AnalogWatchFaceService extends CanvasWatchFaceService {
    private static final int[] COMPLICATION_IDS = {0, 1, 2, 3};

    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {
        int customwidth;
        private boolean mLocationPermissionApproved;
        private int mStepsTotal = 0;
        private boolean mStepsRequested;
        private boolean showTouchCircle;

        private boolean isRunning = false;

        private long startTime = 0;
        int Left_Complication;
        int Right_Complication;
        int Top_Complication;
        int Bottom_Complication;
        GoogleApiClient googleClient;
        Calendar mCalendar;
        int stopwatchswitcher = 0;
        int weatherswitcher = 0;
        int appaluncher = 0;
        int agendaswitcher = 0;
        int blue1;
        int colrset1;
        int startstopreset;
        int intractiveswitcher = 2;
        int intractiveswitcher2 = 2;
        int TapColorChange = 0;
        int Green1;
        int Minimal_watch_face_Button = 1;
        int pedometerswitcher;
        int Red1;

        private float touchX;
        private float touchY;

        private int mTouchCoordinateY;
        private int mTouchCoordinateX;
        MediaPlayer touch_sound;

        int TouchSoundSwitcher = 0;
        int TouchVibrationSwitcher = 0;
        int Touchbackgroundswitcher = 1;
        int Touchintractiveswitcher;
        SharedPreferences sharedpreferencesSettings;
        private SparseArray<ComplicationData> mActiveComplicationDataSparseArray;
        private SparseArray<ComplicationDrawable> mComplicationDrawableSparseArray;
        String datapath = "/message_path";

        private void getTotalSteps() {
            if (Log.isLoggable("StepCountWatchFace", android.util.Log.DEBUG)) {
                Log.d("StepCountWatchFace", "getTotalSteps()");
            }
            if (googleClient != null) {
                if (googleClient.isConnected()) {
                    if (!mStepsRequested) {
                        mStepsRequested = true;
                        // Only one daily-total read may be outstanding; the flag is cleared in
                        // onResult and onConnected, so if neither runs, later calls send nothing.
                        PendingResult<DailyTotalResult> stepsResult = Fitness.HistoryApi.readDailyTotal(googleClient, DataType.TYPE_STEP_COUNT_DELTA);
                        stepsResult.setResultCallback(this);
                    }
                }
            }
        }

        @Override  // GoogleApiClient.ConnectionCallbacks
        public void onConnected(Bundle bundle) {
            if (Log.isLoggable("StepCountWatchFace", android.util.Log.DEBUG)) {
                Log.d("StepCountWatchFace", "mGoogleApiAndFitCallbacks.onConnected: " + bundle);
            }
            // A read sent before the connection dropped may never call back, so the guard is
            // cleared here or getTotalSteps would stay blocked.
            mStepsRequested = false;
            // Subscribing first lets the recording service keep counting steps, and the daily
            // total read next draws on that recording.
            subscribeToSteps();
            getTotalSteps();
        }

        private void subscribeToSteps() {
            Fitness.RecordingApi.subscribe(googleClient, DataType.TYPE_STEP_COUNT_DELTA).setResultCallback(new ResultCallback<Status>() {
                @Override //ResultCallback
                public void onResult(Status status) {
                    if (status.isSuccess()) {
                        // -5001: already subscribed
                        if (status.getStatusCode() == -5001) {
                            Log.i("StepCountWatchFace", "Existing subscription for activity detected.");
                        } else {
                            Log.i("StepCountWatchFace", "Successfully subscribed!");
                        }
                    } else {
                        Log.i("StepCountWatchFace", "There was a problem subscribing.");
                    }
                }
            });
        }

        @Override  // GoogleApiClient.ConnectionCallbacks
        public void onConnectionSuspended(int cause) {
            if (Log.isLoggable("StepCountWatchFace", android.util.Log.DEBUG)) {
                Log.d("StepCountWatchFace", "mGoogleApiAndFitCallbacks.onConnectionSuspended: " + cause);
            }
        }


        @Override  // GoogleApiClient.OnConnectionFailedListener
        public void onConnectionFailed(ConnectionResult result) {
            if (Log.isLoggable("StepCountWatchFace", android.util.Log.DEBUG)) {
                Log.d("StepCountWatchFace", "mGoogleApiAndFitCallbacks.onConnectionFailed: " + result);
            }
        }

        @Override  // ResultCallback<DailyTotalResult>
        public void onResult(DailyTotalResult dailyTotalResult) {
            if (Log.isLoggable("StepCountWatchFace", android.util.Log.DEBUG)) {
                Log.d("StepCountWatchFace", "mGoogleApiAndFitCallbacks.onResult(): " + dailyTotalResult);
            }
            // Cleared before the status check so that a failed read still allows the next request.
            mStepsRequested = false;
            if (dailyTotalResult.getStatus().isSuccess()) {
                List<DataPoint> points = dailyTotalResult.getTotal().getDataPoints();
                // An empty result leaves mStepsTotal at its previous value rather than zeroing it.
                // Only the first data point is read.
                if (!points.isEmpty()) {
                    mStepsTotal = points.get(0).getValue(Field.FIELD_STEPS).asInt();
                    Log.d("StepCountWatchFace", "steps updated: " + mStepsTotal);
                }
            } else {
                Log.e("StepCountWatchFace", "onResult() failed! " + dailyTotalResult.getStatus().getStatusMessage());
            }
        }

        @Override
        public void onTapCommand(int tapType, int x, int y, long eventTime) {
            if (Log.isLoggable("StepCountWatchFace", Log.DEBUG)) {
                Log.d("StepCountWatchFace", "Tap Command: "
                        + tapType);
            }
            mTouchCoordinateX = x;
            mTouchCoordinateY = y;
            switch (tapType) {
                case WatchFaceService.TAP_TYPE_TOUCH:
                    // The press highlight is drawn only when Minimal_watch_face_Button is nonzero.
                    // A cancel still hides it either way.
                    if (Minimal_watch_face_Button != 0) {
                        startTapHighlight(x, y);
                    }
                    break;
                case WatchFaceService.TAP_TYPE_TOUCH_CANCEL:
                    hideTapHighlight();
                    break;
                case WatchFaceService.TAP_TYPE_TAP:
                    hideTapHighlight();
                    // Face hotspots respond only when intractiveswitcher2 is 2. Complication taps
                    // below are handled either way.
                    if (intractiveswitcher2 == 2) {
                        TouchFunction();
                    }

                    // Complication hit-testing runs only on API N and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        int tappedComplicationId = getTappedComplicationId(x, y);
                        if (tappedComplicationId != -1) {
                            onComplicationTap(tappedComplicationId);
                        }
                    }


                    break;
                default:
                    break;
            }
            // Redraws after every tap type, including ones that change no state.
            invalidate();
        }

        private void startTapHighlight(int x, int y) {
            touchX = x;
            touchY = y;
            showTouchCircle = true;

            invalidate();
            updateTimer();
            if (weatherswitcher == 1 || pedometerswitcher == 1) {
                // With the weather or pedometer view open, the circle moves to the face centre
                // whatever the touch point: 160/320 is half the width, so a 400 px face gives 200,
                // 200.
                touchX = (customwidth * 160) / 320;
                touchY = (customwidth * 160) / 320;

                showTouchCircle = true;

                invalidate();
                updateTimer();

            } else if (stopwatchswitcher == 1) {
                // In stopwatch mode the circle stays at the touch point, as set above.
                touchX = x;
                touchY = y;
                showTouchCircle = true;

                invalidate();
                updateTimer();
            }

        }

        private void hideTapHighlight() {
            showTouchCircle = false;
            invalidate();
            updateTimer();
        }

        /**
         * Returns the first id in COMPLICATION_IDS order whose bounds contain the point, or -1.
         * Where bounds overlap, the earlier id wins. Inactive, unconfigured and empty slots are
         * skipped.
         */
        private int getTappedComplicationId(int x, int y) {

            int complicationId;
            ComplicationData complicationData;
            ComplicationDrawable complicationDrawable;

            long currentTimeMillis = System.currentTimeMillis();

            for (int i = 0; i < COMPLICATION_IDS.length; i++) {
                complicationId = COMPLICATION_IDS[i];
                complicationData = mActiveComplicationDataSparseArray.get(complicationId);

                if ((complicationData != null)
                        && (complicationData.isActive(currentTimeMillis))
                        && (complicationData.getType() != ComplicationData.TYPE_NOT_CONFIGURED)
                        && (complicationData.getType() != ComplicationData.TYPE_EMPTY)) {

                    // A drawable must be registered for every id that has data, or getBounds fails
                    // here.
                    complicationDrawable = mComplicationDrawableSparseArray.get(complicationId);
                    Rect complicationBoundingRect = complicationDrawable.getBounds();

                    // A zero-width rect means the drawable has not been laid out yet, so it cannot
                    // be hit-tested.
                    if (complicationBoundingRect.width() > 0) {
                        if (complicationBoundingRect.contains(x, y)) {
                            return complicationId;
                        }
                    } else {
                        Log.e("StepCountWatchFace", "Not a recognized complication id.");
                    }
                }
            }
            return -1;
        }

        // Fires PendingIntent associated with complication (if it has one).
        private void onComplicationTap(int complicationId) {
            Log.d("StepCountWatchFace", "onComplicationTap()");

            ComplicationData complicationData =
                    mActiveComplicationDataSparseArray.get(complicationId);

            if (complicationData != null) {

                // A tap action takes precedence. The permission request is sent only when there is
                // no tap action and the type is TYPE_NO_PERMISSION.
                if (complicationData.getTapAction() != null) {
                    try {
                        complicationData.getTapAction().send();
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("StepCountWatchFace", "onComplicationTap() tap action error: " + e);
                    }

                } else if (complicationData.getType() == ComplicationData.TYPE_NO_PERMISSION) {

                    // Watch face does not have permission to receive complication data, so launch
                    // permission request.
                    ComponentName componentName =
                            new ComponentName(
                                    getApplicationContext(),
                                    AnalogWatchFaceService.class);

                    Intent permissionRequestIntent =
                            ComplicationHelperActivity.createPermissionRequestHelperIntent(
                                    getApplicationContext(), componentName);

                    startActivity(permissionRequestIntent);
                }

            } else {
                Log.d("StepCountWatchFace", "No PendingIntent for complication " + complicationId + ".");
            }
        }

        /**
         * All hotspots are laid out on a 320 px face and scaled by customwidth with integer
         * division. For example, at customwidth 400 the band 220..265 becomes 275..331, since
         * 106000 / 320 = 331.25 truncates. Bounds are exclusive on both sides. Blocks run in
         * order, and each one sees the switches set by earlier blocks in the same tap.
         */
        private void TouchFunction() {
            if (stopwatchswitcher != 1) {
                if (appaluncher != 1) {
                    if (agendaswitcher != 1) {
                        if (weatherswitcher != 1) {
                            if (pedometerswitcher != 1) {
                                // The interactive toggle hotspot works only while no stopwatch,
                                // launcher, agenda, weather or pedometer view is open.
                                if (mTouchCoordinateY > (customwidth * 220) / 320 && mTouchCoordinateY < (customwidth * 265) / 320) {
                                    if (mTouchCoordinateX > (customwidth * 48) / 320 && mTouchCoordinateX < (customwidth * 97) / 320) {
                                        // The counter goes 1, 2, 0 and repeats. From the initial
                                        // 0, the first tap gives mode 1 and the second gives mode
                                        // 2 and resets.
                                        Touchintractiveswitcher++;
                                        if (Touchintractiveswitcher == 1) {
                                            intractiveswitcher = 1;

                                        } else if (Touchintractiveswitcher == 2) {
                                            intractiveswitcher = 2;
                                            Touchintractiveswitcher = 0;

                                        }
                                        SharedPreferences.Editor editor1c = sharedpreferencesSettings.edit();
                                        editor1c.putInt("intractive", intractiveswitcher);
                                        editor1c.apply();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // apply() updates the in-memory preferences at once, so this reads back the value just
            // put. With nothing stored it falls back to 2, the interactive mode.
            intractiveswitcher = sharedpreferencesSettings.getInt("intractive", 2);


            if (canPlayAudio()) {
                // Zero in TouchSoundSwitcher or TouchVibrationSwitcher means the feedback is on.
                if (TouchSoundSwitcher == 0) {
                    touch_sound.start();
                }
            }

            if (TouchVibrationSwitcher == 0) {
                Touchvibration();
            }


            // Everything below runs only in interactive mode 2 and outside ambient mode.
            if (intractiveswitcher == 2) {
                if (!isInAmbientMode()) {
                    if (stopwatchswitcher != 1 && appaluncher != 1 && agendaswitcher != 1
                            && weatherswitcher != 1 && pedometerswitcher != 1) {
                        if (TapColorChange == 0) {
                            if (mTouchCoordinateY > (customwidth * 118) / 320 && mTouchCoordinateY < (customwidth * 200) / 320) {
                                if (mTouchCoordinateX > (customwidth * 138) / 320 && mTouchCoordinateX < (customwidth * 184) / 320) {

                                    // The counter starts at 1, so the first tap shows preset 2.
                                    // Presets run 2 to 10, then preset 10 resets the counter to 0,
                                    // so the next tap shows preset 1. That makes ten presets in a
                                    // loop.
                                    Touchbackgroundswitcher++;
                                    if (Touchbackgroundswitcher == 1) {

                                        Red1 = 0;
                                        Green1 = 105;
                                        blue1 = 216;
                                        colrset1 = -16750612;


                                    } else if (Touchbackgroundswitcher == 2) {

                                        Red1 = 240;
                                        Green1 = 255;
                                        blue1 = 0;
                                        colrset1 = -918272;


                                    } else if (Touchbackgroundswitcher == 3) {

                                        Red1 = 139;
                                        Green1 = 0;
                                        blue1 = 216;
                                        colrset1 = -7470892;


                                    } else if (Touchbackgroundswitcher == 4) {

                                        Red1 = 0;
                                        Green1 = 216;
                                        blue1 = 38;
                                        colrset1 = -16721630;


                                    } else if (Touchbackgroundswitcher == 5) {

                                        Red1 = 216;
                                        Green1 = 0;
                                        blue1 = 84;
                                        colrset1 = -2752428;


                                    } else if (Touchbackgroundswitcher == 6) {

                                        Red1 = 216;
                                        Green1 = 157;
                                        blue1 = 0;
                                        colrset1 = -2646784;


                                    } else if (Touchbackgroundswitcher == 7) {

                                        Red1 = 230;
                                        Green1 = 7;
                                        blue1 = 211;
                                        colrset1 = -1900333;


                                    } else if (Touchbackgroundswitcher == 8) {

                                        Red1 = 45;
                                        Green1 = 4;
                                        blue1 = 186;
                                        colrset1 = -13958985;


                                    } else if (Touchbackgroundswitcher == 9) {

                                        Red1 = 0;
                                        Green1 = 216;
                                        blue1 = 143;
                                        colrset1 = -16721776;


                                    } else if (Touchbackgroundswitcher == 10) {

                                        Red1 = 251;
                                        Green1 = 6;
                                        blue1 = 1;
                                        colrset1 = -1310464;
                                        Touchbackgroundswitcher = 0;

                                    }

                                    // The same keys are written to preferences and sent by fire1,
                                    // so the local and remote copies use the same names.
                                    SharedPreferences.Editor editor1c = sharedpreferencesSettings.edit();
                                    editor1c.putInt("RED1", Red1);
                                    editor1c.putInt("GREEN1", Green1);
                                    editor1c.putInt("BLUE1", blue1);
                                    editor1c.putInt("colr1", colrset1);
                                    editor1c.apply();
                                    fire1();
                                }
                            }
                        }
                    }
                    // Colours are reloaded from preferences on every tap in this mode, not only
                    // after a change. The RGB defaults match preset 10.
                    Red1 = sharedpreferencesSettings.getInt("RED1", 251);
                    Green1 = sharedpreferencesSettings.getInt("GREEN1", 6);
                    blue1 = sharedpreferencesSettings.getInt("BLUE1", 1);
                    colrset1 = sharedpreferencesSettings.getInt("colr1", 1310464);

                    if (Minimal_watch_face_Button != 0) {
                        if (stopwatchswitcher == 1) {

                            // Start/stop is checked before the stopwatch is opened below, so the
                            // tap that opens it cannot also start it.
                            if (mTouchCoordinateY > (customwidth * 183) / 320 && mTouchCoordinateY < (customwidth * 231) / 320) {
                                if (mTouchCoordinateX > (customwidth * 40) / 320 && mTouchCoordinateX < (customwidth * 149) / 320) {
                                    // Only startstopreset and startTime change here; isRunning is
                                    // not updated in this method.
                                    if (isRunning) {
                                        startstopreset = 0;
                                    } else if (!isRunning) {
                                        startstopreset = 1;
                                        // uptimeMillis is monotonic and not moved by wall-clock or
                                        // time-zone changes, so elapsed time stays consistent.
                                        startTime = SystemClock.uptimeMillis();
                                    }

                                }

                            }

                            if (mTouchCoordinateY > (customwidth * 178) / 320 && mTouchCoordinateY < (customwidth * 231) / 320) {
                                if (mTouchCoordinateX > (customwidth * 184) / 320 && mTouchCoordinateX < (customwidth * 289) / 320) {

                                    // 2 requests a reset. This band starts at 178 rather than 183,
                                    // so it reaches slightly higher than the start/stop band.
                                    startstopreset = 2;

                                }
                            }


                        }


                        // The stopwatch can be opened while the launcher or pedometer view is
                        // open, but not the weather or agenda view.
                        if (weatherswitcher != 1) {
                            if (agendaswitcher != 1) {

                                if (mTouchCoordinateY > (customwidth * 218) / 320 && mTouchCoordinateY < (customwidth * 265) / 320) {
                                    if (mTouchCoordinateX > (customwidth * 222) / 320 && mTouchCoordinateX < (customwidth * 265) / 320) {

                                        stopwatchswitcher = 1;

                                    }
                                }
                            }
                        }


                        // A hidden slot takes no taps. The nested checks mean a slot acts only
                        // when no other view is open, so at most one view is opened per tap.
                        if (ComplicationConfigActivity.HideTop != 1) {
                            if (appaluncher != 1) {
                                if (agendaswitcher != 1) {
                                    if (stopwatchswitcher != 1) {
                                        if (pedometerswitcher != 1) {
                                            if (weatherswitcher != 1) {
                                                if (mTouchCoordinateY > (customwidth * 38) / 320 && mTouchCoordinateY < (customwidth * 114) / 320) {
                                                    if (mTouchCoordinateX > (customwidth * 128) / 320 && mTouchCoordinateX < (customwidth * 193) / 320) {
                                                        // Slot codes used here: 0 does nothing, 1, 9 and 10
                                                        // open the weather view, 5, 6 and 7 open the
                                                        // pedometer view, and 8 launches the agenda. Any
                                                        // other code does nothing.
                                                        if (Top_Complication != 0) {
                                                            if (Top_Complication == 1 || Top_Complication == 9 || Top_Complication == 10) {
                                                                weatherswitcher = 1;
                                                            } else if (Top_Complication == 5 || Top_Complication == 6 || Top_Complication == 7) {

                                                                pedometerswitcher = 1;
                                                            } else if (Top_Complication == 8) {

                                                                ComponentName component = new ComponentName(
                                                                        "com.google.android.wearable.app",
                                                                        "com.google.android.clockwork.home.calendar.AgendaActivity");
                                                                // NEW_TASK is required because the activity is
                                                                // started from a service context rather than an
                                                                // activity.
                                                                Intent intent = new Intent().setComponent(component).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Same handling as the top slot, for the left region.
                        if (ComplicationConfigActivity.HideLeft != 1) {
                            if (appaluncher != 1) {
                                if (agendaswitcher != 1) {
                                    if (stopwatchswitcher != 1) {
                                        if (pedometerswitcher != 1) {
                                            if (weatherswitcher != 1) {

                                                if (mTouchCoordinateY > (customwidth * 119) / 320 && mTouchCoordinateY < (customwidth * 203) / 320) {
                                                    if (mTouchCoordinateX > (customwidth * 53) / 320 && mTouchCoordinateX < (customwidth * 138) / 320) {
                                                        if (Left_Complication != 0) {
                                                            if (Left_Complication == 1 || Left_Complication == 9 || Left_Complication == 10) {
                                                                weatherswitcher = 1;
                                                            } else if (Left_Complication == 5 || Left_Complication == 6 || Left_Complication == 7) {

                                                                pedometerswitcher = 1;
                                                            } else if (Left_Complication == 8) {

                                                                ComponentName component = new ComponentName(
                                                                        "com.google.android.wearable.app",
                                                                        "com.google.android.clockwork.home.calendar.AgendaActivity");
                                                                Intent intent = new Intent().setComponent(component).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Same handling as the top slot, for the right region.
                        if (ComplicationConfigActivity.HideRight != 1) {
                            if (appaluncher != 1) {
                                if (agendaswitcher != 1) {
                                    if (stopwatchswitcher != 1) {
                                        if (pedometerswitcher != 1) {
                                            if (weatherswitcher != 1) {

                                                if (mTouchCoordinateY > (customwidth * 119) / 320 && mTouchCoordinateY < (customwidth * 203) / 320) {
                                                    if (mTouchCoordinateX > (customwidth * 185) / 320 && mTouchCoordinateX < (customwidth * 270) / 320) {
                                                        if (Right_Complication != 0) {
                                                            if (Right_Complication == 1 || Right_Complication == 9 || Right_Complication == 10) {
                                                                weatherswitcher = 1;
                                                            } else if (Right_Complication == 5 || Right_Complication == 6 || Right_Complication == 7) {

                                                                pedometerswitcher = 1;
                                                            } else if (Right_Complication == 8) {

                                                                ComponentName component = new ComponentName(
                                                                        "com.google.android.wearable.app",
                                                                        "com.google.android.clockwork.home.calendar.AgendaActivity");
                                                                Intent intent = new Intent().setComponent(component).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Same handling as the top slot, for the bottom region. Its band overlaps
                        // the top of the stopwatch band, and the stopwatch check above runs first.
                        if (ComplicationConfigActivity.HideBottom != 1) {
                            if (appaluncher != 1) {
                                if (agendaswitcher != 1) {
                                    if (stopwatchswitcher != 1) {
                                        if (pedometerswitcher != 1) {
                                            if (weatherswitcher != 1) {

                                                if (mTouchCoordinateY > (customwidth * 200) / 320 && mTouchCoordinateY < (customwidth * 278) / 320) {
                                                    if (mTouchCoordinateX > (customwidth * 128) / 320 && mTouchCoordinateX < (customwidth * 193) / 320) {
                                                        if (Bottom_Complication != 0) {
                                                            if (Bottom_Complication == 1 || Bottom_Complication == 9 || Bottom_Complication == 10) {
                                                                weatherswitcher = 1;
                                                            } else if (Bottom_Complication == 5 || Bottom_Complication == 6 || Bottom_Complication == 7) {

                                                                pedometerswitcher = 1;
                                                            } else if (Bottom_Complication == 8) {

                                                                ComponentName component = new ComponentName(
                                                                        "com.google.android.wearable.app",
                                                                        "com.google.android.clockwork.home.calendar.AgendaActivity");
                                                                Intent intent = new Intent().setComponent(component).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A centre tap closes both weather and pedometer views together. This runs
                        // after the opening checks, so it sees views opened by this same tap.
                        if ((weatherswitcher == 1) || (pedometerswitcher == 1)) {

                            if (mTouchCoordinateY > (customwidth * 130) / 320 && mTouchCoordinateY < (customwidth * 190) / 320) {
                                if (mTouchCoordinateX > (customwidth * 130) / 320 && mTouchCoordinateX < (customwidth * 190) / 320) {
                                    weatherswitcher = 0;
                                    pedometerswitcher = 0;
                                }
                            }
                        }

                        if (stopwatchswitcher == 1) {

                            // The close band sits below centre, at 210..270, and does not overlap
                            // the stopwatch-open band at x 222..265.
                            if (mTouchCoordinateY > (customwidth * 210) / 320 && mTouchCoordinateY < (customwidth * 270) / 320) {
                                if (mTouchCoordinateX > (customwidth * 130) / 320 && mTouchCoordinateX < (customwidth * 190) / 320) {
                                    stopwatchswitcher = 0;
                                }
                            }


                        }

                    }


                }
            }
        }



        /**
         * Pushes the current colour set under datapath on a SendThread, so the caller does not
         * wait on the send.
         */
        private void fire1() {
            DataMap configcolor = new DataMap();
            configcolor.putInt("RED1", Red1);
            configcolor.putInt("GREEN1", Green1);
            configcolor.putInt("BLUE1", blue1);
            configcolor.putInt("colr1", colrset1);


            new SendThread(datapath, configcolor).start();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (Log.isLoggable("StepCountWatchFace", Log.DEBUG)) {
                Log.d("StepCountWatchFace", "onVisibilityChanged: " + visible);
            }
            // Cleared so that a highlight from before the face was hidden is not drawn again.
            showTouchCircle = false;
            if (visible) {
                registerReceiver();

                // Rechecked on every show because the permission can change while the face is
                // hidden.
                mLocationPermissionApproved =
                        ActivityCompat.checkSelfPermission(
                                getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION")
                                == PackageManager.PERMISSION_GRANTED;

                // Connecting triggers onConnected, which subscribes and reads the step total.
                googleClient.connect();
                // The zone may have changed while the face was hidden.
                mCalendar.setTimeZone(TimeZone.getDefault());
            } else {
                unregisterReceiver();
                // Disconnecting while hidden stops step updates until the face is shown again.
                if (googleClient != null && googleClient.isConnected()) {

                    googleClient.disconnect();
                }
            }
            updateTimer();
        }

    }
}
