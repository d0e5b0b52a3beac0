package com.priteren.fusion.interactive.watchface;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceService;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.view.WindowInsets;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AnalogWatchFaceService extends CanvasWatchFaceService {
    /**
     * These ids are registered as the active complications and also serve as keys into both sparse
     * arrays.
     */
    private static final int[] COMPLICATION_IDS = {0, 1, 2, 3};
    protected boolean isRound;
    int mChinSize;

    private class Engine extends CanvasWatchFaceService.Engine
            implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {
        final TextPaint mDateTextPaint = new TextPaint();
        final TextPaint mTimeTextPaint = new TextPaint();
        final TextPaint mHeaderTextPaint = new TextPaint();
        final TextPaint mDetailTextPaint = new TextPaint();
        private Boolean mPropLowBitAmbient = false;
        private Handler handler = new Handler();
        int intractiveswitcher2 = 2;
        Paint date, name;
        int mIntractiveDateDigitColor = DigitalWatchFaceUtil.date_color_value;
        volatile boolean stop = false;
        Paint mPaintOvel, mPaintDetailovel, mPaintBattery, mPaintPhone, mPaint0, mPaint100,
                mPaintDate, mPaintDate1,
                mPaintWeather_sun_Details, mPaintWeather_wind_speed, mPaintWeather_Atmos_Text, mPaintWeather_Temp,
                mPaintWeather_Temp_Digree, mPaintWeather_Max_Low_temp, mPaintWeather_Max_Low_Sign,
                mPaintWeather_Max_Low_temp_digree, mPaintWatch_Battery_level, mPaintPedometer_Details,
                mPaintPedometer_Steps, mPaintPedometer_Steps1, mPaintStopwatch_Start_Pause_Reset, mPaintStopwatch_Time, mPaintStopwatch_Milliseconds,
                mPaintAgenda_text, mPaintAgenda_No_Event_Found, mPaintAgenda_Events, mPaintDigital_time_Min, mPaintDigital_time_Hour,
                mPaintDigital_time_Seconds, mPaintDigital_time_AM_PM, mPaintCompass_Text;
        MediaPlayer hourly_sound, touch_sound;
        int HourlySoundSwitcher = 0;
        int HourlyVibrationSwitcher = 0;
        private Paint scaledmFilterPaint;
        GoogleApiClient googleClient;
        int Screen_Time_Switcher;
        protected PowerManager.WakeLock wl;
        private SparseArray<ComplicationData> mActiveComplicationDataSparseArray;
        private SparseArray<ComplicationDrawable> mComplicationDrawableSparseArray;
        AlarmManager mChimeAlarmManager;
        PendingIntent mChimePendingIntent;
        protected float mTimeXOffset;
        protected float mTimeYOffset;
        protected float mAMXOffset;
        protected float mAMYOffset;
        boolean mLowBitAmbient;
        private boolean mAmbient;
        boolean mMute;

        private void initializeComplications() {
            Log.d("StepCountWatchFace", "initializeComplications()");

            mActiveComplicationDataSparseArray = new SparseArray<ComplicationData>(COMPLICATION_IDS.length);

            ComplicationDrawable leftComplicationDrawable =
                    (ComplicationDrawable) getDrawable(R.drawable.custom_complication_styles);
            leftComplicationDrawable.setContext(getApplicationContext());

            ComplicationDrawable rightComplicationDrawable =
                    (ComplicationDrawable) getDrawable(R.drawable.custom_complication_styles);
            rightComplicationDrawable.setContext(getApplicationContext());

            ComplicationDrawable topComplicationDrawable =
                    (ComplicationDrawable) getDrawable(R.drawable.custom_complication_styles);
            topComplicationDrawable.setContext(getApplicationContext());

            ComplicationDrawable bottomComplicationDrawable =
                    (ComplicationDrawable) getDrawable(R.drawable.custom_complication_styles);
            bottomComplicationDrawable.setContext(getApplicationContext());

            // Ids 0 to 3 map to the left, right, top and bottom slots. Each slot gets a drawable
            // from its own getDrawable call, so each holds its own complication data.
            mComplicationDrawableSparseArray = new SparseArray<ComplicationDrawable>(COMPLICATION_IDS.length);
            mComplicationDrawableSparseArray.put(0, leftComplicationDrawable);
            mComplicationDrawableSparseArray.put(1, rightComplicationDrawable);
            mComplicationDrawableSparseArray.put(2, topComplicationDrawable);
            mComplicationDrawableSparseArray.put(3, bottomComplicationDrawable);
            // Registered after the drawables are in place, so incoming data updates always find a
            // drawable for their id.
            setActiveComplications(COMPLICATION_IDS);
        }

        @Override
        public void onComplicationDataUpdate(int complicationId, ComplicationData complicationData) {
            Log.d("StepCountWatchFace", "onComplicationDataUpdate() id: " + complicationId);

            mActiveComplicationDataSparseArray.put(complicationId, complicationData);

            // Only ids 0 to 3 have a drawable, so an update for any other id fails here. The data
            // is still stored before the lookup.
            ComplicationDrawable complicationDrawable = mComplicationDrawableSparseArray.get(complicationId);
            complicationDrawable.setComplicationData(complicationData);

            invalidate();
        }

        private void doTimeTickStuff() {
        }


        public boolean canPlayAudio() {
            boolean canPlay = false;
            PackageManager pm = getPackageManager();
            AudioManager am = (AudioManager) getSystemService( Context.AUDIO_SERVICE );
            // AudioManager.getDevices exists only from API 23, so older devices always report
            // false. Otherwise this returns true only when a built-in speaker is among the
            // outputs.
            if ( Build.VERSION.SDK_INT >= 23 && pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
                for (AudioDeviceInfo device : am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                    if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                        canPlay = true;
                        break;
                    }
                }

            }
            return canPlay;
        }

        private void hourlyChime() {
            // A switcher value of 0 means that feedback is on. Both sound and vibration also need
            // intractiveswitcher2 to be 2.
            if (HourlySoundSwitcher == 0) {
                if (intractiveswitcher2 == 2) {
                    hourly_sound.start();
                }
            }
            if (HourlyVibrationSwitcher == 0) {
                if (intractiveswitcher2 == 2) {
                    vibration();
                }
            }
        }

        private void vibration() {
            Vibrator v = (Vibrator) getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (v.hasVibrator()) {
                // The hourly chime vibrates for 300 ms, while a touch vibrates for 50 ms.
                v.vibrate(300);
            } else {
                Log.e("No vibrator", "");
            }
        }

        private void Touchvibration() {
            Vibrator v = (Vibrator) getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (v.hasVibrator()) {
                v.vibrate(50);
            } else {
                Log.e("No vibrator", "");
            }
        }

        @Override
        public void onDestroy() {

            // Pending messages are cleared and the sounds, chime alarm and wake lock are dropped
            // before super.onDestroy, so nothing fires after the engine is gone.
            mUpdateTimeHandler.removeMessages(0);
            hourly_sound.stop();
            touch_sound.stop();
            mChimeAlarmManager.cancel(mChimePendingIntent);
            if (wl.isHeld()) {
                wl.release();
            }
            Intent myIntent = new Intent(AnalogWatchFaceService.this, BatteryListnerService.class);


            stopService(myIntent);

            // stop is volatile, so any thread reading it sees the change without locking.
            stop = true;
            stop = true;
            Intent intent = new Intent(AnalogWatchFaceService.this, WearMessageService.class);

            stopService(intent);

            super.onDestroy();
        }

        @Override
        public void onPeekCardPositionUpdate(Rect rect) {
            super.onPeekCardPositionUpdate(rect);

            invalidate();
        }

        protected void onStop() {
            // The client is disconnected only when it exists and is connected.
            if (googleClient != null && googleClient.isConnected()) {
                googleClient.disconnect();

            }
        }

        private Paint createTextPaint(int defaultInteractiveColor) {
            // The font is loaded from the asset file on every call.
            return createTextPaint(defaultInteractiveColor,
                    Typeface.createFromAsset(getAssets(), "DSDIGI.TTF"));
        }


        private Paint createTextPaint(int defaultInteractiveColor, Typeface typeface) {
            Paint paint = new Paint();
            paint.setColor(defaultInteractiveColor);
            paint.setTypeface(typeface);
            paint.setAntiAlias(true);
            return paint;
        }


        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            super.onApplyWindowInsets(insets);
            // The shape and the bottom inset are stored on the service, where code outside the
            // engine can read them. The bottom inset is 0 on a fully round screen.
            isRound = insets.isRound();
            mChinSize = insets.getSystemWindowInsetBottom();
            Log.e("mchin", mChinSize + "");

            Resources resources = AnalogWatchFaceService.this.getResources();
            boolean isRound = insets.isRound();
            // The time and AM offsets come from separate integer resources for round and square
            // screens.
            this.mTimeXOffset = (float) resources.getInteger(isRound ? R.integer.digtal_time_x_offset_round : R.integer.digtal_time_x_offset);
            this.mTimeYOffset = (float) resources.getInteger(isRound ? R.integer.digital_time_y_offset_round : R.integer.digital_time_y_offset);

            resources.getDimension(isRound ? R.dimen.DigitalTimeSize_Round : R.dimen.DigitalTimeSize);

            this.mAMXOffset = (float) resources.getInteger(isRound ? R.integer.am_text_x_offset_round : R.integer.am_text_x_offset);
            this.mAMYOffset = (float) resources.getInteger(isRound ? R.integer.am_text_y_offset_round : R.integer.am_text_y_offset);

            resources.getDimension(isRound ? R.dimen.AMTextSize_Round : R.dimen.AMTextSize);

        }

        @Override
        public void onPropertiesChanged(Bundle properties) {
            super.onPropertiesChanged(properties);
            // If the property is absent, low-bit ambient defaults to off.
            mLowBitAmbient = properties.getBoolean("low_bit_ambient", false);
            properties.getBoolean("burn_in_protection", false);

        }
        @Override
        public void onTimeTick() {
            // The step total is requested on each tick, before the redraw.
            super.onTimeTick();
            getTotalSteps();
            invalidate();
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);
            if (Log.isLoggable("StepCountWatchFace", Log.DEBUG)) {
                Log.d("StepCountWatchFace", "onAmbientModeChanged: " + inAmbientMode);
            }
            mAmbient = inAmbientMode;
            // The complication drawables only get ambient styling from API 24 up.
            // initializeComplications must have filled an entry for every id in COMPLICATION_IDS,
            // or get returns null here.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                for (int i = 0; i < COMPLICATION_IDS.length; i++) {
                    ComplicationDrawable complicationDrawable = mComplicationDrawableSparseArray.get(COMPLICATION_IDS[i]);
                    complicationDrawable.setInAmbientMode(mAmbient);
                }

            }
            // When the face turns interactive, the wake lock is held and then released after the
            // delay picked by Screen_Time_Switcher. A value of 0 releases it at once, and 1 to 11
            // map to 10, 15, 20, 25, 30, 40, 50, 60, 120, 240 and 360 seconds. Any other value
            // keeps the lock held until ambient mode returns or onDestroy runs.
            if (!isInAmbientMode()) {
                // Keep the screen on, then release the wake lock after the chosen screen time
                if (!wl.isHeld())
                    wl.acquire();
                if (Screen_Time_Switcher == 0) {
                    // Every release checks isHeld first, because releasing an unheld wake lock
                    // throws.
                    if (wl.isHeld())
                        wl.release();
                } else if (Screen_Time_Switcher == 1) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 10000);
                } else if (Screen_Time_Switcher == 2) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 15000);

                } else if (Screen_Time_Switcher == 3) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 20000);
                } else if (Screen_Time_Switcher == 4) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 25000);
                } else if (Screen_Time_Switcher == 5) {
                    Handler h = new Handler();

                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Log.d("StepCountWatchFace", " 30 sec release wakelock");
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 30000);
                } else if (Screen_Time_Switcher == 6) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 40000);
                } else if (Screen_Time_Switcher == 7) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 50000);
                } else if (Screen_Time_Switcher == 8) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 60000);
                } else if (Screen_Time_Switcher == 9) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 120000);
                } else if (Screen_Time_Switcher == 10) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 240000);
                } else if (Screen_Time_Switcher == 11) {
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (wl.isHeld())
                                wl.release();
                        }
                    }, 360000);
                }

            } else {
                if (wl.isHeld())
                    wl.release();
            }
            // In low-bit ambient, anti-aliasing and bitmap filtering are turned off, and they are
            // turned back on when the face leaves ambient. Every paint listed here must already
            // exist before the first ambient switch, or this block throws.
            if (mLowBitAmbient) {
                boolean z = !inAmbientMode;
                this.name.setAntiAlias(z);
                this.scaledmFilterPaint.setFilterBitmap(z);
                this.mPaintOvel.setAntiAlias(z);
                this.mPaintDetailovel.setAntiAlias(z);
                this.mPaintBattery.setAntiAlias(z);
                this.mPaintPhone.setAntiAlias(z);
                this.mPaint0.setAntiAlias(z);
                this.mPaint100.setAntiAlias(z);
                this.mPaintDate.setAntiAlias(z);
                this.mPaintDate1.setAntiAlias(z);
                this.mPaintWeather_sun_Details.setAntiAlias(z);
                this.mPaintWeather_wind_speed.setAntiAlias(z);
                this.mPaintWeather_Atmos_Text.setAntiAlias(z);
                this.mPaintWeather_Temp.setAntiAlias(z);
                this.mPaintWeather_Temp_Digree.setAntiAlias(z);
                this.mPaintWeather_Max_Low_temp.setAntiAlias(z);
                this.mPaintWeather_Max_Low_Sign.setAntiAlias(z);
                this.mPaintWeather_Max_Low_temp_digree.setAntiAlias(z);
                this.mPaintWatch_Battery_level.setAntiAlias(z);
                this.mPaintPedometer_Details.setAntiAlias(z);
                this.mPaintPedometer_Steps.setAntiAlias(z);
                this.mPaintPedometer_Steps1.setAntiAlias(z);
                this.mPaintStopwatch_Start_Pause_Reset.setAntiAlias(z);
                this.mPaintStopwatch_Time.setAntiAlias(z);
                this.mPaintStopwatch_Milliseconds.setAntiAlias(z);
                this.mPaintAgenda_text.setAntiAlias(z);
                this.mPaintAgenda_No_Event_Found.setAntiAlias(z);
                this.mPaintAgenda_Events.setAntiAlias(z);
                this.mPaintDigital_time_Min.setAntiAlias(z);
                this.mPaintDigital_time_Hour.setAntiAlias(z);
                this.mPaintDigital_time_Seconds.setAntiAlias(z);
                this.mPaintDigital_time_AM_PM.setAntiAlias(z);
                this.mPaintCompass_Text.setAntiAlias(z);
            }



            invalidate();
            updateTimer();
        }

        private void adjustPaintColorToCurrentMode(Paint paint, int interactiveColor, int ambientColor) {
            // The color is picked from the mode at the time of the call, so it must be called
            // again after each mode change.
            paint.setColor(isInAmbientMode() ? ambientColor : interactiveColor);
        }

        @Override
        public void onInterruptionFilterChanged(int InterruptionFilter) {
            super.onInterruptionFilterChanged(InterruptionFilter);
            // Only INTERRUPTION_FILTER_NONE counts as mute, and the face is redrawn only when the
            // mute state actually changes.
            boolean inMuteMode = (InterruptionFilter == WatchFaceService.INTERRUPTION_FILTER_NONE);
            if (mMute != inMuteMode) {
                mMute = inMuteMode;

                invalidate();
            }


        }

        private void updatePaintIfInteractive(Paint paint, int interactiveColor) {
            // A null paint is skipped. In ambient mode the color is left alone.
            if (!isInAmbientMode() && paint != null) {
                paint.setColor(interactiveColor);
            }
        }

        /**
         * The new color is always stored, but it reaches the date paint only while the face is
         * interactive and the paint exists.
         */
        private void setmIntractiveDateDigitColor(int color) {
            mIntractiveDateDigitColor = color;
            updatePaintIfInteractive(date, color);
        }

        private void setTextLowBitMode() {
            // Text anti-aliasing is dropped only when the low-bit property is set and the face is
            // in ambient mode at the same time.
            Boolean inLowBitAmbient = mPropLowBitAmbient && isInAmbientMode();
            mDateTextPaint.setAntiAlias(!inLowBitAmbient);
            mTimeTextPaint.setAntiAlias(!inLowBitAmbient);
            mHeaderTextPaint.setAntiAlias(!inLowBitAmbient);
            mDetailTextPaint.setAntiAlias(!inLowBitAmbient);
        }

        private int getClockAngleForTime(Date date) {
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTimeInMillis(date.getTime());

            int h = cal.get(Calendar.HOUR_OF_DAY);
            int m = cal.get(Calendar.MINUTE);

            // Hours count 30 degrees each and minutes half a degree each, with m / 2 truncating,
            // so odd minutes lose half a degree. Subtracting 90 puts 12 o'clock at -90, the usual
            // canvas angle for straight up. For example, 03:00 gives 90 - 90 = 0 and 14:30 gives
            // 420 + 15 - 90 = 345. HOUR_OF_DAY runs 0 to 23 and the result is not reduced modulo
            // 360, so it ranges from -90 (00:00) to 629 (23:59).
            return (h * 30) + (m / 2) - 90;
        }

    }


}
