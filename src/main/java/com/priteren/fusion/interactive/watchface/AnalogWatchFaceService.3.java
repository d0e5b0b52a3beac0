package com.priteren.fusion.interactive.watchface;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.wearable.Wearable;
import com.priteren.fusion.interactive.watchface.weather.LocationActivity;
import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Canvas-drawn watch face service. Its Engine loads resources, reads saved settings, and schedules
 * an hourly chime.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {

    /**
     * Static, so every engine and any other class in the process share one value. It holds "00"
     * until the battery broadcast reads the phone level from the "battery" preferences.
     */
    public static String mSmartphoneLevel = "00";



    /**
     * A single engine draws the face and listens for both Google API connection events and daily
     * fitness totals.
     */
    private class Engine extends CanvasWatchFaceService.Engine
            implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {


        Bitmap lock_close_img,lock_open_img,Hangout,Google_Keep,Google_Music,Google_Map,Moto_Body,Settings,Alarm,Translate,Flash_light,Stopwatch,Goolge_Fit,Timer,Steps,Pause_Icon,Stop_Icon,Start_Icon;
        Bitmap background,background1,background2,background3,background4,background5,background6,background7,background8,background9,background10,background11,background12,background13,background14;
        Bitmap Marker,Marker_back,Marker_Ambient,Marker_Square,Marker_Square_Ambient,Middle_lines,Middle_lines_Ambient,Center_round_dot,Center_round_dot_amnient;
        Bitmap hourhand,hourhand2,hourhand3,hourhand4,hourhand4_upper,hourhand_upper,hourhand_ambient,hourhand2_ambient,hourhand3_ambient,hourhand4_ambient;
        Bitmap humidity,humidityicon,distance_img,calorie_img,Watch_Icon,Phone_icon,Back_button,Steps_circle,Steps_circle_indicator,Steps_circle_indicator_shadow;
        Bitmap Mon,Tue,Wed,Thu,Fri,Sat,Sund,cloudy1,cloudy_night1,broken_cloud1;
        String Steps_Goal,Distance_Goal,Calorie_Goal;

        GoogleApiClient googleClient;


        Paint hourovel,Paintcolorred;

        Paint ColorFilterRGB1,ColorFilterRGB1_ambient,ColorFilterRGB;

        private Paint mFilterPaint,lowbitfilerpaint;

        ColorFilter colorfilter_rgb1,colorfilter_rgb1_ambient,colorfilter_rgb;

        int Red1,Green1,blue1,Red1_ambient,blue1_ambient,Green1_ambient,colrset1;

        Paint  mPaintPhone,mPaintWatch_Battery_level,mPaintStopwatch_Start_Pause_Reset,mPaintStopwatch_Time,mPaintStopwatch_Milliseconds,mPaintPedometer_Details,
                mPaintPedometer_Steps,mPaintPedometer_Steps1,mPaintAgenda_Events,mPaintAgenda_Events1,mPaintAgenda_text,mPaintAgenda_No_Event_Found,mPaintWeather_wind_speed,
                mPaintWeather_sun_Details,mPaintWeather_Atmos_Text,mPaintWeather_Temp,mPaintWeather_Max_Low_Sign,mPaintWeather_Max_Low_temp_digree,mPaintWeather_Temp_Digree,
                mPaintWeather_Max_Low_temp,mPaintDigital_time_Min,mPaintDigital_time_Hour,mPaintDigital_time_Seconds,mPaintDigital_time_AM_PM,mPaintCompass_Text,
                mPaintOvel,mPaintDetailovel,
                mPaintBattery,mPaintDate1,mPaintDate,mPaint0,mPaint100;

        int Screen_Time_Switcher,Background_switcher,hidepeekcardinambientmode,leadingzero,
                Left_Complication,Right_Complication,Top_Complication,Bottom_Complication;

        MediaPlayer hourly_sound;

        int milesforif;

        private int mTouchCoordinateX;

        Calendar mCalendar;

        AlarmManager mChimeAlarmManager;
        PendingIntent mChimePendingIntent;

        /**
         * Setup order matters here. Preferences are opened before anything reads them, the chime
         * receiver is registered before its alarm, and saved settings are loaded before the
         * distance text that depends on distanceswitcher.
         */
        @Override
        public void onCreate(SurfaceHolder holder) {
            // The tag is under the 23-character limit that isLoggable enforces on older releases.
            if (Log.isLoggable("StepCountWatchFace", Log.DEBUG)) {
                Log.d("StepCountWatchFace", "onCreate");
            }

            // Complications are only set up on API 24 (N) and later. Older releases skip them
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                initializeComplications();
            }

            super.onCreate(holder);

            weathersharedpreferences = getSharedPreferences("weather",MODE_PRIVATE);
            sharedpreferencesSettings = getSharedPreferences("settings",MODE_PRIVATE);
            sharedpreferencesName = getSharedPreferences("Name",MODE_PRIVATE);

            mChimeAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            //Schedule hourly chime for the start of the next hour
            Calendar cal = Calendar.getInstance();
            // Calendar is lenient, so hour 23 + 1 rolls over to 0 on the next day. Milliseconds
            // are not cleared, so the first chime can land up to 999 ms past the hour. Example:
            // created at 14:37:12.480, the first alarm is 15:00:00.480, then every hour after
            // that.
            cal.set(Calendar.HOUR_OF_DAY, (cal.get(Calendar.HOUR_OF_DAY) + 1));
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            Intent ambientStateIntent = new Intent(
                    "packagename.HOURLY_CHIME");
            // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent each time the
            // engine is created. The setRepeating call below then replaces the earlier alarm
            // instead of adding a second one.
            mChimePendingIntent = PendingIntent
                    .getBroadcast(getApplicationContext(),
                            0,
                            ambientStateIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            // The receiver is registered before the alarm is set, so the first chime broadcast
            // cannot arrive unhandled. The action string must match the intent built above
            // exactly.
            AnalogWatchFaceService.this.registerReceiver(chimeReceiver, new IntentFilter("packagename.HOURLY_CHIME"));

            // RTC_WAKEUP fires against wall-clock time and wakes the device. A repeating alarm may
            // be batched by the system, so chimes are not guaranteed to land exactly on the hour.
            mChimeAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_HOUR, mChimePendingIntent);

            touch_sound = MediaPlayer.create(getApplicationContext(), R.raw.touch_sound);

            // The chime player is created only once. A later onCreate on this engine reuses the
            // existing player.
            if (hourly_sound == null) {
                hourly_sound = MediaPlayer.create(getApplicationContext(), R.raw.hour_chime);
            }


            Intent intent = new Intent(getApplicationContext(), LocationActivity.class);
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            Handler h = new Handler();
            // The Handler is bound to the thread that runs onCreate, so the service start runs
            // there about 400 ms later.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(AnalogWatchFaceService.this, BatteryListnerService.class);
                    startService(i);
                }
            }, 400);

            new Thread() {
                @Override
                public void run() {
                    // The first check runs 30 minutes (1,800,000 ms) after creation, not at once.
                    // `stop` is only tested after each sleep, so the thread can outlive the engine
                    // by up to 30 minutes. An interrupt is swallowed, and the loop simply sleeps
                    // again.
                    while (!stop) {
                        try {
                            Thread.sleep(1800000);
                            SharedPreferences sharedpreferencesSettings = getSharedPreferences("settings", MODE_PRIVATE);
                            SharedPreferences.Editor prefEditSettings = sharedpreferencesSettings.edit();
                            String Locationget = sharedpreferencesSettings.getString("location", "Automatic");
                            prefEditSettings.apply();
                            // "Automatic" (also the default when nothing is stored) means no
                            // manual-city fetch happens here. Any other stored value is passed as
                            // the city to getWeatherForManualCity.
                            if (!Locationget.equals("Automatic")) {
                                getWeatherForManualCity(Locationget);

                            }


                        } catch (InterruptedException e) {
                        }
                    }
                }
            }.start();


            PowerManager pm=(PowerManager)getSystemService(POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while the lock is
            // held. The settings receiver below acquires and releases it.
            wl=pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,"My Tag");
            if(wl.isHeld()){
                wl.release();
            }

            // The face draws its own time, so the system clock is hidden. Tap events must be
            // accepted for the watch face to receive taps at all.
            setWatchFaceStyle(new WatchFaceStyle.Builder(AnalogWatchFaceService.this)
                    .setCardPeekMode(WatchFaceStyle.PEEK_MODE_VARIABLE)
                    .setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE)
                    .setShowSystemUiTime(false)
                    .setAcceptsTapEvents(true)
                    .setViewProtectionMode(WatchFaceStyle.PROTECT_STATUS_BAR)
                    .setStatusBarGravity(Gravity.TOP)
                    .setHotwordIndicatorGravity(Gravity.TOP)
                    .build());
            // The connection is asynchronous. Results arrive through this Engine's
            // ConnectionCallbacks and OnConnectionFailedListener, and the daily totals arrive
            // through its ResultCallback<DailyTotalResult>.
            googleClient = new GoogleApiClient.Builder(AnalogWatchFaceService.this)
                    .addApi(Wearable.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Fitness.HISTORY_API)
                    .addApi(Fitness.RECORDING_API)
                    .addScope(new Scope(Scopes.FITNESS_LOCATION_READ))
                    .useDefaultAccount()
                    .build();
            googleClient.connect();
            // Colour components are read back as separate ints. Color.rgb below expects each of
            // them to be in 0 to 255.
            Red1 = sharedpreferencesSettings.getInt("RED1",251);
            Green1 = sharedpreferencesSettings.getInt("GREEN1",6);

            blue1 =sharedpreferencesSettings.getInt("BLUE1",1);
            
            colrset1 = sharedpreferencesSettings.getInt("colr1", 1310464);

            Screen_Time_Switcher = sharedpreferencesSettings.getInt("Screentime_switcher",0);
            paidwatchfaceswitcher = sharedpreferencesSettings.getInt("paidwatchface",1);
            Background_switcher = sharedpreferencesSettings.getInt("Background_switcher",1);
            clockhandswitcher = sharedpreferencesSettings.getInt("clockhandswitcher",0);
            secondhandswitcher = sharedpreferencesSettings.getInt("SecondhandSwitch",1);
            distanceswitcher = sharedpreferencesSettings.getInt("distanceswitcher",0);
            Top_Complication = sharedpreferencesSettings.getInt("Top_Complication",1);
            Bottom_Complication = sharedpreferencesSettings.getInt("Bottom_Complication",2);
            // The saved preference always wins. paidwatchfaceswitcher only changes the default
            // used when nothing is stored: Left is 5 when it equals 2, and 4 otherwise. Right
            // defaults to 8 either way.
            if(paidwatchfaceswitcher == 2){
                Left_Complication = sharedpreferencesSettings.getInt("Left_Complication",5);
                Right_Complication = sharedpreferencesSettings.getInt("Right_Complication",8);

            }else{
                Left_Complication = sharedpreferencesSettings.getInt("Left_Complication",4);
                Right_Complication = sharedpreferencesSettings.getInt("Right_Complication",8);
            }
            Steps_Goal = sharedpreferencesSettings.getString("Steps_Goal","10000");
            Distance_Goal = sharedpreferencesSettings.getString("Distance_Goal","10");
            Calorie_Goal = sharedpreferencesSettings.getString("Calorie_Goal","2000");
            HideTapIndicator = sharedpreferencesSettings.getInt("hidetapindicatorlta", 0);
            TapColorChange = sharedpreferencesSettings.getInt("tapcolorchangelta", 0);
            HideGlowLines = sharedpreferencesSettings.getInt("hideglowlineslta", 0);
            TouchSoundSwitcher = sharedpreferencesSettings.getInt("touch_sound_switch", 1);
            TouchVibrationSwitcher = sharedpreferencesSettings.getInt("touch_vibration_switch", 1);
            HourlySoundSwitcher = sharedpreferencesSettings.getInt("hourly_sound_switch", 1);
            HourlyVibrationSwitcher = sharedpreferencesSettings.getInt("hourly_vibration_switch", 1);
            TouchSoundSwitcher = sharedpreferencesSettings.getInt("touch_sound_switch", 1);
            TouchVibrationSwitcher = sharedpreferencesSettings.getInt("touch_vibration_switch", 1);
            HourlySoundSwitcher = sharedpreferencesSettings.getInt("hourly_sound_switch", 1);
            HourlyVibrationSwitcher = sharedpreferencesSettings.getInt("hourly_vibration_switch", 1);
            fullcolorambientmode = sharedpreferencesSettings.getInt("fullcolorambientmodelta", 1);
            Minimal_watch_face_Button = sharedpreferencesSettings.getInt("Minimal_watch_face_SwitcherPTA",1);
            second_meter_switcher = sharedpreferencesSettings.getInt("Second_Meter_Switcher",0);
            third_meter_switcher = sharedpreferencesSettings.getInt("Third_Meter_Switcher",0);
            transparentbar = sharedpreferencesSettings.getInt("transparentbar",1);
            hidepeekcardinambientmode = sharedpreferencesSettings.getInt("hidepeekcardinambientmodelta",0);
            shortpeekcard = sharedpreferencesSettings.getInt("shortpeekcardlta", 0);
            transparentpeekcard = sharedpreferencesSettings.getInt("transparentpeekcardlta", 0);
            ampmhidden = sharedpreferencesSettings.getInt("ampmhiddenlta", 0);
            stopwatchanimation = sharedpreferencesSettings.getInt("stopwatchanimationlta", 1);
            // leadingzero is not loaded here. It is declared without an initializer, so it stays 0
            // until the first settings broadcast below reloads it.
            celsiusswitcher = sharedpreferencesSettings.getInt("TempSwitch",0);

            // There are four local broadcasts, one per action string. This one reloads nearly all
            // settings and re-applies the screen-on timer. The next reloads display toggles, the
            // third the colours, and the fourth the phone battery level.
            LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try{
                        // If the "UpdateActivator" extra is missing, getStringExtra returns null
                        // and equals throws. The empty catch swallows it, so the broadcast is
                        // ignored. Only the exact string "True" triggers a reload.
                        if (intent.getStringExtra("UpdateActivator").equals("True")){
                          
                            updateTimer();
                            paidwatchfaceswitcher = sharedpreferencesSettings.getInt("paidwatchface",1);
                            Screen_Time_Switcher = sharedpreferencesSettings.getInt("Screentime_switcher",0);
                            Background_switcher = sharedpreferencesSettings.getInt("Background_switcher",1);
                            clockhandswitcher = sharedpreferencesSettings.getInt("clockhandswitcher",0);
                            secondhandswitcher = sharedpreferencesSettings.getInt("SecondhandSwitch",1);
                            digiclockswitcher = sharedpreferencesSettings.getInt("digitalclocklta",1);
                            distanceswitcher = sharedpreferencesSettings.getInt("distanceswitcher",0);
                            fullcolorambientmode = sharedpreferencesSettings.getInt("fullcolorambientmodelta",1);
                            leadingzero = sharedpreferencesSettings.getInt("leadingzerolta", 0);
                            HideTapIndicator = sharedpreferencesSettings.getInt("hidetapindicatorlta",0);
                            HideGlowLines = sharedpreferencesSettings.getInt("hideglowlineslta", 0);
                            Minimal_watch_face_Button = sharedpreferencesSettings.getInt("Minimal_watch_face_SwitcherPTA", 1);
                            Steps_Goal = sharedpreferencesSettings.getString("Steps_Goal","10000");
                            Distance_Goal = sharedpreferencesSettings.getString("Distance_Goal","10");
                            Calorie_Goal = sharedpreferencesSettings.getString("Calorie_Goal","2000");
                            celsiusswitcher = sharedpreferencesSettings.getInt("TempSwitch",0);
                            Top_Complication = sharedpreferencesSettings.getInt("Top_Complication",1);
                            Bottom_Complication = sharedpreferencesSettings.getInt("Bottom_Complication",2);
                            if(paidwatchfaceswitcher == 2){
                                Left_Complication = sharedpreferencesSettings.getInt("Left_Complication",5);
                                Right_Complication = sharedpreferencesSettings.getInt("Right_Complication",8);

                            }else{
                                Left_Complication = sharedpreferencesSettings.getInt("Left_Complication",4);
                                Right_Complication = sharedpreferencesSettings.getInt("Right_Complication",8);
                            }
                            TouchSoundSwitcher = sharedpreferencesSettings.getInt("touch_sound_switch",1);
                            TouchVibrationSwitcher = sharedpreferencesSettings.getInt("touch_vibration_switch",1);
                            HourlySoundSwitcher = sharedpreferencesSettings.getInt("hourly_sound_switch",1);
                            HourlyVibrationSwitcher = sharedpreferencesSettings.getInt("hourly_vibration_switch",1);
                            second_meter_switcher = sharedpreferencesSettings.getInt("Second_Meter_Switcher",0);
                            third_meter_switcher = sharedpreferencesSettings.getInt("Third_Meter_Switcher",0);
                            transparentbar = sharedpreferencesSettings.getInt("transparentbar",1);
                            hidepeekcardinambientmode = sharedpreferencesSettings.getInt("hidepeekcardinambientmodelta",0);
                            shortpeekcard = sharedpreferencesSettings.getInt("shortpeekcardlta",0);
                            transparentpeekcard = sharedpreferencesSettings.getInt("transparentpeekcardlta", 0);
                            ampmhidden = sharedpreferencesSettings.getInt("ampmhiddenlta", 0);
                            stopwatchanimation = sharedpreferencesSettings.getInt("stopwatchanimationlta", 1);
                            // The wake lock is reference-counted by default, so it is acquired
                            // only when not already held. That keeps the count at one, and a
                            // single guarded release then frees it. Outside ambient mode the
                            // screen is held bright, and Screen_Time_Switcher decides when the
                            // lock is let go. In ambient mode the lock is released at once.
                            if(!isInAmbientMode()){
                                if(wl.isHeld()){
                                }else{
                                    wl.acquire();
                                }
                                // 0 releases the lock straight away. Values 1 to 11 map to 10, 15,
                                // 20, 25, 30, 40, 50, 60, 120, 240 and 360 seconds. Any other
                                // value leaves the lock held, and no release is scheduled here.
                                if(Screen_Time_Switcher == 0){
                                    if(wl.isHeld()){
                                        wl.release();
                                    }
                                }else if(Screen_Time_Switcher == 1){
                                    //1 => 10sec
                                    Handler h = new Handler();
                                    // Each broadcast posts a new delayed release and does not
                                    // cancel earlier ones. A timer left over from an earlier
                                    // broadcast can therefore release the lock before this one's
                                    // delay has run out.
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 10000);
                                }else if(Screen_Time_Switcher == 2){
                                    //15sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 15000);
                                }else if(Screen_Time_Switcher == 3){

                                    //20sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 20000);
                                }else if(Screen_Time_Switcher == 4){

                                    //25sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 25000);
                                }else if(Screen_Time_Switcher == 5){
                                    //30sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 30000);
                                }else if(Screen_Time_Switcher == 6){
                                    //40sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 40000);
                                }else if(Screen_Time_Switcher == 7){

                                    //50sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 50000);
                                }else if(Screen_Time_Switcher == 8){
                                    //60sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 60000);
                                }else if(Screen_Time_Switcher == 9){

                                    //120sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 120000);
                                }else if(Screen_Time_Switcher == 10){

                                    //240sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 240000);
                                }else if(Screen_Time_Switcher == 11){
                                    //360sec
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(wl.isHeld()){
                                                wl.release();
                                            }
                                        }
                                    }, 360000);
                                }
                            }else{
                                if(wl.isHeld()){
                                    wl.release();
                                }
                            }

                        }


                    }catch(Exception e){

                    }
                }
            }, new IntentFilter("com.example.digitalswag.watchface.AnalogWatchFaceService"));


            // This reload covers only the hand, clock and tap display toggles, and leaves the wake
            // lock untouched.
            LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try{
                        if (intent.getStringExtra("UpdateActivator").equals("True")){

                            updateTimer();
                            secondhandswitcher = sharedpreferencesSettings.getInt("SecondhandSwitch",1);
                            digiclockswitcher = sharedpreferencesSettings.getInt("digitalclocklta",1);
                            HideTapIndicator = sharedpreferencesSettings.getInt("hidetapindicatorlta",0);
                            TapColorChange = sharedpreferencesSettings.getInt("tapcolorchangelta", 0);
                            fullcolorambientmode = sharedpreferencesSettings.getInt("fullcolorambientmodelta",1);
                            HideGlowLines = sharedpreferencesSettings.getInt("hideglowlineslta",0);
                            leadingzero = sharedpreferencesSettings.getInt("leadingzerolta", 0);
                            Minimal_watch_face_Button = sharedpreferencesSettings.getInt("Minimal_watch_face_SwitcherPTA",1);

                        }
                    }catch(Exception e){

                    }
                }
            }, new IntentFilter("com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings"));

            // This reload covers only the stored colour values.
            LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try{
                        if (intent.getStringExtra("UpdateActivator").equals("True")){

                            updateTimer();
                            Red1 = sharedpreferencesSettings.getInt("RED1",251);
                            Green1 = sharedpreferencesSettings.getInt("GREEN1",6);
                            blue1 = sharedpreferencesSettings.getInt("BLUE1",1);
                            colrset1 = sharedpreferencesSettings.getInt("colr1", 1310464);
                          

                        }
                    }catch(Exception e){

                    }
                }
            }, new IntentFilter("com.example.digitalswag.watchface.AnalogWatchFaceService2"));

            // This reload copies the phone battery level into the shared static field.
            LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try{
                        if (intent.getStringExtra("UpdateActivator").equals("True")){

                            updateTimer();
                            SharedPreferences pref = getSharedPreferences("battery", MODE_PRIVATE);
                            SharedPreferences.Editor prefEdit = pref.edit();
                            // The level is stored as a string, with "00" when none has been saved
                            // yet. The write to the static field makes it visible to every engine.
                            mSmartphoneLevel = pref.getString("phnbattery", "00");
                            prefEdit.apply();

                        }
                    }catch(Exception e){

                    }
                }
            }, new IntentFilter("com.example.digitalswag.watchface.AnalogWatchFaceService3"));


            mCalendar = Calendar.getInstance();
            // This snapshots the step total at creation time. The distance text below is computed
            // from this value, not from later updates.
            int c = mStepsTotal;
            // 0 selects kilometres and 1 selects miles. Any other value leaves valusefordistance
            // and distanceunit unchanged. Example: 10000 steps is about 7.62 KM or about 4.73 Mi.
            if (distanceswitcher == 0) {
                valusefordistance = 0.000762;
                distanceunit = " KM";
            }else if (distanceswitcher == 1) {

                valusefordistance = 0.0004734848484848;
                distanceunit = " Mi";
            }

            try{
                // 0.045 calories per step, truncated to an int: 10000 steps gives 450, and 15
                // steps gives 0.
                calories = (int) (mStepsTotal * 0.045);
            }catch(Exception e){
                
            }



            // The distance text is built from the step count c. Example in KM: 5000 steps *
            // 0.000762 gives about 3.81. The 4-character prefix keeps "3.81", and 25 km of steps
            // shows "25.4".
            try{
                miles = c * valusefordistance + "";
                milesforif = (int) (c * valusefordistance);
                miles2 = miles;
                if(distanceswitcher == 0){

                    // substring(0,4) throws when the text is shorter than 4 characters, as with
                    // "0.0" for zero steps. The catch then leaves miles2 equal to the full text
                    // assigned just above.
                    miles2 = miles.substring(0,4);
                    // milesforif is the value truncated to an int. From 100 upward, the
                    // 4-character prefix would cut the number, so only the digits before the point
                    // are kept: 152.4 becomes "152".
                    if(milesforif >= 100){
                        // keep only the whole-number part
                        StringTokenizer st2=new StringTokenizer(miles+"",".");
                        miles2 = st2.nextToken();
                    }
                }else if(distanceswitcher == 1){
                    miles2 = miles.substring(0,4);
                    if(milesforif >= 100){
                        StringTokenizer st2=new StringTokenizer(miles+"",".");
                        miles2 = st2.nextToken();
                    }
                }

            }catch(Exception e){

            }


            Resources resources = AnalogWatchFaceService.this.getResources();
            // Each cast requires the resource to be a bitmap drawable. A vector or XML drawable
            // here would throw ClassCastException during onCreate.
            background = ((BitmapDrawable) resources.getDrawable(R.drawable.bg, null)).getBitmap();
            background1 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg1, null)).getBitmap();
            background2 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg2, null)).getBitmap();
            background3 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg3, null)).getBitmap();
            background4 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg4, null)).getBitmap();
            background5 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg5, null)).getBitmap();
            background6 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg6, null)).getBitmap();
            background7 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg7, null)).getBitmap();
            background8 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg8, null)).getBitmap();
            background9 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg9, null)).getBitmap();
            background10 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg10, null)).getBitmap();
            background11 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg11, null)).getBitmap();
            background12 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg12, null)).getBitmap();
            background13 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg13, null)).getBitmap();
            background14 = ((BitmapDrawable) resources.getDrawable(R.drawable.bg14, null)).getBitmap();
            Marker = ((BitmapDrawable) resources.getDrawable(R.drawable.marker_round, null)).getBitmap();
            Marker_back = ((BitmapDrawable) resources.getDrawable(R.drawable.red_marker, null)).getBitmap();
            Marker_Ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.glow_round_marker1, null)).getBitmap();
            Marker_Square = ((BitmapDrawable) resources.getDrawable(R.drawable.marker_square, null)).getBitmap();
            Marker_Square_Ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.glow_marker_square1, null)).getBitmap();
            Middle_lines = ((BitmapDrawable) resources.getDrawable(R.drawable.middle_lines, null)).getBitmap();
            Middle_lines_Ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.glow_middle_lines, null)).getBitmap();
            menu_icon = ((BitmapDrawable) resources.getDrawable(R.drawable.menu_icon, null)).getBitmap();
            lock_open_img = ((BitmapDrawable) resources.getDrawable(R.drawable.lock_open, null)).getBitmap();
            lock_close_img = ((BitmapDrawable) resources.getDrawable(R.drawable.lock_close, null)).getBitmap();
            secondhand = ((BitmapDrawable) resources.getDrawable(R.drawable.sec_hand, null)).getBitmap();
            secondhand_shadow = ((BitmapDrawable) resources.getDrawable(R.drawable.sec_hand_shadow, null)).getBitmap();
            secondhand4 = ((BitmapDrawable) resources.getDrawable(R.drawable.sec_hand4, null)).getBitmap();
            secondhand4_shadow = ((BitmapDrawable) resources.getDrawable(R.drawable.sec_hand4_shadow, null)).getBitmap();
            secondhand4_upper_center = ((BitmapDrawable) resources.getDrawable(R.drawable.sec_hand_upper, null)).getBitmap();
            Center_round_dot = ((BitmapDrawable) resources.getDrawable(R.drawable.center_dot, null)).getBitmap();
            Center_round_dot_amnient = ((BitmapDrawable) resources.getDrawable(R.drawable.glow_center_dot, null)).getBitmap();
            mintuehand = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand, null)).getBitmap();
            hourhand = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand, null)).getBitmap();
            hourhand2 = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand2, null)).getBitmap();
            hourhand3 = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand3, null)).getBitmap();
            hourhand4 = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand4, null)).getBitmap();
            hourhand4_upper = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand4_upper, null)).getBitmap();
            hourhand_ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand_glow, null)).getBitmap();
            hourhand2_ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand2_glow, null)).getBitmap();
            hourhand3_ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand3_glow, null)).getBitmap();
            hourhand4_ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.glow_hour_hand4, null)).getBitmap();
            hourhand_upper = ((BitmapDrawable) resources.getDrawable(R.drawable.hour_hand_upper, null)).getBitmap();
            mintuehand_upper = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand_upper, null)).getBitmap();
            mintuehand2 = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand2, null)).getBitmap();
            mintuehand3 = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand3, null)).getBitmap();
            mintuehand4 = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand4, null)).getBitmap();
            mintuehand4_upper = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand4_upper, null)).getBitmap();
            mintuehand_ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand_glow, null)).getBitmap();
            mintuehand2_ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand2_glow, null)).getBitmap();
            mintuehand3_ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.min_hand3_glow, null)).getBitmap();
            mintuehand4_ambient = ((BitmapDrawable) resources.getDrawable(R.drawable.glow_min_hand4, null)).getBitmap();
            sunriseicon = ((BitmapDrawable) resources.getDrawable(R.drawable.sunrise_icon, null)).getBitmap();
            sunseticon = ((BitmapDrawable) resources.getDrawable(R.drawable.sunset_icon, null)).getBitmap();
            sunriseicon_big = ((BitmapDrawable) resources.getDrawable(R.drawable.sunrise_big, null)).getBitmap();
            sunseticon_big = ((BitmapDrawable) resources.getDrawable(R.drawable.sunset_big, null)).getBitmap();
            humidityicon = ((BitmapDrawable) resources.getDrawable(R.drawable.humidity, null)).getBitmap();
            steps_img = ((BitmapDrawable) resources.getDrawable(R.drawable.run_icon, null)).getBitmap();
            distance_img = ((BitmapDrawable) resources.getDrawable(R.drawable.distance_icon_short, null)).getBitmap();
            calorie_img = ((BitmapDrawable) resources.getDrawable(R.drawable.calorie_icon_short, null)).getBitmap();
            Watch_Icon = ((BitmapDrawable) resources.getDrawable(R.drawable.watch_white, null)).getBitmap();
            Phone_icon = ((BitmapDrawable) resources.getDrawable(R.drawable.smartphone_white, null)).getBitmap();
            Back_button = ((BitmapDrawable) resources.getDrawable(R.drawable.back_button, null)).getBitmap();
            Steps_circle = ((BitmapDrawable) resources.getDrawable(R.drawable.round_circle_steps, null)).getBitmap();
            Steps_circle_indicator = ((BitmapDrawable) resources.getDrawable(R.drawable.steps_progress_indicator, null)).getBitmap();
            Steps_circle_indicator_shadow = ((BitmapDrawable) resources.getDrawable(R.drawable.steps_progress_indicator_shadow,null)).getBitmap();
            Mon = ((BitmapDrawable) resources.getDrawable(R.drawable.mon, null)).getBitmap();
            Tue = ((BitmapDrawable) resources.getDrawable(R.drawable.tue, null)).getBitmap();
            Wed = ((BitmapDrawable) resources.getDrawable(R.drawable.wed, null)).getBitmap();
            Thu = ((BitmapDrawable) resources.getDrawable(R.drawable.thur, null)).getBitmap();
            Fri = ((BitmapDrawable) resources.getDrawable(R.drawable.fri, null)).getBitmap();
            Sat = ((BitmapDrawable) resources.getDrawable(R.drawable.sat, null)).getBitmap();
            Sund = ((BitmapDrawable) resources.getDrawable(R.drawable.sund, null)).getBitmap();
            sun1 = ((BitmapDrawable) resources.getDrawable(R.drawable.sun, null)).getBitmap();
            partly_cloudy1 = ((BitmapDrawable) resources.getDrawable(R.drawable.partlycloud, null)).getBitmap();
            cloudy1 = ((BitmapDrawable) resources.getDrawable(R.drawable.cloud, null)).getBitmap();
            cloudy_night1 = ((BitmapDrawable) resources.getDrawable(R.drawable.cloud_night, null)).getBitmap();
            broken_cloud1 = ((BitmapDrawable) resources.getDrawable(R.drawable.broken_cloud, null)).getBitmap();
            showers1 = ((BitmapDrawable) resources.getDrawable(R.drawable.showrs, null)).getBitmap();
            thunderstorm1 = ((BitmapDrawable) resources.getDrawable(R.drawable.thunderstorm, null)).getBitmap();
            snow1 = ((BitmapDrawable) resources.getDrawable(R.drawable.snow, null)).getBitmap();
            night1 = ((BitmapDrawable) resources.getDrawable(R.drawable.night, null)).getBitmap();
            wind1 = ((BitmapDrawable) resources.getDrawable(R.drawable.mist, null)).getBitmap();
            wind_icon = ((BitmapDrawable) resources.getDrawable(R.drawable.wind_icon, null)).getBitmap();

            Hangout = ((BitmapDrawable)resources.getDrawable(R.drawable.hangout,null)).getBitmap();

            Google_Keep = ((BitmapDrawable)resources.getDrawable(R.drawable.googlekeep,null)).getBitmap();

            Google_Map = ((BitmapDrawable)resources.getDrawable(R.drawable.maps,null)).getBitmap();

            Alarm = ((BitmapDrawable)resources.getDrawable(R.drawable.alarm_clock,null)).getBitmap();
            Translate = ((BitmapDrawable)resources.getDrawable(R.drawable.google_translate,null)).getBitmap();
            Flash_light = ((BitmapDrawable)resources.getDrawable(R.drawable.flashlight,null)).getBitmap();
            Goolge_Fit = ((BitmapDrawable)resources.getDrawable(R.drawable.googlefit,null)).getBitmap();
            Timer = ((BitmapDrawable)resources.getDrawable(R.drawable.timer,null)).getBitmap();
            Google_Music = ((BitmapDrawable)resources.getDrawable(R.drawable.googlemusic,null)).getBitmap();
            Moto_Body = ((BitmapDrawable)resources.getDrawable(R.drawable.motobody,null)).getBitmap();
            Settings = ((BitmapDrawable)resources.getDrawable(R.drawable.settings,null)).getBitmap();
            Stopwatch = ((BitmapDrawable)resources.getDrawable(R.drawable.stopwatch,null)).getBitmap();
            Steps = ((BitmapDrawable)resources.getDrawable(R.drawable.steps,null)).getBitmap();
            Start_Icon = ((BitmapDrawable)resources.getDrawable(R.drawable.play,null)).getBitmap();
            Pause_Icon = ((BitmapDrawable)resources.getDrawable(R.drawable.pause,null)).getBitmap();
            Stop_Icon = ((BitmapDrawable)resources.getDrawable(R.drawable.stop,null)).getBitmap();

            mTouchTapPaint = new Paint();
            mTouchTapPaint.setAntiAlias(true);
            // 0x80 alpha makes this near-white tap marker about half transparent.
            mTouchTapPaint.setColor(0x80FEFEFE);

            // Black shadow with an 18 px blur, shifted 7 px down, behind the time text.
            mTimeTextPaint.setShadowLayer(18f, 0, 7f, Color.BLACK);



            mHeaderTextPaint.setColor(Color.WHITE);
            mHeaderTextPaint.setTextSize(22);

            mDetailTextPaint.setColor(Color.GRAY);
            mDetailTextPaint.setTextSize(22);


            // createTextPaint supplies the base paint, and the setARGB call right after overrides
            // its colour. Every Typeface.createFromAsset call here needs the named file in assets,
            // or it throws.
            mPaintOvel = createTextPaint(mIntractiveDateDigitColor);
            mPaintOvel.setARGB(250, 35, 199, 191);
            mPaintOvel.setFakeBoldText(true);
            mPaintOvel.setTypeface(Typeface.createFromAsset(getAssets(), "euro.ttf"));
            mPaintOvel.setTextSize(20f);
            mPaintOvel.setTextAlign(Paint.Align.CENTER);

            mPaintDetailovel = createTextPaint(mIntractiveDateDigitColor);
            mPaintDetailovel.setARGB(250, 35, 199, 191);
            mPaintDetailovel.setTypeface(Typeface.createFromAsset(getAssets(), "DIN Condensed Bold.ttf"));
            mPaintDetailovel.setTextSize(20f);
            mPaintDetailovel.setTextAlign(Paint.Align.CENTER);

            mPaintPhone = createTextPaint(mIntractiveDateDigitColor);
            mPaintPhone.setARGB(250, 255, 0, 2);
            mPaintPhone.setTypeface(Typeface.createFromAsset(getAssets(), "euro.ttf"));
            mPaintPhone.setTextSize(20f);
            mPaintPhone.setTextAlign(Paint.Align.CENTER);
            mPaintPhone.setFakeBoldText(true);

            mPaintBattery = createTextPaint(mIntractiveDateDigitColor);
            mPaintBattery.setARGB(250, 35, 199, 191);
            mPaintBattery.setTypeface(Typeface.createFromAsset(getAssets(), "euro.ttf"));
            mPaintBattery.setTextSize(20f);
            mPaintBattery.setTextAlign(Paint.Align.CENTER);
            mPaintBattery.setFakeBoldText(true);

            mPaint0 = createTextPaint(mIntractiveDateDigitColor);
            mPaint0.setARGB(250, 255, 0, 2);
            mPaint0.setTypeface(Typeface.createFromAsset(getAssets(), "euro.ttf"));
            mPaint0.setTextSize(20f);
            mPaint0.setTextAlign(Paint.Align.CENTER);
            mPaint0.setFakeBoldText(true);

            mPaint100 = createTextPaint(mIntractiveDateDigitColor);
            mPaint100.setARGB(250, 35, 199, 191);
            mPaint100.setTypeface(Typeface.createFromAsset(getAssets(), "euro.ttf"));
            mPaint100.setTextSize(20f);
            mPaint100.setTextAlign(Paint.Align.CENTER);
            mPaint100.setFakeBoldText(true);

            mPaintDate = createTextPaint(mIntractiveDateDigitColor);
            mPaintDate.setARGB(250, 255, 255, 255);
            mPaintDate.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintDate.setTextSize(20f);
            mPaintDate.setTextAlign(Paint.Align.CENTER);

            mPaintDate1 = createTextPaint(mIntractiveDateDigitColor);
            mPaintDate1.setARGB(250, 255, 255, 255);
            mPaintDate1.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintDate1.setTextSize(20f);
            mPaintDate1.setTextAlign(Paint.Align.CENTER);

            mPaintWeather_sun_Details = createTextPaint(mIntractiveDateDigitColor);
            mPaintWeather_sun_Details.setARGB(250, 250, 250, 250);
            mPaintWeather_sun_Details.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf"));
            mPaintWeather_sun_Details.setTextSize(15f);
            mPaintWeather_sun_Details.setTextAlign(Paint.Align.CENTER);

            mPaintWeather_wind_speed = createTextPaint(mIntractiveDateDigitColor);
            mPaintWeather_wind_speed.setARGB(250, 8, 8, 8);
            mPaintWeather_wind_speed.setTypeface(Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF"));
            mPaintWeather_wind_speed.setTextSize(10f);
            mPaintWeather_wind_speed.setTextAlign(Paint.Align.CENTER);

            mPaintWeather_Atmos_Text = createTextPaint(mIntractiveDateDigitColor);
            mPaintWeather_Atmos_Text.setARGB(250, 250, 250, 250);
            mPaintWeather_Atmos_Text.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
            mPaintWeather_Atmos_Text.setTextSize(15f);
            mPaintWeather_Atmos_Text.setTextAlign(Paint.Align.CENTER);

            mPaintWeather_Temp = createTextPaint(mIntractiveDateDigitColor);
            mPaintWeather_Temp.setARGB(250, 250, 250, 250);
            mPaintWeather_Temp.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintWeather_Temp.setTextSize(25f);
            mPaintWeather_Temp.setTextAlign(Paint.Align.CENTER);

            mPaintWeather_Temp_Digree = createTextPaint(mIntractiveDateDigitColor);
            mPaintWeather_Temp_Digree.setARGB(250, 250, 250, 250);
            mPaintWeather_Temp_Digree.setTypeface(Typeface.createFromAsset(getAssets(), "trans2.ttf"));
            mPaintWeather_Temp_Digree.setTextSize(10f);
            mPaintWeather_Temp_Digree.setShadowLayer(1.5f, -1f, 1f, Color.BLACK);
            mPaintWeather_Temp_Digree.setTextAlign(Paint.Align.CENTER);

            mPaintWeather_Max_Low_temp = createTextPaint(mIntractiveDateDigitColor);
            mPaintWeather_Max_Low_temp.setARGB(250, 250, 250, 250);
            mPaintWeather_Max_Low_temp.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf"));
            mPaintWeather_Max_Low_temp.setTextSize(15f);
            mPaintWeather_Max_Low_temp.setTextAlign(Paint.Align.CENTER);

            mPaintWeather_Max_Low_Sign = createTextPaint(mIntractiveDateDigitColor);
            mPaintWeather_Max_Low_Sign.setARGB(250, 254, 254, 254);
            mPaintWeather_Max_Low_Sign.setTypeface(Typeface.createFromAsset(getAssets(), "DSDIGI.TTF"));
            mPaintWeather_Max_Low_Sign.setTextSize(15f);
            mPaintWeather_Max_Low_Sign.setTextAlign(Paint.Align.CENTER);

            mPaintWeather_Max_Low_temp_digree = createTextPaint(mIntractiveDateDigitColor);
            mPaintWeather_Max_Low_temp_digree.setARGB(250, 8, 8, 8);
            mPaintWeather_Max_Low_temp_digree.setTypeface(Typeface.createFromAsset(getAssets(), "DSDIGI.TTF"));
            mPaintWeather_Max_Low_temp_digree.setTextSize(8f);
            mPaintWeather_Max_Low_temp_digree.setTextAlign(Paint.Align.CENTER);

            mPaintWatch_Battery_level = createTextPaint(mIntractiveDateDigitColor);
            mPaintWatch_Battery_level.setARGB(250, 250, 250, 250);
            mPaintWatch_Battery_level.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintWatch_Battery_level.setTextSize(10f);
            mPaintWatch_Battery_level.setTextAlign(Paint.Align.CENTER);

            mPaintPedometer_Details = createTextPaint(mIntractiveDateDigitColor);
            mPaintPedometer_Details.setARGB(255, 255, 255, 255);
            mPaintPedometer_Details.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintPedometer_Details.setTextSize(15f);
            mPaintPedometer_Details.setTextAlign(Paint.Align.CENTER);

            mPaintPedometer_Steps = createTextPaint(mIntractiveDateDigitColor);
            mPaintPedometer_Steps.setARGB(250, 250, 250, 250);
            mPaintPedometer_Steps.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintPedometer_Steps.setTextSize(20f);
            mPaintPedometer_Steps.setTextAlign(Paint.Align.CENTER);

            mPaintPedometer_Steps1 = createTextPaint(mIntractiveDateDigitColor);
            mPaintPedometer_Steps1.setARGB(250, 250, 250, 250);
            mPaintPedometer_Steps1.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintPedometer_Steps1.setTextSize(20f);
            mPaintPedometer_Steps1.setTextAlign(Paint.Align.LEFT);

            mPaintStopwatch_Start_Pause_Reset = createTextPaint(mIntractiveDateDigitColor);
            mPaintStopwatch_Start_Pause_Reset.setARGB(250, 35, 199, 191);
            mPaintStopwatch_Start_Pause_Reset.setTypeface(Typeface.createFromAsset(getAssets(), "euro.ttf"));
            mPaintStopwatch_Start_Pause_Reset.setTextSize(20f);
            mPaintStopwatch_Start_Pause_Reset.setTextAlign(Paint.Align.CENTER);

            mPaintStopwatch_Time = createTextPaint(mIntractiveDateDigitColor);
            mPaintStopwatch_Time.setARGB(250, 35, 199, 191);
            mPaintStopwatch_Time.setTypeface(Typeface.createFromAsset(getAssets(), "euro.ttf"));
            mPaintStopwatch_Time.setTextSize(40f);
            mPaintStopwatch_Time.setTextAlign(Paint.Align.CENTER);

            mPaintStopwatch_Milliseconds = createTextPaint(mIntractiveDateDigitColor);
            mPaintStopwatch_Milliseconds.setARGB(250, 35, 199, 191);
            mPaintStopwatch_Milliseconds.setTypeface(Typeface.createFromAsset(getAssets(), "euro.ttf"));
            mPaintStopwatch_Milliseconds.setTextSize(10f);
            mPaintStopwatch_Milliseconds.setTextAlign(Paint.Align.CENTER);

            mPaintAgenda_text = createTextPaint(mIntractiveDateDigitColor);
            mPaintAgenda_text.setARGB(250, 36, 36, 36);
            mPaintAgenda_text.setTypeface(Typeface.createFromAsset(getAssets(), "DSDIGI.TTF"));
            mPaintAgenda_text.setTextSize(10f);
            mPaintAgenda_text.setTextAlign(Paint.Align.CENTER);

            mPaintAgenda_No_Event_Found = createTextPaint(mIntractiveDateDigitColor);
            mPaintAgenda_No_Event_Found.setARGB(250, 250, 250, 250);
            mPaintAgenda_No_Event_Found.setTypeface(Typeface.createFromAsset(getAssets(), "transRoboticsExtendedBoldItalic.ttf"));
            mPaintAgenda_No_Event_Found.setTextSize(20f);
            mPaintAgenda_No_Event_Found.setShadowLayer(1.5f, -1f, 1f, Color.BLACK);
            mPaintAgenda_No_Event_Found.setTextAlign(Paint.Align.CENTER);

            mPaintAgenda_Events = createTextPaint(mIntractiveDateDigitColor);
            mPaintAgenda_Events.setARGB(250, 140, 140, 138);
            mPaintAgenda_Events.setTypeface(Typeface.createFromAsset(getAssets(), "DIN Condensed Bold.ttf"));
            mPaintAgenda_Events.setTextSize(15f);
            mPaintAgenda_Events.setTextAlign(Paint.Align.CENTER);


            mPaintAgenda_Events1 = createTextPaint(mIntractiveDateDigitColor);
            mPaintAgenda_Events1.setARGB(250, 208, 208, 208);
            mPaintAgenda_Events1.setTypeface(Typeface.createFromAsset(getAssets(), "DIN Condensed Bold.ttf"));
            mPaintAgenda_Events1.setTextSize(15f);
            mPaintAgenda_Events1.setTextAlign(Paint.Align.CENTER);

            mPaintDigital_time_Min = createTextPaint(mIntractiveDateDigitColor);
            mPaintDigital_time_Min.setARGB(250, 140, 140, 138);
            mPaintDigital_time_Min.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf"));
            mPaintDigital_time_Min.setTextAlign(Paint.Align.CENTER);

            mPaintDigital_time_Hour = createTextPaint(mIntractiveDateDigitColor);
            mPaintDigital_time_Hour.setARGB(255, 255, 255, 255);
            mPaintDigital_time_Hour.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintDigital_time_Hour.setTextAlign(Paint.Align.CENTER);

            mPaintDigital_time_Seconds = createTextPaint(mIntractiveDateDigitColor);
            mPaintDigital_time_Seconds.setARGB(250, 240, 240, 240);
            mPaintDigital_time_Seconds.setTypeface(Typeface.createFromAsset(getAssets(), "transRoboticsExtendedBoldItalic.ttf"));
            mPaintDigital_time_Seconds.setTextSize(15f);
            mPaintDigital_time_Seconds.setShadowLayer(1.5f, -1f, 1f, Color.BLACK);
            mPaintDigital_time_Seconds.setTextAlign(Paint.Align.CENTER);

            mPaintDigital_time_AM_PM = createTextPaint(mIntractiveDateDigitColor);
            mPaintDigital_time_AM_PM.setARGB(250, 8, 8, 8);
            mPaintDigital_time_AM_PM.setTypeface(Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF"));
            mPaintDigital_time_AM_PM.setTextAlign(Paint.Align.CENTER);

            mPaintCompass_Text = createTextPaint(mIntractiveDateDigitColor);
            mPaintCompass_Text.setARGB(250, 5, 199, 191);
            mPaintCompass_Text.setFakeBoldText(true);
            mPaintCompass_Text.setTypeface(Typeface.createFromAsset(getAssets(), "octinStencil.ttf"));
            mPaintCompass_Text.setTextAlign(Paint.Align.CENTER);


            // SRC_ATOP paints the chosen colour only where the bitmap already has pixels, keeping
            // the bitmap's alpha. This tints a shape without filling its transparent background.
            colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(Red1,Green1,blue1), PorterDuff.Mode.SRC_ATOP);
            colorfilter_rgb1_ambient = new PorterDuffColorFilter(Color.rgb(Red1_ambient,Green1_ambient,blue1_ambient), PorterDuff.Mode.SRC_ATOP);
            colorfilter_rgb = new PorterDuffColorFilter(Color.rgb(140,140,138), PorterDuff.Mode.SRC_ATOP);
            // Filtering smooths bitmaps when they are scaled or rotated, as hands are when drawn
            // at an angle.
            ColorFilterRGB1 = new Paint();
            ColorFilterRGB1.setFilterBitmap(true);
            ColorFilterRGB1.setColorFilter(colorfilter_rgb1);
            ColorFilterRGB = new Paint();
            ColorFilterRGB.setFilterBitmap(true);
            ColorFilterRGB.setColorFilter(colorfilter_rgb1);
            ColorFilterRGB1_ambient = new Paint();
            ColorFilterRGB1_ambient.setFilterBitmap(true);
            ColorFilterRGB1_ambient.setColorFilter(colorfilter_rgb1_ambient);

            name = createTextPaint(mIntractiveDateDigitColor);
            name.setARGB(200, 255, 255, 80);
            name.setTypeface(Typeface.createFromAsset(getAssets(),"euro.ttf"));
            name.setTextSize(29f);
            name.setFakeBoldText(true);
            name.setTextAlign(Paint.Align.CENTER);

            whiteovel = new Paint();
            // A 40 px stroke only matters when the paint is drawn in stroke style.
            whiteovel.setStrokeWidth(40);
            whiteovel.setAntiAlias(true);

            hourovel = new Paint();
            hourovel.setStrokeWidth(40);
            hourovel.setAntiAlias(true);

            minovel = new Paint();
            minovel.setStrokeWidth(40);
            minovel.setAntiAlias(true);

            Paintcolorred = new Paint();
            Paintcolorred.setARGB(255,255,0,2);
            Paintcolorred.setStrokeWidth(10);
            Paintcolorred.setAntiAlias(true);
            mFilterPaint = new Paint();
            mFilterPaint.setFilterBitmap(true);

            scaledmFilterPaint = new Paint();
            scaledmFilterPaint.setFilterBitmap(true);

            // With filtering off, scaled pixels are sampled without blending, so edges stay hard.
            lowbitfilerpaint = new Paint();
            lowbitfilerpaint.setFilterBitmap(false);

            mTouchCoordinateX = 0;
            mTouchCoordinateX = 0;
        }

    }

}
