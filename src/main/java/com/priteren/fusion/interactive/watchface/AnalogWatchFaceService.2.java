package com.priteren.fusion.interactive.watchface;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.util.Log;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;
import java.util.Calendar;
import java.util.TimeZone;

public class AnalogWatchFaceService extends CanvasWatchFaceService {

    /**
     * The tick delay is taken modulo this value, so it must stay above zero or the tick handler
     * divides by zero.
     */
    public static long INTERACTIVE_UPDATE_RATE_MS = 1000;

    private class Engine extends CanvasWatchFaceService.Engine implements
            GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener,
            ResultCallback<DailyTotalResult> {

        Calendar mCalendar;

        AlarmManager mChimeAlarmManager;

        PendingIntent mChimePendingIntent;

        public class MessageReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        }

        int celsiusswitcher = 0;
        int celsiusswitcher2 = 0;
        int clockhandswitcher = 0;
        int digiclockswitcher = 1;
        int intractiveswitcher = 2;
        int intractiveswitcher2 = 2;
        int secondhandswitcher = 1;
        int ampmhidden2 = 1;
        int boldtext2 = 1;
        int ampmhidden = 1;
        int boldtext = 1;
        int fullcolorambientmode = 1;
        int HideTapIndicator = 0;
        int TapColorChange = 0;
        int HideGlowLines = 0;
        int Minimal_watch_face_Button = 1;
        int calories = 0;
        String miles = "0";
        String miles2 = "0";
        double valusefordistance = 0.762;
        String distanceunit = " m";
        String usedweekday = "DD";
        String useddate = "";
        String usedmonth = "MM";
        String am = "Am";
        int Screen_time = 0;
        private final Paint.FontMetrics metrics = new Paint.FontMetrics();
        MessageReceiver messageReceiver = new MessageReceiver();
        int mIntractiveDateDigitColor = DigitalWatchFaceUtil.date_color_value;

        /**
         * Created without a Looper argument, this Handler runs on the thread that constructs the
         * Engine.
         */
        final Handler mUpdateTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // time update tick
                    case 0:
                        if (Log.isLoggable("StepCountWatchFace", Log.VERBOSE)) {
                            Log.v("StepCountWatchFace", "updating time");
                        }
                        // The redraw is requested before the per-tick work runs.
                        invalidate();
                        doTimeTickStuff();
                        // The tick chain reschedules itself only while this holds. Once it is
                        // false, no further message is posted until something sends message 0
                        // again.
                        if (shouldTimerBeRunning()) {
                            long timeMs = System.currentTimeMillis();
                            // Waits only until the next whole-second boundary so ticks stay on the
                            // wall-clock second. With timeMs = 12,345 and a rate of 1000, delayMs
                            // is 655 and the next tick lands at 13,000.
                            long delayMs = INTERACTIVE_UPDATE_RATE_MS - (timeMs % INTERACTIVE_UPDATE_RATE_MS);
                            mUpdateTimeHandler.sendEmptyMessageDelayed(0, delayMs);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        final BroadcastReceiver mTimeZoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mCalendar.setTimeZone(TimeZone.getDefault());
                // Reading a field makes the Calendar recompute its fields in the new time zone
                // before the redraw.
                mCalendar.get(Calendar.DATE);
                invalidate();
            }
        };
        boolean mRegisteredTimeZoneReceiver = false;

        private int mStepsTotal = 0;
        private double mDistanceTotal = 0;
        volatile boolean stop = false;
        int TouchSoundSwitcher = 0;
        int TouchVibrationSwitcher = 0;

        int HourlySoundSwitcher = 0;
        int HourlyVibrationSwitcher = 0;
        int Touchbackgroundswitcher = 1;
        int paidwatchfaceswitcher = 2;
        String datapath = "/message_path";
        final String WEATHER_CURRENT_URL;
        final String WEATHER_FORECAST_URL;
        final String APP_ID;
        final String UNITS;

        private BroadcastReceiver chimeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hourlyChime();

                // schedule the next chime at the top of the next hour
                Calendar cal = Calendar.getInstance();
                // A lenient Calendar rolls hour 23 + 1 over to 00 of the next day, so this also
                // works at midnight.
                cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 1);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);

                // Registering again with the same PendingIntent replaces the earlier alarm, so
                // each chime leaves only one hourly alarm, starting from the next hour.
                mChimeAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        cal.getTimeInMillis(),
                        AlarmManager.INTERVAL_HOUR,
                        mChimePendingIntent);
            }
        };

        private Engine() {
            super();
            WEATHER_CURRENT_URL = "http://api.openweathermap.org/data/2.5/weather";
            WEATHER_FORECAST_URL = "http://api.openweathermap.org/data/2.5/forecast/daily";
            APP_ID = "YOUR_OPENWEATHERMAP_APP_ID";
            UNITS = "metric";
        }

        private void inti(Context c, Intent i) {
            final Intent intent1 = new Intent();
            intent1.setAction("com.sandhu.material.interactive.watchface.Weatherlistener");
            c.startService(i);
        }

    }
}
