package com.priteren.fusion.interactive.watchface;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.AlarmClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.WindowInsets;
import android.widget.Button;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.priteren.fusion.interactive.watchface.settings.ConfigMainActivity;
import com.priteren.fusion.interactive.watchface.settings.WeatherActivity;
import com.priteren.fusion.interactive.watchface.weather.LocationActivity;
import com.priteren.fusion.interactive.watchface.weather.ManualLocation;
import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watch face service whose engines draw on a canvas. The static fields below are shared by every
 * Engine in the process, while each Engine keeps its own instance state.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {

    private static final String TAG = "AnalogWatchFaceService";

    /**
     * The four IDs are 0 to 3 on purpose. Each one doubles as the row index into
     * COMPLICATION_SUPPORTED_TYPES, so renumbering them breaks the lookup in
     * getSupportedComplicationTypes.
     */
    private static final int LEFT_COMPLICATION_ID = 0;
    private static final int RIGHT_COMPLICATION_ID = 1;
    private static final int TOP_COMPLICATION_ID = 2;
    private static final int BOTTOM_COMPLICATION_ID = 3;

    /**
     * Lists the IDs in the same order as the rows of COMPLICATION_SUPPORTED_TYPES: left, right,
     * top, bottom. Keep the two in step when a slot is added or moved.
     */
    private static final int[] COMPLICATION_IDS = {
            LEFT_COMPLICATION_ID, RIGHT_COMPLICATION_ID, TOP_COMPLICATION_ID, BOTTOM_COMPLICATION_ID};

    // Supported data types for each of the four complications.
    private static final int[][] COMPLICATION_SUPPORTED_TYPES = {
            {
                    ComplicationData.TYPE_RANGED_VALUE,
                    ComplicationData.TYPE_ICON,
                    ComplicationData.TYPE_SHORT_TEXT,
                    ComplicationData.TYPE_SMALL_IMAGE
            },
            {
                    ComplicationData.TYPE_RANGED_VALUE,
                    ComplicationData.TYPE_ICON,
                    ComplicationData.TYPE_SHORT_TEXT,
                    ComplicationData.TYPE_SMALL_IMAGE
            },
            {
                    ComplicationData.TYPE_RANGED_VALUE,
                    ComplicationData.TYPE_ICON,
                    ComplicationData.TYPE_SHORT_TEXT,
                    ComplicationData.TYPE_SMALL_IMAGE
            },
            {
                    ComplicationData.TYPE_RANGED_VALUE,
                    ComplicationData.TYPE_ICON,
                    ComplicationData.TYPE_SHORT_TEXT,
                    ComplicationData.TYPE_SMALL_IMAGE
            }

    };

    private static final int TOUCH_CIRCLE_RADIUS = 40;

    protected boolean isRound;
    int mChinSize;
    int b = 0;


    /**
     * Created once when the class loads and reused by every engine.
     */
    private static final Typeface NORMAL_TYPEFACE =
            Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

    /**
     * These weather values are static, so every engine reads the same copy. The placeholders "0",
     * "Null" and "?" are real strings, not null references, so they can be drawn before any
     * weather data has arrived.
     */
    static String Temp3 = "0";
    static String fTemp3 = "0";
    static String Text3 = "0";
    static String fLowTemp3 = "0";
    static String LowTemp3 = "0";
    static String fMaxTemp3 = "0";
    static String MaxTemp3 = "0";
    static String windspeed3 = "0";
    static String AtmosText = "Null";
    static String SunSet = "?";
    static String SunRise = "?";
    static String Humidity = "?";

    //Battery Percentage Use
    public static String mSmartphoneLevel = "00";
    /**
     * Shown until a real reading replaces it. The phone level above starts as "00".
     */
    public static String mWatchLevel = "50";


    /**
     * Every call builds a fresh Engine. Instance state starts over, but the static fields of this
     * class carry across.
     */
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
    /**
     * 1000 ms means one tick a second, which is enough for a stepping second hand.
     */
    private static final long INTERACTIVE_UPDATE_RATE_MS_NORMAL = 1000L;
    /**
     * 30 ms gives about 33 ticks a second, so a sweeping second hand looks smooth at the cost of
     * more redraws.
     */
    private static final long INTERACTIVE_UPDATE_RATE_MS_SMOOTH_SECONDS = 30L;
    /**
     * This is public, static and mutable, so any code can switch the rate, and the change applies
     * to every engine at once. It starts at the one-second rate.
     */
    public static long INTERACTIVE_UPDATE_RATE_MS = INTERACTIVE_UPDATE_RATE_MS_NORMAL;

    /**
     * Maps a config screen location to its complication ID. A location that no case handles gives
     * -1, so callers must treat -1 as "no slot". Passing a null location throws before any case is
     * reached.
     */
    static int getComplicationId(
            ComplicationConfigActivity.ComplicationLocation complicationLocation) {


        int complicationId = -1;
        switch (complicationLocation) {
            case LEFT:
                complicationId = LEFT_COMPLICATION_ID;
                break;
            case RIGHT:
                complicationId = RIGHT_COMPLICATION_ID;
                break;
            case TOP:
                complicationId = TOP_COMPLICATION_ID;
                break;
            case BOTTOM:
                complicationId = BOTTOM_COMPLICATION_ID;
                break;
        }
        return complicationId;
    }

    // Returns array of complications that are included in preference configuration activity.
    static int[] getComplicationIds() {
        // Returns the shared array itself rather than a copy. A caller that writes into it changes
        // the IDs for everyone.
        return COMPLICATION_IDS;
    }

    // Returns array of supported complication data types for given complication.
    static int[] getSupportedComplicationTypes(
            ComplicationConfigActivity.ComplicationLocation complicationLocation) {
        // Starts empty, so a location that no case handles yields a zero-length array instead of
        // null.
        int[] supportedTypes = {};
        switch (complicationLocation) {
            case LEFT:
                // Each row index here must equal the ID that getComplicationId gives for the same
                // location.
                supportedTypes = COMPLICATION_SUPPORTED_TYPES[0];
                break;
            case RIGHT:
                supportedTypes = COMPLICATION_SUPPORTED_TYPES[1];
                break;
            case TOP:
                supportedTypes = COMPLICATION_SUPPORTED_TYPES[2];
                break;
            case BOTTOM:
                supportedTypes = COMPLICATION_SUPPORTED_TYPES[3];
                break;

        }
        // The returned row is the shared static array, not a copy, so it must not be modified.
        return supportedTypes;
    }

    /**
     * Engine that draws the face. It also receives GoogleApiClient connection events, and it
     * receives the daily fitness totals as a ResultCallback.
     */
    private class Engine extends CanvasWatchFaceService.Engine implements
            GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
            ResultCallback<DailyTotalResult>{

        /**
         * Shadows the outer TAG, so log calls inside Engine use this value.
         */
        private static final String TAG = "StepCountWatchFace";

        static final int MSG_UPDATE_TIME = 0;
        static final int MSG_LOAD_MEETINGS = 0;

        static final int BACKGROUND_COLOR = Color.BLACK;
        static final int HEADER_TEXT_COLOR = Color.WHITE;
        static final int DETAIL_TEXT_COLOR = Color.GRAY;
        static final int HEADER_TEXT_SIZE = 22;
        static final int DETAIL_TEXT_SIZE = 22;
        static final int DETAIL_TEXT_PADDING = 24;
        static final int HEADER_TITLE_INDENT = 64;
        /**
         * 255 is fully opaque.
         */
        static final int NORMAL_ALPHA = 255;
        /**
         * 100 out of 255 is about 39% opacity.
         */
        static final int MUTE_ALPHA = 100;
        /**
         * Cast to float once here so the angle math that uses it stays in float. The value is
         * about 6.2831855.
         */
        static final float TWO_PI = (float) (2 * Math.PI);

        Calendar mCalendar;
        int milesforif;
        MediaPlayer touch_sound;
        MediaPlayer hourly_sound;
        int stepreseter = 0;
        int second_meter_switcher2;
        int first_meter_switcher2;
        int third_meter_switcher2;
        int millisecondstopwatch2;
        int watchbatteryshow2;
        int phonebatteryshow2;
        int shortpeekcard2;
        int fullcolorambientmode2;
        int hidepeekcardinambientmode2;
        int peekcardPeekOpacityMode;
        int colorback2 = 0;
        boolean UpdateActivator;

        boolean mMute;
        float xoffset;
        float yoffset;


        //App Launcher Shortcuts

        Bitmap Shortcut_one;
        String Shortcut_package_name_one;
        String Shortcut_one_name;

        Bitmap Shortcut_two;
        String Shortcut_package_name_two;
        String Shortcut_two_name;

        Bitmap Shortcut_three;
        String Shortcut_package_name_three;
        String Shortcut_three_name;

        Bitmap Shortcut_four;
        String Shortcut_package_name_four;
        String Shortcut_four_name;

        Bitmap Shortcut_five;
        String Shortcut_package_name_five;
        String Shortcut_five_name;

        Bitmap Shortcut_six;
        String Shortcut_package_name_six;
        String Shortcut_six_name;

        Bitmap Shortcut_seven;
        String Shortcut_package_name_seven;
        String Shortcut_seven_name;


        int colrset1;

        boolean mLowBitAmbient;
        /**
         * Boxed Boolean that starts at false rather than null, so unboxing it before the first
         * property update cannot throw.
         */
        private Boolean mPropLowBitAmbient = false;



        int hidepeekcardinambientmode;
        int fontswitcher;
        int fontswitcher2;
        int Detail_Switcher;
        int Touchintractiveswitcher;
        int Touchpedometerswitcher;
        int Touchdistanceswitcher;
        int Screen_Time_Switcher;
        int gravity;
        int okgooglegravity;
        int leadingzero;
        int leadingzero2;
        int second_meter_switcher;
        int first_meter_switcher;
        int third_meter_switcher;

        int pedometerswitcher;
        int featureswitcher;
        int phonebatteryshow;
        int watchbatteryshow;
        int transparentbar;
        int peekcardinambientmode;
        int peekcardmode;
        int transparentpeekcard;
        int transparentpeekcard2;
        int shortpeekcard;
        int dig;
        int dig1;
        int t12hours;
        int t24hours;
        int twntmintues;

        int batteryswitcher;
        int Touchfeatureswitcher = 1;
        int Touch_Detail_Switcher = 1;
        int Touchstopwatchswitcher = 1;
        int Touchweatherswitcher = 1;
        int TouchAppLauncher = 1;
        int Touchagendaswitcher = 1;
        int Touchbatteryswitcher = 1;
        int colorback = 0;
        int Touchcolorback = 1;
        int stopwatchswitcher = 0;
        int weatherswitcher = 0;
        int appaluncher = 0;
        int agendaswitcher = 0;
        int distanceswitcher = 0;
        int event2 = 0;
        int compasson;
        int stopwatchanimation;
        int stopwatchanimation2;
        float hourss;
        float minutess;
        float secondss;
        int millisecondstopwatch;
        int startstopreset;
        int stopwatchon;
        int Left_Complication;
        int Top_Complication;
        int Right_Complication;
        int Bottom_Complication;

        // Stopwatch state
        int secs2 = 0;
        int mins2 = 0;
        int milliseconds2 = 0;
        /**
         * A new engine starts with the stopwatch stopped and every counter at zero.
         */
        private boolean isRunning = false;
        private long startTime = 0L;
        private long timeSwap = 0L;
        private long updatedTime = 0L;
        private long timeInMilliseconds = 0L;
        private Runnable timerUpdater;

        int dates;
        int month;
        int weekday;
        String Temp;
        String fTemp;
        String LowTemp;
        String fLowTemp;
        String MaxTemp;
        String fMaxTemp;
        String Icon;
        String day0lowtemp;
        String day0hightemp;
        String day0day;

        String day1date;
        String day1code;
        String day1day;
        String day1hightemp;
        String day1hightempf;
        String day1lowtemp;
        String day1lowtempf;
        String day1text;

        String day2date;
        String day2code;
        String day2day;
        String day2hightemp;
        String day2hightempf;
        String day2lowtemp;
        String day2lowtempf;
        String day2text;

        String day3date;
        String day3code;
        String day3day;
        String day3hightemp;
        String day3hightempf;
        String day3lowtemp;
        String day3lowtempf;
        String day3text;

        String day4date;
        String day4code;
        String day4day;
        String day4hightemp;
        String day4hightempf;
        String day4lowtemp;
        String day4lowtempf;
        String day4text;

        String used12hours;
        String used24hours;
        String used24hours1;
        String usedtwntymintues;


        float Digital_time_Hours_X_offset;
        float Digital_time_Hours_Y_offset;
        float Digital_time_AM_PM_X_offset;
        float Digital_time_AM_PM_Y_offset;
        float Weather_Temp_X_offset;
        float Weather_Temp_Y_offset;
        float digitaltimetextsize;
        float weather_radius;
        float weather_radius2;
        float weather_radius3;

        protected float mAMXOffset;
        protected float mAMYOffset;
        protected float mTimeXOffset;
        protected float mTimeYOffset;


        String Calorie_Goal;
        String Steps_Goal;
        String Distance_Goal;

        float customsize;
        int customwidth;
        int customheight;
        float customcenterx;
        float customcentery;

        int Colors;
        int Red;
        int Green;
        int blue;

        int Colors1;
        int Red1;
        int Green1;
        int blue1;

        int Colors_ambient;
        int Red_ambient;
        int Green_ambient;
        int blue_ambient;

        int Colors1_ambient;
        int Red1_ambient;
        int Green1_ambient;
        int blue1_ambient;

        ColorFilter colorfilter_White;
        ColorFilter colorfilter_rgb;
        ColorFilter colorfilter_rgb1;
        ColorFilter colorfilter_rgb_ambient;
        ColorFilter colorfilter_rgb1_ambient;

        GoogleApiClient googleClient;

        String windspeed;
        String shumidity;
        String ssunrise;
        String ssunset;
        String three;
        String city3;
        String two;
        String four;
        String one;

        Bitmap menu_icon;
        Bitmap scaled_menu_icon;
        Bitmap compassbitmap;
        Bitmap compassbitmap1;
        Bitmap scaledcompass1;

        protected PowerManager.WakeLock mWakeLock;
        protected PowerManager.WakeLock wl;

        private boolean mAmbient;

        int Background_switcher;

        /**
         * Written in milliseconds: 20 × 60 × 1000 = 1,200,000 ms, which is 20 minutes.
         */
        static final int EVENT_START_CUTOFF = 20 * 60 * 1000;


        /**
         * Name of the SharedPreferences file that holds the settings. Renaming it loses settings
         * that were saved earlier.
         */
        public static final String MyPREFERENCES = "settings" ;
        public static final String MyPREFERENCESName = "Name" ;

        /**
         * Name of the SharedPreferences file that holds weather data. The same rule about renaming
         * applies.
         */
        public static final String WeatherPREFERENCES = "weather" ;

        SharedPreferences sharedpreferencesSettings;
        SharedPreferences sharedpreferencesName;

        SharedPreferences weathersharedpreferences;

        String Name = "MARINE DIGITAL";


        /*
         * Hour and minute hand bitmaps.
         */
        Bitmap hourhand;
        Bitmap mintuehand;
        Bitmap hourhand_ambient;
        Bitmap mintuehand_ambient;
        Bitmap secondhand;
        Bitmap secondhand_shadow;
        Bitmap Center_round_dot;
        Bitmap Center_round_dot_amnient;
        Bitmap hourhand_upper;
        Bitmap mintuehand_upper;

        Bitmap hourhand2;
        Bitmap mintuehand2;
        Bitmap hourhand2_ambient;
        Bitmap mintuehand2_ambient;

        Bitmap hourhand3;
        Bitmap mintuehand3;
        Bitmap hourhand3_ambient;
        Bitmap mintuehand3_ambient;

        Bitmap hourhand4;
        Bitmap mintuehand4;
        Bitmap hourhand4_ambient;
        Bitmap mintuehand4_ambient;
        Bitmap secondhand4;
        Bitmap secondhand4_shadow;
        Bitmap secondhand4_upper_center;
        Bitmap hourhand4_upper;
        Bitmap mintuehand4_upper;

        Bitmap scaledsecondhand;
        Bitmap scaledsecondhand_shadow;
        Bitmap scaledhourhand;
        Bitmap scaledmintuehand;

        Bitmap batteryhand;
        Bitmap batteryhandcenter;
        Bitmap batteryhandshadow;
        Bitmap scaledbatteryhand;

        Bitmap background;
        Bitmap background1;
        Bitmap background2;
        Bitmap background3;
        Bitmap background4;
        Bitmap background5;
        Bitmap background6;
        Bitmap background7;
        Bitmap background8;
        Bitmap background9;
        Bitmap background10;
        Bitmap background11;
        Bitmap background12;
        Bitmap background13;
        Bitmap background14;

        Bitmap scaledbackground;
        Bitmap scaledbackground1;
        Bitmap scaledbackground2;
        Bitmap scaledbackground3;
        Bitmap scaledbackground4;
        Bitmap scaledbackground5;
        Bitmap scaledbackground6;
        Bitmap scaledbackground7;
        Bitmap scaledbackground8;
        Bitmap scaledbackground9;
        Bitmap scaledbackground10;
        Bitmap scaledbackground11;
        Bitmap scaledbackground12;
        Bitmap scaledbackground13;
        Bitmap scaledbackground14;

        Bitmap Back_button;
        Bitmap Settings;
        Bitmap Scaled_Settings;

        Bitmap Moto_Body;
        Bitmap Scaled_Moto_Body;
        Bitmap Middle_lines;
        Bitmap Middle_lines_Ambient;
        Bitmap Scaled_Middle_lines;
        Bitmap Scaled_Middle_lines_Ambient;
        Bitmap Flash_light;
        Bitmap Scaled_Flash_light;
        Bitmap Google_Map;
        Bitmap Scaled_Google_Map;
        Bitmap Hangout;
        Bitmap Scaled_Hangout;
        Bitmap Google_Keep;
        Bitmap Scaled_Google_Keep;
        Bitmap Google_Music;
        Bitmap Scaled_Google_Music;
        Bitmap Goolge_Fit;
        Bitmap Scaled_Goolge_Fit;
        Bitmap Translate;
        Bitmap Scaled_Translate;
        Bitmap Agenda;
        Bitmap Scaled_Agenda;
        Bitmap Pause_Icon;
        Bitmap Scaled_Pause_Icon;

        Bitmap partly_cloudy1;
        Bitmap cloudy1;
        Bitmap cloudy_night1;
        Bitmap broken_cloud1;
        Bitmap snow1;
        Bitmap thunderstorm1;
        Bitmap showers1;
        Bitmap sun1;
        Bitmap night1;
        Bitmap wind1;
        Bitmap wind_icon;

        Bitmap scaledpartly_cloudy1;
        Bitmap scaledcloudy1;
        Bitmap scaledcloudy_night1;
        Bitmap scaledbroken_cloud1;
        Bitmap scaledsnow1;
        Bitmap scaledthunderstorm1;
        Bitmap scaledshowers1;
        Bitmap scaledsun1;
        Bitmap scalednight1;
        Bitmap scaledwind1;
        Bitmap scaledwind_icon;

        Bitmap humidity;
        Bitmap humidityicon;
        Bitmap sunrise;
        Bitmap sunriseicon;
        Bitmap sunriseicon_big;
        Bitmap Scaled_sunriseicon_big;
        Bitmap sunset;
        Bitmap sunseticon;
        Bitmap sunseticon_big;
        Bitmap Scaled_sunseticon_big;

        Bitmap ScaledMarker;
        Bitmap ScaledMarker_Ambient;
        Bitmap ScaledMarker_Square;
        Bitmap ScaledMarker_Square_Ambient;
        Bitmap ScaledMarker_No_Detail;
        Bitmap ScaledMarker_Square_No_Detail;
        Bitmap ScaledMarker_agenda;
        Bitmap ScaledMarker_Square_Agenda;
        Bitmap ScaledMarker_back;
        Bitmap ScaledMarker_Square_back;
        Bitmap ScaledMarker_Drawer;
        Bitmap ScaledMarker_Square_Drawer;

        Bitmap Marker;
        Bitmap Marker_Ambient;
        Bitmap Marker_Square;
        Bitmap Marker_Square_Ambient;
        Bitmap Marker_No_Detail;
        Bitmap Marker_Square_No_Detail;
        Bitmap Marker_agenda;
        Bitmap Marker_Square_Agenda;
        Bitmap Marker_back;
        Bitmap Marker_Square_back;
        Bitmap Marker_Drawer;
        Bitmap Marker_Square_Drawer;

        Bitmap Start_Icon;
        Bitmap Scaled_Start_Icon;
        Bitmap Stop_Icon;
        Bitmap Scaled_Stop_Icon;

        Bitmap Alarm;
        Bitmap Scaled_Alarm;
        Bitmap Stopwatch;
        Bitmap Timer;

        Bitmap Dual_battery;
        Bitmap Watch_Icon;
        Bitmap Scaled_Watch_Icon;
        Bitmap Phone_icon;
        Bitmap Scaled_Phone_Icon;

        Bitmap Scaled_Find_My_Phone;

        Bitmap Gear3;
        Bitmap Gear3_normal;
        Bitmap lock_close_img;
        Bitmap lock_open_img;

        // Weekday bitmaps
        Bitmap Mon;
        Bitmap Tue;
        Bitmap Wed;
        Bitmap Thu;
        Bitmap Fri;
        Bitmap Sat;
        Bitmap Sund;

        // Pedometer bitmaps
        Bitmap Steps;
        Bitmap Steps_circle;
        Bitmap Steps_circle_indicator;
        Bitmap Steps_circle_indicator_shadow;
        Bitmap steps_img;
        Bitmap Scaledsteps_img;
        Bitmap calorie_img;
        Bitmap Scaled_calorie_img;
        Bitmap distance_img;
        Bitmap Scaled_distance_img;

        Paint Battery;
        Paint ColorFilterRGB;
        Paint ColorFilterRGB1;
        Paint ColorFilterRGB_ambient;
        Paint ColorFilterRGB1_ambient;
        Paint Paintcolorred;
        Paint date;
        Paint date_low;
        Paint hourovel;
        Paint minovel;
        Paint whiteovel;
        Paint name;
        Paint mPaint0;
        Paint mPaint100;
        Paint mPaintAgenda_Events;
        Paint mPaintAgenda_Events1;
        Paint mPaintAgenda_No_Event_Found;
        Paint mPaintAgenda_text;
        Paint mPaintBattery;
        Paint mPaintCompass_Text;
        Paint mPaintDate;
        Paint mPaintDate1;
        Paint mPaintDate2;
        Paint mPaintDetailovel;
        Paint mPaintDigital_time_AM_PM;
        Paint mPaintDigital_time_Hour;
        Paint mPaintDigital_time_Min;
        Paint mPaintDigital_time_Seconds;
        Paint mPaintOvel;
        Paint mPaintPedometer_Details;
        Paint mPaintPedometer_Steps;
        Paint mPaintPedometer_Steps1;
        Paint mPaintPhone;
        Paint mPaintStopwatch_Milliseconds;
        Paint mPaintStopwatch_Start_Pause_Reset;
        Paint mPaintStopwatch_Time;
        Paint mPaintWatch_Battery_level;
        Paint mPaintWeather_Atmos_Text;
        Paint mPaintWeather_Max_Low_Sign;
        Paint mPaintWeather_Max_Low_temp;
        Paint mPaintWeather_Max_Low_temp_digree;
        Paint mPaintWeather_Temp;
        Paint mPaintWeather_Temp_Digree;
        Paint mPaintWeather_sun_Details;
        Paint mPaintWeather_wind_speed;
        Paint phone_btry_Used_color_paint;
        Paint phone_btry_primarycolor_paint;
        Paint phone_btry_seconderycolor_paint;
        Paint watch_btry_Used_color_paint;
        Paint watch_btry_primarycolor_paint;
        Paint watch_btry_seconderycolor_paint;

        /**
         * These are final and created once per engine, so each engine keeps its own paint objects.
         * Only their properties are changed afterwards.
         */
        final TextPaint mDateTextPaint = new TextPaint();
        final TextPaint mTimeTextPaint = new TextPaint();
        final TextPaint mHeaderTextPaint = new TextPaint();
        final TextPaint mDetailTextPaint = new TextPaint();
        /**
         * Uses a 12-hour clock with a leading zero and a colon before the AM/PM marker. For
         * example, five past nine in the evening prints as "09:05:PM". SimpleDateFormat is not
         * thread-safe, so each engine keeps its own instance.
         */
        final DateFormat mFormatTime = new SimpleDateFormat("hh:mm:a");
        /**
         * Prints the abbreviated month name, then the day of the month with no leading zero, in
         * the default locale.
         */
        final SimpleDateFormat mFormatDate = new SimpleDateFormat("MMM d");

        private float mEventLineAngleOffset = 0.0F;

        private AsyncTask<Void, Void, Boolean> mLoadMeetingsTask;

        AlarmManager mChimeAlarmManager;
        PendingIntent mChimePendingIntent;

        Runnable updateTimerMethod;

        // User interaction helpers.
        private int mTouchCoordinateX;
        private int mTouchCoordinateY;
        private float touchX_left;
        private float touchY_left;
        private float touchX_top;
        private float touchY_top;
        private float touchX_right;
        private float touchY_right;
        private float touchX_bottom;
        private float touchY_bottom;
        private float touchX_lock;
        private float touchY_lock;
        private float touchX_stopwatch;
        private float touchY_stopwatch;
        private float touchX;
        private float touchY;
        private boolean showTouchCircle;
        /**
         * Boxed Boolean that starts at false rather than null.
         */
        private Boolean mIsRound = false;
        Paint mTouchTapPaint;
        private boolean mLocationPermissionApproved;
        private boolean mDistanceRequested;
        private boolean mStepsRequested;
        private Button pauseButton;
        private Button startButton;
        /**
         * A Handler built with no arguments binds to the looper of the thread that constructs the
         * Engine, so any Runnable posted to it runs on that thread.
         */
        private Handler handler = new Handler();

        private Paint mFilterPaint;
        private Paint scaledmFilterPaint;
        private Paint lowbitfilerpaint;
        //Battery Percentage Use
        private BroadcastReceiver mBatteryLevelReceiver;


        private Path mArc;

        /* maps complication id to its current complication data */
        private SparseArray<ComplicationData> mActiveComplicationDataSparseArray;

        /* maps complication id to the ComplicationDrawable that renders it */
        private SparseArray<ComplicationDrawable> mComplicationDrawableSparseArray;

        /**
         * Starts as an empty list, never null, so it can be iterated before any events have been
         * loaded.
         */
        List<CalendarEvent> events = new ArrayList<>();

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
        // The four local receivers onCreate registers, kept so that onDestroy can unregister them.
        BroadcastReceiver settingsReceiver, displayReceiver, colourReceiver, phoneBatteryReceiver;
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
                    case MSG_UPDATE_TIME:
                        if (Log.isLoggable(TAG, Log.VERBOSE)) {
                            Log.v(TAG, "updating time");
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
                            mUpdateTimeHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delayMs);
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

        /**
         * Setup order matters here. Preferences are opened before anything reads them, the chime
         * receiver is registered before its alarm, and saved settings are loaded before the
         * distance text that depends on distanceswitcher.
         */
        @Override
        public void onCreate(SurfaceHolder holder) {
            // The tag is under the 23-character limit that isLoggable enforces on older releases.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "onCreate");
            }

            // Complications are only set up on API 24 (N) and later. Older releases skip them
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                initializeComplications();
            }

            super.onCreate(holder);

            weathersharedpreferences = getSharedPreferences(WeatherPREFERENCES,MODE_PRIVATE);
            sharedpreferencesSettings = getSharedPreferences(MyPREFERENCES,MODE_PRIVATE);
            sharedpreferencesName = getSharedPreferences(MyPREFERENCESName,MODE_PRIVATE);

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
            // The Handler is bound to the thread that runs onCreate, so the service starts run
            // there about 400 ms later.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(AnalogWatchFaceService.this, BatteryListnerService.class);
                    startService(i);
                    Intent intent = new Intent(AnalogWatchFaceService.this, WearMessageService.class);
                    startService(intent);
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
                            SharedPreferences sharedpreferencesSettings = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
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
            
            colrset1 = sharedpreferencesSettings.getInt("colr1", -1310464);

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
            digiclockswitcher = sharedpreferencesSettings.getInt("digitalclocklta",1);
            leadingzero = sharedpreferencesSettings.getInt("leadingzerolta", 0);
            celsiusswitcher = sharedpreferencesSettings.getInt("TempSwitch",0);

            // There are four local broadcasts, one per action string. This one reloads nearly all
            // settings and re-applies the screen-on timer. The next reloads display toggles, the
            // third the colours, and the fourth the phone battery level.
            LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).registerReceiver(settingsReceiver = new BroadcastReceiver() {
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
                            updateDistanceAndCalories();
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
            LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).registerReceiver(displayReceiver = new BroadcastReceiver() {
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
            LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).registerReceiver(colourReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try{
                        if (intent.getStringExtra("UpdateActivator").equals("True")){

                            updateTimer();
                            Red1 = sharedpreferencesSettings.getInt("RED1",251);
                            Green1 = sharedpreferencesSettings.getInt("GREEN1",6);
                            blue1 = sharedpreferencesSettings.getInt("BLUE1",1);
                            colrset1 = sharedpreferencesSettings.getInt("colr1", -1310464);
                          

                        }
                    }catch(Exception e){

                    }
                }
            }, new IntentFilter("com.example.digitalswag.watchface.AnalogWatchFaceService2"));

            // This reload copies the phone battery level into the shared static field.
            LocalBroadcastManager.getInstance(AnalogWatchFaceService.this).registerReceiver(phoneBatteryReceiver = new BroadcastReceiver() {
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
            updateDistanceAndCalories();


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



            mHeaderTextPaint.setColor(HEADER_TEXT_COLOR);
            mHeaderTextPaint.setTextSize(HEADER_TEXT_SIZE);

            mDetailTextPaint.setColor(DETAIL_TEXT_COLOR);
            mDetailTextPaint.setTextSize(DETAIL_TEXT_SIZE);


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
            ColorFilterRGB.setColorFilter(colorfilter_rgb);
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

        private void initializeComplications() {
            Log.d(TAG, "initializeComplications()");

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
            mComplicationDrawableSparseArray.put(LEFT_COMPLICATION_ID, leftComplicationDrawable);
            mComplicationDrawableSparseArray.put(RIGHT_COMPLICATION_ID, rightComplicationDrawable);
            mComplicationDrawableSparseArray.put(TOP_COMPLICATION_ID, topComplicationDrawable);
            mComplicationDrawableSparseArray.put(BOTTOM_COMPLICATION_ID, bottomComplicationDrawable);
            // Registered after the drawables are in place, so incoming data updates always find a
            // drawable for their id.
            setActiveComplications(COMPLICATION_IDS);
        }

        @Override
        public void onComplicationDataUpdate(int complicationId, ComplicationData complicationData) {
            Log.d(TAG, "onComplicationDataUpdate() id: " + complicationId);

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
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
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
            // intractiveswitcher2 to be 2, and neither plays while the interruption filter mutes.
            if (mMute) {
                return;
            }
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

            // Pending messages are cleared and the sounds, chime alarm, wake lock and local
            // receivers are dropped before super.onDestroy, so nothing fires after the engine is
            // gone.
            mUpdateTimeHandler.removeMessages(MSG_UPDATE_TIME);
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

            LocalBroadcastManager localBroadcasts = LocalBroadcastManager.getInstance(AnalogWatchFaceService.this);
            localBroadcasts.unregisterReceiver(settingsReceiver);
            localBroadcasts.unregisterReceiver(displayReceiver);
            localBroadcasts.unregisterReceiver(colourReceiver);
            localBroadcasts.unregisterReceiver(phoneBatteryReceiver);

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
            this.mTimeXOffset = resources.getInteger(isRound ? R.integer.digtal_time_x_offset_round : R.integer.digtal_time_x_offset);
            this.mTimeYOffset = resources.getInteger(isRound ? R.integer.digital_time_y_offset_round : R.integer.digital_time_y_offset);

            resources.getDimension(isRound ? R.dimen.DigitalTimeSize_Round : R.dimen.DigitalTimeSize);

            this.mAMXOffset = resources.getInteger(isRound ? R.integer.am_text_x_offset_round : R.integer.am_text_x_offset);
            this.mAMYOffset = resources.getInteger(isRound ? R.integer.am_text_y_offset_round : R.integer.am_text_y_offset);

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
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "onAmbientModeChanged: " + inAmbientMode);
            }
            mAmbient = inAmbientMode;
            // The complication drawables only get ambient styling from API 24 up.
            // initializeComplications must have filled an entry for every id in COMPLICATION_IDS,
            // or get returns null here.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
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
                            Log.d(TAG, " 30 sec release wakelock");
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
                boolean interactive = !inAmbientMode;
                this.name.setAntiAlias(interactive);
                this.scaledmFilterPaint.setFilterBitmap(interactive);
                this.mPaintOvel.setAntiAlias(interactive);
                this.mPaintDetailovel.setAntiAlias(interactive);
                this.mPaintBattery.setAntiAlias(interactive);
                this.mPaintPhone.setAntiAlias(interactive);
                this.mPaint0.setAntiAlias(interactive);
                this.mPaint100.setAntiAlias(interactive);
                this.mPaintDate.setAntiAlias(interactive);
                this.mPaintDate1.setAntiAlias(interactive);
                this.mPaintWeather_sun_Details.setAntiAlias(interactive);
                this.mPaintWeather_wind_speed.setAntiAlias(interactive);
                this.mPaintWeather_Atmos_Text.setAntiAlias(interactive);
                this.mPaintWeather_Temp.setAntiAlias(interactive);
                this.mPaintWeather_Temp_Digree.setAntiAlias(interactive);
                this.mPaintWeather_Max_Low_temp.setAntiAlias(interactive);
                this.mPaintWeather_Max_Low_Sign.setAntiAlias(interactive);
                this.mPaintWeather_Max_Low_temp_digree.setAntiAlias(interactive);
                this.mPaintWatch_Battery_level.setAntiAlias(interactive);
                this.mPaintPedometer_Details.setAntiAlias(interactive);
                this.mPaintPedometer_Steps.setAntiAlias(interactive);
                this.mPaintPedometer_Steps1.setAntiAlias(interactive);
                this.mPaintStopwatch_Start_Pause_Reset.setAntiAlias(interactive);
                this.mPaintStopwatch_Time.setAntiAlias(interactive);
                this.mPaintStopwatch_Milliseconds.setAntiAlias(interactive);
                this.mPaintAgenda_text.setAntiAlias(interactive);
                this.mPaintAgenda_No_Event_Found.setAntiAlias(interactive);
                this.mPaintAgenda_Events.setAntiAlias(interactive);
                this.mPaintDigital_time_Min.setAntiAlias(interactive);
                this.mPaintDigital_time_Hour.setAntiAlias(interactive);
                this.mPaintDigital_time_Seconds.setAntiAlias(interactive);
                this.mPaintDigital_time_AM_PM.setAntiAlias(interactive);
                this.mPaintCompass_Text.setAntiAlias(interactive);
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

        /**
         * Recomputes the complication bounds and all bitmap sizes for the new surface size.
         */
        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Keeps the latest surface size for use outside this method.
            customwidth = width;
            customheight = height;
            // Complications are placed only on API 24 and above. Earlier versions go straight to
            // the bitmap scaling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //Scale the complications paddings depending on the screen size
                int sizeOfComplication = customwidth * 80 / 320;
                int midpointOfScreen = width / 2;
                int LefthorizontalOffset = customwidth * 57 / 320;
                // Vertical offsets are scaled by width as well, so they follow the height only
                // where width equals height.
                int LeftverticalOffset = customwidth * 121 / 320;
                int RighthorizontalOffset = customwidth * 23 / 320;
                int RightverticalOffset = customwidth * 121 / 320;
                // The negative offsets put the top and bottom boxes left of the midpoint. At 320
                // wide they span 120 to 200, centred on 160.
                int TophorizontalOffset = customwidth * -40 / 320;
                int TopverticalOffset = customwidth * 44 / 320;
                int BottomhorizontalOffset = customwidth * -40 / 320;
                int BottomverticalOffset = customwidth * 194 / 320;
                //Bounds for position on the left of the watch face
                Rect leftBounds = new Rect(
                        LefthorizontalOffset,
                        LeftverticalOffset,
                        LefthorizontalOffset + sizeOfComplication,
                        LeftverticalOffset + sizeOfComplication);

                // Keys 0 to 3 must already hold drawables when the surface changes.
                // SparseArray.get returns null for a missing key, and setBounds would then throw.
                ComplicationDrawable leftComplicationDrawable =
                        mComplicationDrawableSparseArray.get(LEFT_COMPLICATION_ID);
                leftComplicationDrawable.setBounds(leftBounds);

                // Right Dial Complication.
                Rect rightBounds =
                        new Rect(
                                midpointOfScreen + RighthorizontalOffset,
                                RightverticalOffset,
                                midpointOfScreen + RighthorizontalOffset + sizeOfComplication,
                                RightverticalOffset + sizeOfComplication);

                ComplicationDrawable rightComplicationDrawable =
                        mComplicationDrawableSparseArray.get(RIGHT_COMPLICATION_ID);
                rightComplicationDrawable.setBounds(rightBounds);

                // Top Dial Complication.
                Rect topBounds =
                        new Rect(
                                midpointOfScreen + TophorizontalOffset,
                                TopverticalOffset,
                                midpointOfScreen + TophorizontalOffset + sizeOfComplication,
                                TopverticalOffset + sizeOfComplication);

                ComplicationDrawable topComplicationDrawable =
                        mComplicationDrawableSparseArray.get(TOP_COMPLICATION_ID);
                topComplicationDrawable.setBounds(topBounds);

                // Bottom Dial Complication.
                Rect bottomBounds =
                        new Rect(
                                midpointOfScreen + BottomhorizontalOffset,
                                BottomverticalOffset,
                                midpointOfScreen + BottomhorizontalOffset + sizeOfComplication,
                                BottomverticalOffset + sizeOfComplication);

                ComplicationDrawable bottomComplicationDrawable =
                        mComplicationDrawableSparseArray.get(BOTTOM_COMPLICATION_ID);
                bottomComplicationDrawable.setBounds(bottomBounds);

            }

            // Each scaled background is rebuilt only when it is missing or the surface size
            // changed, so a repeated call at the same size reuses it. The source bitmaps must be
            // loaded before the first surface change.
            if (scaledbackground == null || scaledbackground.getWidth() != width || scaledbackground.getHeight() != height) {
                scaledbackground = Bitmap.createScaledBitmap(background, width, height, true);
            }
            if (scaledbackground1 == null || scaledbackground1.getWidth() != width || scaledbackground1.getHeight() != height) {
                scaledbackground1 = Bitmap.createScaledBitmap(background1, width, height, true);
            }
            if (scaledbackground2 == null || scaledbackground2.getWidth() != width || scaledbackground2.getHeight() != height) {
                scaledbackground2 = Bitmap.createScaledBitmap(background2, width, height, true);
            }
            if (scaledbackground3 == null || scaledbackground3.getWidth() != width || scaledbackground3.getHeight() != height) {
                scaledbackground3 = Bitmap.createScaledBitmap(background3, width, height, true);
            }
            if (scaledbackground4 == null || scaledbackground4.getWidth() != width || scaledbackground4.getHeight() != height) {
                scaledbackground4 = Bitmap.createScaledBitmap(background4, width, height, true);
            }
            if (scaledbackground5 == null || scaledbackground5.getWidth() != width || scaledbackground5.getHeight() != height) {
                scaledbackground5 = Bitmap.createScaledBitmap(background5, width, height, true);
            }
            if (scaledbackground6 == null || scaledbackground6.getWidth() != width || scaledbackground6.getHeight() != height) {
                scaledbackground6 = Bitmap.createScaledBitmap(background6, width, height, true);
            }
            if (scaledbackground7 == null || scaledbackground7.getWidth() != width || scaledbackground7.getHeight() != height) {
                scaledbackground7 = Bitmap.createScaledBitmap(background7, width, height, true);
            }
            if (scaledbackground8 == null || scaledbackground8.getWidth() != width || scaledbackground8.getHeight() != height) {
                scaledbackground8 = Bitmap.createScaledBitmap(background8, width, height, true);
            }
            if (scaledbackground9 == null || scaledbackground9.getWidth() != width || scaledbackground9.getHeight() != height) {
                scaledbackground9 = Bitmap.createScaledBitmap(background9, width, height, true);
            }
            if (scaledbackground10 == null || scaledbackground10.getWidth() != width || scaledbackground10.getHeight() != height) {
                scaledbackground10 = Bitmap.createScaledBitmap(background10, width, height, true);
            }
            if (scaledbackground11 == null || scaledbackground11.getWidth() != width || scaledbackground11.getHeight() != height) {
                scaledbackground11 = Bitmap.createScaledBitmap(background11, width, height, true);
            }
            if (scaledbackground12 == null || scaledbackground12.getWidth() != width || scaledbackground12.getHeight() != height) {
                scaledbackground12 = Bitmap.createScaledBitmap(background12, width, height, true);
            }
            if (scaledbackground13 == null || scaledbackground13.getWidth() != width || scaledbackground13.getHeight() != height) {
                scaledbackground13 = Bitmap.createScaledBitmap(background13, width, height, true);
            }
            if (scaledbackground14 == null || scaledbackground14.getWidth() != width || scaledbackground14.getHeight() != height) {
                scaledbackground14 = Bitmap.createScaledBitmap(background14, width, height, true);
            }
            if (ScaledMarker == null || ScaledMarker.getWidth() != width || ScaledMarker.getHeight() != height) {
                ScaledMarker = Bitmap.createScaledBitmap(Marker, width, height, true);
            }
            if (ScaledMarker_back == null || ScaledMarker_back.getWidth() != width || ScaledMarker_back.getHeight() != height) {
                ScaledMarker_back = Bitmap.createScaledBitmap(Marker_back, width, height, true);
            }
            if (ScaledMarker_Ambient == null || ScaledMarker_Ambient.getWidth() != width || ScaledMarker_Ambient.getHeight() != height) {
                ScaledMarker_Ambient = Bitmap.createScaledBitmap(Marker_Ambient, width, height, true);
            }
            if (ScaledMarker_Square_Ambient == null || ScaledMarker_Square_Ambient.getWidth() != width || ScaledMarker_Square_Ambient.getHeight() != height) {
                ScaledMarker_Square_Ambient = Bitmap.createScaledBitmap(Marker_Square_Ambient, width, height, true);
            }
            if (ScaledMarker_Square == null || ScaledMarker_Square.getWidth() != width || ScaledMarker_Square.getHeight() != height) {
                ScaledMarker_Square = Bitmap.createScaledBitmap(Marker_Square, width, height, true);
            }
            if (Scaled_Middle_lines == null || Scaled_Middle_lines.getWidth() != width || Scaled_Middle_lines.getHeight() != height) {
                Scaled_Middle_lines = Bitmap.createScaledBitmap(Middle_lines, width, height, true);
            }
            if (Scaled_Middle_lines_Ambient == null || Scaled_Middle_lines_Ambient.getWidth() != width || Scaled_Middle_lines_Ambient.getHeight() != height) {
                Scaled_Middle_lines_Ambient = Bitmap.createScaledBitmap(Middle_lines_Ambient, width, height, true);
            }

            // Both products are int arithmetic before the float conversion. 320 * customheight /
            // 320 equals customheight. 33 * customwidth / 320 truncates: a 454-pixel width gives
            // 14982 / 320 = 46.
            float clock_hands_heights = 320 * customheight / 320;
            float clock_hands_widths = 33 * customwidth / 320;
            // Both factors are taken against the minute hand's own size, and every hand below
            // multiplies them back by that same size. So each hand and dot bitmap ends up in one
            // box, about 33/320 of the screen width by the full screen height, whatever its own
            // proportions.
            float Scaled_clockhands_height = clock_hands_heights / mintuehand.getHeight();
            float Scaled_clockhands_width = clock_hands_widths / mintuehand.getWidth();
            // The hour, minute, second and shadow originals are kept, and their scaled copies go
            // to separate fields, so these four are always resampled from the source. All hands
            // are rescaled on every call, unlike the cached backgrounds.
            scaledhourhand = Bitmap.createScaledBitmap(hourhand, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            scaledmintuehand = Bitmap.createScaledBitmap(mintuehand, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            scaledsecondhand = Bitmap.createScaledBitmap(secondhand, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            scaledsecondhand_shadow = Bitmap.createScaledBitmap(secondhand_shadow, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            // From here on each field is replaced by its own scaled copy, so the unscaled source
            // is gone and the next surface change resamples the previous result. The size still
            // comes out right only because mintuehand itself is never overwritten.
            secondhand4 = Bitmap.createScaledBitmap(secondhand4, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            secondhand4_shadow = Bitmap.createScaledBitmap(secondhand4_shadow, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            secondhand4_upper_center = Bitmap.createScaledBitmap(secondhand4_upper_center, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand_upper = Bitmap.createScaledBitmap(hourhand_upper, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand_upper = Bitmap.createScaledBitmap(mintuehand_upper, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand2 = Bitmap.createScaledBitmap(hourhand2, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand2 = Bitmap.createScaledBitmap(mintuehand2, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand3 = Bitmap.createScaledBitmap(hourhand3, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand3 = Bitmap.createScaledBitmap(mintuehand3, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand4 = Bitmap.createScaledBitmap(hourhand4, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand4 = Bitmap.createScaledBitmap(mintuehand4, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand_ambient = Bitmap.createScaledBitmap(hourhand_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand_ambient = Bitmap.createScaledBitmap(mintuehand_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand2_ambient = Bitmap.createScaledBitmap(hourhand2_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand2_ambient = Bitmap.createScaledBitmap(mintuehand2_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand3_ambient = Bitmap.createScaledBitmap(hourhand3_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand3_ambient = Bitmap.createScaledBitmap(mintuehand3_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand4_ambient = Bitmap.createScaledBitmap(hourhand4_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand4_ambient = Bitmap.createScaledBitmap(mintuehand4_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand4_upper = Bitmap.createScaledBitmap(hourhand4_upper, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand4_upper = Bitmap.createScaledBitmap(mintuehand4_upper, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            Center_round_dot = Bitmap.createScaledBitmap(Center_round_dot, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            Center_round_dot_amnient = Bitmap.createScaledBitmap(Center_round_dot_amnient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);

            // The base engine is told about the new surface only after every bitmap has been
            // sized.
            super.onSurfaceChanged(holder, format, width, height);
        }


        /**
         * Layers are painted in order, each covering the last: black, background, markers, panels,
         * side rings, complications, hands, second hand and touch circles. Several cached bitmaps
         * are replaced by rescaled copies along the way.
         */
        @Override
        public void onDraw(Canvas canvas, Rect bounds) {

            // One timestamp serves the whole frame. mCalendar is set before Calendar_data runs,
            // and the same now is passed to drawComplications.
            final long now = System.currentTimeMillis();
            mCalendar.setTimeInMillis(now);

            Calendar_data(canvas);

            // Full-color ambient repaints the text paints and the bitmap tint in a fixed green,
            // whatever accent is chosen. Interactive mode uses the Red1, Green1, blue1 accent,
            // draws the weather temperature in white and the hour digits in 250 grey.
            if (isInAmbientMode() && fullcolorambientmode == 1) {
                // SRC_ATOP paints the color over the bitmap's own pixels and keeps their alpha.
                // Bitmaps drawn with ColorFilterRGB1 therefore come out as solid accent-colored
                // shapes. A new filter object is made every frame.
                colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(47, 208, 120), PorterDuff.Mode.SRC_ATOP);
                mPaintCompass_Text.setARGB(255, 47, 208, 120);
                mPaintAgenda_Events.setARGB(255, 47, 208, 120);
                mPaintAgenda_text.setARGB(255, 47, 208, 120);
                mPaintBattery.setARGB(255, 47, 208, 120);
                mPaintDigital_time_Min.setARGB(255, 47, 208, 120);
                mPaintPedometer_Steps.setARGB(255, 47, 208, 120);
                hourovel.setARGB(255, 47, 208, 120);
                mPaintDigital_time_AM_PM.setARGB(255, 47, 208, 120);
                mPaintWeather_wind_speed.setARGB(255, 47, 208, 120);
                mPaintWeather_sun_Details.setARGB(255, 47, 208, 120);
                mPaintWeather_Temp.setARGB(255, 47, 208, 120);
                mPaintDigital_time_Min.setARGB(255, 47, 208, 120);
                mPaintDigital_time_Hour.setARGB(255, 47, 208, 120);
            } else {
                colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.SRC_ATOP);
                mPaintCompass_Text.setARGB(255, Red1, Green1, blue1);
                mPaintAgenda_Events.setARGB(255, Red1, Green1, blue1);
                mPaintAgenda_text.setARGB(255, Red1, Green1, blue1);
                mPaintBattery.setARGB(255, Red1, Green1, blue1);
                mPaintDigital_time_Min.setARGB(255, Red1, Green1, blue1);
                mPaintPedometer_Steps.setARGB(255, Red1, Green1, blue1);
                mPaintPedometer_Steps1.setARGB(255, Red1, Green1, blue1);
                hourovel.setARGB(255, Red1, Green1, blue1);
                mPaintDigital_time_AM_PM.setARGB(255, Red1, Green1, blue1);
                mPaintWeather_wind_speed.setARGB(255, Red1, Green1, blue1);
                mPaintWeather_sun_Details.setARGB(255, Red1, Green1, blue1);
                mPaintWeather_Temp.setARGB(255, 255, 255, 255);
                mPaintDigital_time_Min.setARGB(255, Red1, Green1, blue1);
                mPaintDigital_time_Hour.setARGB(255, 250, 250, 250);
            }


            // Filtering smooths the bitmaps that this paint draws scaled or rotated.
            ColorFilterRGB1.setFilterBitmap(true);
            ColorFilterRGB1.setColorFilter(colorfilter_rgb1);

            // Ambient mode clears the weather, stopwatch and pedometer panels, so waking shows the
            // face again. agendaswitcher and appaluncher keep their values.
            if (isInAmbientMode()) {
                weatherswitcher = 0;
                stopwatchswitcher = 0;
                pedometerswitcher = 0;
            }


            setTextLowBitMode();

            // This clears the previous frame. In full-color ambient the backgrounds are skipped,
            // so the markers sit on plain black.
            canvas.drawColor(Color.BLACK);

            // Weather values are re-read from preferences on every frame into the shared statics.
            // The "00" default for Temp2 is what the weather panel tests to show its no-data
            // message.
            Temp3 = weathersharedpreferences.getString("Temp2", "00");

            fTemp3 = weathersharedpreferences.getString("fTemp2", "00");

            MaxTemp3 = weathersharedpreferences.getString("MaxTemp2", "00");

            fMaxTemp3 = weathersharedpreferences.getString("fMaxTemp2", "00");

            LowTemp3 = weathersharedpreferences.getString("LowTemp2", "00");

            fLowTemp3 = weathersharedpreferences.getString("fLowTemp2", "00");

            windspeed3 = weathersharedpreferences.getString("windspeed2", "20");

            AtmosText = weathersharedpreferences.getString("AtmosText2", "Null");

            SunSet = weathersharedpreferences.getString("SunSet2", "6.78 pm");

            SunRise = weathersharedpreferences.getString("SunRise2", "6.78 am");

            Humidity = weathersharedpreferences.getString("Humidity", "12");

            int width = bounds.width();
            int height = bounds.height();

            customwidth = width;

            customheight = height;

            intractiveswitcher2 = sharedpreferencesSettings.getInt("intractive2", 1);

            // The hands and rings pivot on these centers, which come from the width and the
            // height. Fixed placements scale by the width alone, so the two agree only when the
            // bounds are square.
            float centerX = width / 2.0f;
            float centerY = height / 2.0f;

            if (!isInAmbientMode() || fullcolorambientmode != 1) {

                // Draw the background.
                canvas.drawBitmap(ScaledMarker_back, 0, 0, scaledmFilterPaint);

                // Switcher values 1 through 15 map to scaledbackground through scaledbackground14,
                // one below the number. Any other value leaves only ScaledMarker_back, which is
                // drawn first as the base layer.
                if (Background_switcher == 1) {
                    canvas.drawBitmap(scaledbackground, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 2) {
                    canvas.drawBitmap(scaledbackground1, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 3) {
                    canvas.drawBitmap(scaledbackground2, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 4) {
                    canvas.drawBitmap(scaledbackground3, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 5) {
                    canvas.drawBitmap(scaledbackground4, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 6) {
                    canvas.drawBitmap(scaledbackground5, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 7) {
                    canvas.drawBitmap(scaledbackground6, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 8) {
                    canvas.drawBitmap(scaledbackground7, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 9) {
                    canvas.drawBitmap(scaledbackground8, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 10) {
                    canvas.drawBitmap(scaledbackground9, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 11) {
                    canvas.drawBitmap(scaledbackground10, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 12) {
                    canvas.drawBitmap(scaledbackground11, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 13) {
                    canvas.drawBitmap(scaledbackground12, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 14) {
                    canvas.drawBitmap(scaledbackground13, 0, 0, scaledmFilterPaint);
                } else if (Background_switcher == 15) {
                    canvas.drawBitmap(scaledbackground14, 0, 0, scaledmFilterPaint);
                }

            }


           /* Markers and lines */

            if (isInAmbientMode() && fullcolorambientmode == 1) {

                if (isRound) {
                    canvas.drawBitmap(ScaledMarker_Ambient, 0, 0, scaledmFilterPaint);
                    // Placements use a 320-unit design grid and scale both x and y by the width;
                    // the height is never used for them. The "60" label sits at 160/320 across on
                    // round faces and 159/320 on square ones.
                    canvas.drawText("60", bounds.width() * 160 / 320, bounds.width() * 22 / 320, mPaintCompass_Text);
                } else {
                    canvas.drawBitmap(ScaledMarker_Square_Ambient, 0, 0, scaledmFilterPaint);
                    canvas.drawText("60", bounds.width() * 159 / 320, bounds.width() * 22 / 320, mPaintCompass_Text);
                }


                // A HideGlowLines of 0 shows the middle lines, tinted with the accent through
                // ColorFilterRGB1.
                if (HideGlowLines==0) {
                    canvas.drawBitmap(Scaled_Middle_lines, 0, 0, ColorFilterRGB1);
                }


            } else {

                // bounds.width() * 15 / 320 is int arithmetic, truncated before it becomes a
                // float. A 454 px face gives 6810 / 320 = 21, not 21.28. Every width * n / 320
                // placement in this method truncates the same way.
                float top_number_size = bounds.width() * 15 / 320;
                mPaintCompass_Text.setTextSize(top_number_size);

                if (isRound) {
                    canvas.drawBitmap(ScaledMarker, 0, 0, scaledmFilterPaint);
                    canvas.drawText("60", bounds.width() * 160 / 320, bounds.width() * 22 / 320, mPaintCompass_Text);
                } else {
                    canvas.drawBitmap(ScaledMarker_Square, 0, 0, scaledmFilterPaint);
                    canvas.drawText("60", bounds.width() * 159 / 320, bounds.width() * 22 / 320, mPaintCompass_Text);
                }

                if (HideGlowLines==0) {
                    canvas.drawBitmap(Scaled_Middle_lines, 0, 0, ColorFilterRGB1);
                }


            }


            // Status bar and hotword indicator placement
            if (!isInAmbientMode()) {

                // Codes 0 to 6 map to a gravity. Any other code keeps the gravity from the
                // previous frame, as do the hotword and peek card switches below.
                if (second_meter_switcher == 0) {
                    gravity = Gravity.TOP;
                } else if (second_meter_switcher == 1) {
                    gravity = Gravity.CENTER;
                } else if (second_meter_switcher == 2) {
                    gravity = Gravity.BOTTOM;
                } else if (second_meter_switcher == 3) {
                    gravity = Gravity.START | Gravity.TOP;
                } else if (second_meter_switcher == 4) {
                    gravity = Gravity.END | Gravity.TOP;
                } else if (second_meter_switcher == 5) {
                    gravity = Gravity.START | Gravity.BOTTOM;
                } else if (second_meter_switcher == 6) {
                    gravity = Gravity.END | Gravity.BOTTOM;
                }


                if (third_meter_switcher == 0) {
                    okgooglegravity = Gravity.TOP;
                } else if (third_meter_switcher == 1) {
                    okgooglegravity = Gravity.CENTER;
                } else if (third_meter_switcher == 2) {
                    okgooglegravity = Gravity.BOTTOM;
                } else if (third_meter_switcher == 3) {
                    okgooglegravity = Gravity.START | Gravity.TOP;
                } else if (third_meter_switcher == 4) {
                    okgooglegravity = Gravity.END | Gravity.TOP;
                } else if (third_meter_switcher == 5) {
                    okgooglegravity = Gravity.START | Gravity.BOTTOM;
                } else if (third_meter_switcher == 6) {
                    okgooglegravity = Gravity.END | Gravity.BOTTOM;
                }


                if (shortpeekcard == 0) {
                    peekcardmode = WatchFaceStyle.PEEK_MODE_SHORT;
                } else if (shortpeekcard == 1) {
                    peekcardmode = WatchFaceStyle.PEEK_MODE_VARIABLE;
                }

                if (transparentpeekcard == 0) {
                    peekcardPeekOpacityMode = WatchFaceStyle.PEEK_OPACITY_MODE_TRANSLUCENT;
                } else if (transparentpeekcard == 1) {
                    peekcardPeekOpacityMode = WatchFaceStyle.PEEK_OPACITY_MODE_OPAQUE;
                }

                if (hidepeekcardinambientmode == 0) {
                    peekcardinambientmode = WatchFaceStyle.AMBIENT_PEEK_MODE_HIDDEN;
                } else if (hidepeekcardinambientmode == 1) {
                    peekcardinambientmode = WatchFaceStyle.AMBIENT_PEEK_MODE_VISIBLE;
                }

                /*Peekcard*/

                if (transparentbar == 1) {

                    // The style is rebuilt and applied on every interactive frame, so changed
                    // settings show on the next frame. transparentbar 1 adds protection behind the
                    // status bar and hotword indicator; other values leave them unprotected.
                    setWatchFaceStyle(new WatchFaceStyle.Builder(AnalogWatchFaceService.this).
                            setCardPeekMode(peekcardmode).
                            setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE).
                            setPeekOpacityMode(peekcardPeekOpacityMode).
                            setAmbientPeekMode(peekcardinambientmode).
                            setShowSystemUiTime(false).
                            setAcceptsTapEvents(true).
                            setViewProtectionMode(WatchFaceStyle.PROTECT_STATUS_BAR | WatchFaceStyle.PROTECT_HOTWORD_INDICATOR).
                            setStatusBarGravity(gravity).
                            setHotwordIndicatorGravity(okgooglegravity).
                            build());

                } else {
                    setWatchFaceStyle(new WatchFaceStyle.Builder(AnalogWatchFaceService.this).
                            setCardPeekMode(peekcardmode).
                            setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE).
                            setPeekOpacityMode(peekcardPeekOpacityMode).
                            setAmbientPeekMode(peekcardinambientmode).
                            setShowSystemUiTime(false).
                            setAcceptsTapEvents(true).
                            setStatusBarGravity(gravity).
                            setHotwordIndicatorGravity(okgooglegravity).
                            build());
                }

            }

            /* Digital stopwatch readout and buttons */
            if (stopwatchswitcher == 1) {

                if (!isInAmbientMode() || fullcolorambientmode != 1) {

                    float Stop_watch_Button_widths = bounds.width() * 20 / 320;
                    mPaintDigital_time_Min.setTextSize(Stop_watch_Button_widths);
                    float Stop_watch_text = bounds.width() * 14 / 320;
                    mPaintDigital_time_Seconds.setTextSize(Stop_watch_text);
                    canvas.drawText("STOPWATCH", bounds.width() * 160 / 320, bounds.width() * 90 / 320, mPaintDigital_time_Seconds);

                    if (isRunning) {

                        canvas.drawText("PAUSE", bounds.width() * 95 / 320, bounds.width() * 217 / 320, mPaintDigital_time_Min);

                    } else if (!isRunning) {

                        canvas.drawText("START", bounds.width() * 95 / 320, bounds.width() * 217 / 320, mPaintDigital_time_Min);

                    }

                    canvas.drawText("RESET", bounds.width() * 229 / 320, bounds.width() * 217 / 320, mPaintDigital_time_Min);


                    // startstopreset 0 stops a running timer, 1 starts a stopped one, and 2 clears
                    // a stopped one. Each branch checks isRunning, so the same request repeated on
                    // later frames has no further effect.
                    if (startstopreset == 0) {
                        INTERACTIVE_UPDATE_RATE_MS = INTERACTIVE_UPDATE_RATE_MS_SMOOTH_SECONDS;
                        if (isRunning) {
                            INTERACTIVE_UPDATE_RATE_MS = INTERACTIVE_UPDATE_RATE_MS_NORMAL;
                            // Clearing every callback and message on this handler stops the
                            // self-posting timer. timeSwap then banks the run's elapsed time, so a
                            // later start counts on from the total rather than from zero. For
                            // example, 12000 ms banked plus a 3000 ms run shows 15000 ms.
                            handler.removeCallbacksAndMessages(null);
                            timeSwap += timeInMilliseconds;
                            isRunning = false;
                        }

                    } else if (startstopreset == 1) {

                        if (!isRunning) {

                            // This posts the Runnable that timerUpdater held before this frame,
                            // because the field is reassigned further down on every stopwatch
                            // frame.
                            handler.postDelayed(timerUpdater, 0);
                            updateTimer();
                            INTERACTIVE_UPDATE_RATE_MS = INTERACTIVE_UPDATE_RATE_MS_SMOOTH_SECONDS;
                            isRunning = true;
                        }

                    } else if (startstopreset == 2) {

                        // A reset only takes effect while the stopwatch is paused. During a run
                        // the counters are left alone.
                        if (!isRunning) {
                            INTERACTIVE_UPDATE_RATE_MS = INTERACTIVE_UPDATE_RATE_MS_NORMAL;
                            updateTimer();
                            timeSwap = 0L;
                            updatedTime = 0L;
                            secs2 = 0;
                            mins2 = 0;
                            milliseconds2 = 0;
                            dig = 0;
                        }
                    }


                    // This is rebuilt on every stopwatch frame. run() sets updatedTime = timeSwap
                    // + time since startTime and splits it into minutes, seconds and hundredths
                    // for the readout on the next frame.
                    timerUpdater = new Runnable() {
                        @Override
                        public void run() {
                            timeInMilliseconds = SystemClock.elapsedRealtime() - startTime;
                            updatedTime = timeSwap + timeInMilliseconds;
                            int seconds = (int) (updatedTime / 1000);
                            int minutes = seconds / 60;
                            seconds %= 60;
                            // This keeps hundredths, not milliseconds. For example, 61234 ms gives
                            // 1 minute, 1 second and 23 hundredths, shown below as "01:01:23".
                            int milliseconds = (int) (updatedTime % 1000);
                            milliseconds /= 10;
                            // Twice the elapsed milliseconds divided by 62.5 is elapsed / 31.25.
                            // The hand below turns dig * 0.1875 degrees, so it moves 0.006 degrees
                            // per millisecond, one full turn per 60 seconds. At 15000 ms, dig =
                            // 30000 / 62.5 = 480 and the hand sits at 90 degrees.
                            dig = (int) ((int) (updatedTime + updatedTime) / (62.5f));
                            // The runnable re-posts itself with no delay, so it recomputes on
                            // every pass of the handler's looper until removeCallbacksAndMessages
                            // clears it.
                            handler.postDelayed(this, 0);
                            secs2 = seconds;
                            mins2 = minutes;
                            milliseconds2 = milliseconds;
                        }
                    };


                    // Each part is padded to two digits. From 100 minutes on, the minutes print
                    // three digits and the readout gets wider.
                    String stopmin = "" + mins2;
                    String stopseconds = "" + secs2;
                    String stopmilli = "" + milliseconds2;

                    if (mins2 < 10) {

                        stopmin = "0" + mins2;

                    }

                    if (secs2 < 10) {

                        stopseconds = "0" + secs2;

                    }

                    if (milliseconds2 < 10) {

                        stopmilli = "0" + milliseconds2;

                    }

                    float hour_size = bounds.width() * 53 / 320;
                    mPaintDigital_time_Hour.setTextSize(hour_size);
                    Digital_time_Hours_X_offset = bounds.width() * 160 / 320;
                    Digital_time_Hours_Y_offset = bounds.width() * 170 / 320;

                    if (!isInAmbientMode() || fullcolorambientmode != 1) {
                        canvas.drawText(stopmin + ":" + stopseconds + ":" + stopmilli, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                    }
                }


            }


            float backbuttonsize = bounds.width() * 35 / 320;
            float scaled_backbuttonsize = backbuttonsize / Back_button.getWidth();
            // The button is rescaled every frame from the previous frame's copy. The factor is
            // target width over current width, so after the first frame it is about 1 and the size
            // holds at 35/320 of the width, 43 px on a 400 px face. After this line the field no
            // longer holds the unscaled bitmap.
            Back_button = Bitmap.createScaledBitmap(Back_button, (int) (Back_button.getWidth() * scaled_backbuttonsize), (int) (Back_button.getHeight() * scaled_backbuttonsize), true);


            if (stopwatchswitcher == 1) {
                canvas.drawBitmap(Back_button, bounds.width() * 142 / 320, bounds.width() * 230 / 320, scaledmFilterPaint);
            }



            if (!isInAmbientMode() || fullcolorambientmode != 1) {

                // The lock and stopwatch buttons appear only on the plain face, with no panel
                // open.
                if (stopwatchswitcher != 1 && appaluncher != 1 && agendaswitcher != 1 && weatherswitcher != 1 && pedometerswitcher != 1) {

                    /*Lock button*/
                    float LOCKSize = bounds.width() * 25 / 320;
                    float locksizeScale = LOCKSize / lock_open_img.getWidth();
                    // Both lock images use the open image's factor. They end up the same size only
                    // when their source widths match, and like the back button they are replaced
                    // by the scaled copies.
                    lock_open_img = Bitmap.createScaledBitmap(lock_open_img, (int) (lock_open_img.getWidth() * locksizeScale), (int) (lock_open_img.getHeight() * locksizeScale), true);
                    lock_close_img = Bitmap.createScaledBitmap(lock_close_img, (int) (lock_close_img.getWidth() * locksizeScale), (int) (lock_close_img.getHeight() * locksizeScale), true);

                    // The open lock shows only when intractiveswitcher is not 1 and
                    // intractiveswitcher2 is neither 1 nor 0. With the stored default of 1, the
                    // closed lock is drawn.
                    if (intractiveswitcher != 1 && intractiveswitcher2 != 1 && intractiveswitcher2 != 0) {
                        canvas.drawBitmap(lock_open_img, bounds.width() * 63 / 320, bounds.width() * 234 / 320, scaledmFilterPaint);
                    } else {
                        canvas.drawBitmap(lock_close_img, bounds.width() * 63 / 320, bounds.width() * 234 / 320, scaledmFilterPaint);
                    }


                    /*Stopwatch Button*/
                    float StopwatchSize = bounds.width() * 28 / 320;
                    float StopwatchsizeScale = StopwatchSize / Stopwatch.getWidth();
                    Stopwatch = Bitmap.createScaledBitmap(Stopwatch, (int) (Stopwatch.getWidth() * StopwatchsizeScale), (int) (Stopwatch.getHeight() * StopwatchsizeScale), true);

                    // The stopwatch button needs paidwatchfaceswitcher set to 2 and a
                    // Minimal_watch_face_Button other than 0.
                    if (paidwatchfaceswitcher == 2 && Minimal_watch_face_Button != 0) {
                        canvas.drawBitmap(Stopwatch, bounds.width() * 232 / 320, bounds.width() * 227 / 320, scaledmFilterPaint);
                    }
                }


                if (pedometerswitcher == 1) {


                    float stepssizetext = bounds.width() * 27 / 320;
                    mPaintPedometer_Steps.setTextSize(stepssizetext);

                    float stepssizetext1 = bounds.width() * 26 / 320;
                    mPaintPedometer_Steps1.setTextSize(stepssizetext1);

                    float stepssizetext2 = bounds.width() * 25 / 320;
                    mPaintPedometer_Details.setTextSize(stepssizetext2);
                    float stepssizetextqq = bounds.width() * 26 / 320;
                    mPaintAgenda_No_Event_Found.setTextSize(stepssizetextqq);

                    float stepsize = bounds.width() * 48 / 320;

                    // Each step counts as 0.0008, so 10000 steps give 8.0. DecimalFormat "##.##"
                    // rounds to two decimals in the default locale. Where that locale writes a
                    // decimal comma, parseDouble fails and the unrounded value is kept.
                    mDistanceTotal = mStepsTotal * 0.0008;
                    try {
                        mDistanceTotal = Double.parseDouble(new DecimalFormat("##.##").format(mDistanceTotal));
                    } catch (Exception ignored) {
                    }

                    // With zero steps the panel shows the NO STEPS DATA message instead of the
                    // icons and figures.
                    if (mStepsTotal == 0) {


                        canvas.drawText("NO STEPS", bounds.width() * 160 / 320, bounds.width() * 155 / 320, mPaintAgenda_No_Event_Found);
                        canvas.drawText("DATA", bounds.width() * 160 / 320, bounds.width() * 185 / 320, mPaintAgenda_No_Event_Found);

                    } else {

                        float stepssizeScale = stepsize / steps_img.getWidth();

                        Scaledsteps_img = Bitmap.createScaledBitmap(steps_img, (int) (steps_img.getWidth() * stepssizeScale), (int) (steps_img.getHeight() * stepssizeScale), true);
                        canvas.drawBitmap(Scaledsteps_img, bounds.width() * 87 / 320, bounds.width() * 93 / 320, scaledmFilterPaint);

                        float calsize = bounds.width() * 38 / 320;
                        float calsizeScale = calsize / calorie_img.getWidth();

                        // The distance icon takes calorie_img's width and height times the calorie
                        // scale. Both icons therefore come out 38/320 of the width wide.
                        Scaled_distance_img = Bitmap.createScaledBitmap(distance_img, (int) (calorie_img.getWidth() * calsizeScale), (int) (calorie_img.getHeight() * calsizeScale), true);
                        canvas.drawBitmap(Scaled_distance_img, bounds.width() * 87 / 320, bounds.width() * 155 / 320, scaledmFilterPaint);

                        Scaled_calorie_img = Bitmap.createScaledBitmap(calorie_img, (int) (calorie_img.getWidth() * calsizeScale), (int) (calorie_img.getHeight() * calsizeScale), true);
                        canvas.drawBitmap(Scaled_calorie_img, bounds.width() * 87 / 320, bounds.width() * 200 / 320, scaledmFilterPaint);


                        canvas.drawText("" + mStepsTotal, bounds.width() * 145 / 320, bounds.width() * 128 / 320, mPaintPedometer_Steps1);
                        canvas.drawText(miles2 + distanceunit, bounds.width() * 145 / 320, bounds.width() * 179 / 320, mPaintPedometer_Steps1);
                        canvas.drawText("" + calories, bounds.width() * 145 / 320, bounds.width() * 231 / 320, mPaintPedometer_Steps1);


                        float Stop_watch_text = bounds.width() * 17 / 320;
                        mPaintDigital_time_Seconds.setTextSize(Stop_watch_text);
                        canvas.drawText("Steps", bounds.width() * 160 / 320, bounds.width() * 84 / 320, mPaintDigital_time_Seconds);

                    }

                }

                /* Steps Meters*/

                float stepscircle = bounds.width() * 92 / 320;
                float stepssizeScale = stepscircle / Steps_circle.getWidth();
                // Steps_circle is rescaled in place to 92/320 of the width on every frame, which
                // is 92 px on a 320 px face, the diameter the ring boxes assume.
                Steps_circle = Bitmap.createScaledBitmap(Steps_circle, (int) (Steps_circle.getWidth() * stepssizeScale), (int) (Steps_circle.getHeight() * stepssizeScale), true);


                float stepssizeScaleindicator = stepscircle / Steps_circle_indicator.getWidth();
                Steps_circle_indicator = Bitmap.createScaledBitmap(Steps_circle_indicator, (int) (Steps_circle_indicator.getWidth() * stepssizeScaleindicator), (int) (Steps_circle_indicator.getHeight() * stepssizeScaleindicator), true);
                Steps_circle_indicator_shadow = Bitmap.createScaledBitmap(Steps_circle_indicator_shadow, (int) (Steps_circle_indicator.getWidth() * stepssizeScaleindicator), (int) (Steps_circle_indicator.getHeight() * stepssizeScaleindicator), true);


                // Side rings draw only on the plain face, with no panel open and
                // Minimal_watch_face_Button not 0. Codes 1, 9 and 10 draw a full ring with a
                // parked indicator, 2 to 7 a progress ring, and 8 a weekday image in a full disc.
                // Any other code draws nothing.
                if (stopwatchswitcher != 1 && appaluncher != 1 && agendaswitcher != 1 && weatherswitcher != 1 && pedometerswitcher != 1 && Minimal_watch_face_Button != 0) {

                    // A HideLeft of 0 uses the face's own left ring. A value of 1 follows the
                    // system complication, matched by type code and provider name. Other values
                    // draw nothing on this side.
                    if (ComplicationConfigActivity.HideLeft ==0) {

                        if (Left_Complication != 1 && Left_Complication != 9 && Left_Complication != 10) {

                            if (Left_Complication != 2 && Left_Complication != 3 && Left_Complication != 4
                                    && Left_Complication != 5 && Left_Complication != 6 && Left_Complication != 7) {

                                if (Left_Complication == 8) {

                                    float datestepssize = bounds.width() * 92 / 320;

                                    // Each weekday image is rescaled in place to 92/320 of the
                                    // width on every frame it is shown.
                                    float dayssizeScale = datestepssize / Mon.getWidth();
                                    float dayssizeScale1 = datestepssize / Tue.getWidth();
                                    float dayssizeScale2 = datestepssize / Wed.getWidth();
                                    float dayssizeScale3 = datestepssize / Thu.getWidth();
                                    float dayssizeScale4 = datestepssize / Fri.getWidth();
                                    float dayssizeScale5 = datestepssize / Sat.getWidth();
                                    float dayssizeScale6 = datestepssize / Sund.getWidth();

                                    Mon = Bitmap.createScaledBitmap(Mon, (int) (Mon.getWidth() * dayssizeScale), (int) (Mon.getHeight() * dayssizeScale), true);
                                    Tue = Bitmap.createScaledBitmap(Tue, (int) (Tue.getWidth() * dayssizeScale1), (int) (Tue.getHeight() * dayssizeScale1), true);
                                    Wed = Bitmap.createScaledBitmap(Wed, (int) (Wed.getWidth() * dayssizeScale2), (int) (Wed.getHeight() * dayssizeScale2), true);
                                    Thu = Bitmap.createScaledBitmap(Thu, (int) (Thu.getWidth() * dayssizeScale3), (int) (Thu.getHeight() * dayssizeScale3), true);
                                    Fri = Bitmap.createScaledBitmap(Fri, (int) (Fri.getWidth() * dayssizeScale4), (int) (Fri.getHeight() * dayssizeScale4), true);
                                    Sat = Bitmap.createScaledBitmap(Sat, (int) (Sat.getWidth() * dayssizeScale5), (int) (Sat.getHeight() * dayssizeScale5), true);
                                    Sund = Bitmap.createScaledBitmap(Sund, (int) (Sund.getWidth() * dayssizeScale6), (int) (Sund.getHeight() * dayssizeScale6), true);

                                    RectF dateovel = new RectF();
                                    Float dateovelradius = (float) ((40) * bounds.width() / 320);


                                    dateovel.set((float) (centerX - 64 * bounds.width() / 320 - dateovelradius), (float) (centerY - 1 * bounds.width() / 320 - dateovelradius), (float) (centerX - 64 * bounds.width() / 320 + dateovelradius), (float) (centerY - 1 * bounds.width() / 320 + dateovelradius));


                                    // A 360 degree sweep fills the whole disc behind the weekday
                                    // image. The disc has a radius of 40/320 of the width and is
                                    // centered 64/320 left of center and 1/320 above it.
                                    canvas.drawArc(dateovel, 270, 360, true, hourovel);

                                    // weekday is compared with the Calendar.MONDAY to SUNDAY
                                    // constants. A value outside that range draws the disc with no
                                    // image.
                                    if (weekday == Calendar.MONDAY) {
                                        canvas.drawBitmap(Mon, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.TUESDAY) {
                                        canvas.drawBitmap(Tue, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.WEDNESDAY) {
                                        canvas.drawBitmap(Wed, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.THURSDAY) {
                                        canvas.drawBitmap(Thu, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.FRIDAY) {
                                        canvas.drawBitmap(Fri, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.SATURDAY) {
                                        canvas.drawBitmap(Sat, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else if (weekday == Calendar.SUNDAY) {
                                        canvas.drawBitmap(Sund, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    }

                                }

                            } else {

                                // Sweep angle of the progress ring, left at 0 when a value can't be read
                                float Stepslevel2 = 0;
                                // Text that does not parse, such as an empty goal, throws here and
                                // leaves the sweep at 0, which draws an empty ring. A goal of "0"
                                // does not throw: the float quotient is Infinity, the int cast
                                // turns it into Integer.MAX_VALUE, and drawArc draws that as a
                                // full circle. With a level of 0 as well, the quotient is NaN and
                                // the cast gives 0.
                                try {
                                    float Stepslevel;
                                    if (Left_Complication == 2) {
                                        Stepslevel = Integer.parseInt(mWatchLevel);
                                        // The sweep is the level's share of 360 degrees, measured
                                        // from 12 o'clock. A watch level of "50" gives 180
                                        // degrees, a used12hours of "3" against 12 gives 90, and
                                        // 5000 steps against a goal of "10000" gives 180. The int
                                        // cast drops the fraction, so 33 percent gives 118
                                        // degrees, not 118.8.
                                        Stepslevel2 = (int) (360 * Stepslevel / 100.0f);
                                    } else if (Left_Complication == 3) {
                                        Stepslevel = Integer.parseInt(mSmartphoneLevel);
                                        Stepslevel2 = (int) (360 * Stepslevel / 100.0f);
                                    } else if (Left_Complication == 4) {
                                        Stepslevel = Integer.parseInt(used12hours);
                                        Stepslevel2 = (int) (360 * Stepslevel / 12.0f);
                                    } else if (Left_Complication == 5) {
                                        Stepslevel = mStepsTotal;
                                        float Stepsgoal = Float.parseFloat(Steps_Goal);
                                        Stepslevel2 = (int) (360 * Stepslevel / Stepsgoal);
                                    } else if (Left_Complication == 6) {
                                        Stepslevel = Float.parseFloat(miles2);
                                        float Stepsgoal = Float.parseFloat(Distance_Goal);
                                        Stepslevel2 = (int) (360 * Stepslevel / Stepsgoal);
                                    } else if (Left_Complication == 7) {
                                        Stepslevel = calories;
                                        float Stepsgoal = Float.parseFloat(Calorie_Goal);
                                        Stepslevel2 = (int) (360 * Stepslevel / Stepsgoal);
                                    }
                                } catch (Exception ignored) {
                                }

                                RectF dateovel2 = new RectF();
                                Float dateovelradius2 = (float) (44.5 * bounds.width() / 320);
                                // On a 320 px face the ring is centered at (96.5, 161) with radius
                                // 44.5, giving a box from 52 to 141 across and 116.5 to 205.5
                                // down. That sits under the 92 px Steps_circle drawn at (51, 115),
                                // whose center is 97. The 63.5 and 44.5 make this double
                                // arithmetic, unlike the int-only offsets of the date disc.
                                dateovel2.set((float) (centerX - 63.5 * bounds.width() / 320 - dateovelradius2), (float) (1 * bounds.width() / 320 + centerY - dateovelradius2), (float) (centerX - 63.5 * bounds.width() / 320 + dateovelradius2), (float) (1 * bounds.width() / 320 + centerY + dateovelradius2));

                                // Start angle 270 is 12 o'clock, because drawArc measures angles
                                // from 3 o'clock. With useCenter true, the wedge grows clockwise
                                // by the sweep. The indicator below is rotated by the same angle
                                // about the ring center, so its tip follows the edge of the wedge.
                                canvas.drawArc(dateovel2, 270, Stepslevel2, true, hourovel);
                                canvas.drawBitmap(Steps_circle, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);

                                canvas.save();
                                canvas.rotate(Stepslevel2, (float) (centerX - 63.5 * bounds.width() / 320), (float) (centerY + 0.5 * bounds.width() / 320));

                                canvas.drawBitmap(Steps_circle_indicator_shadow, 51 * bounds.width() / 320, 114 * bounds.width() / 320, scaledmFilterPaint);
                                canvas.drawBitmap(Steps_circle_indicator, 51 * bounds.width() / 320, (float) (114.5 * bounds.width() / 320), ColorFilterRGB1);
                                canvas.restore();

                            }

                        } else {

                            RectF dateovel2 = new RectF();
                            Float dateovelradius2 = (float) (44.5 * bounds.width() / 320);
                            dateovel2.set((float) (centerX - 63.5 * bounds.width() / 320 - dateovelradius2), (float) (1 * bounds.width() / 320 + centerY - dateovelradius2), (float) (centerX - 63.5 * bounds.width() / 320 + dateovelradius2), (float) (1 * bounds.width() / 320 + centerY + dateovelradius2));

                            canvas.drawArc(dateovel2, 270, 360, true, hourovel);


                            canvas.drawBitmap(Steps_circle, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);


                            // Only codes 1, 9 and 10 reach this branch. Code 9 turns the indicator
                            // a full 360 degrees, leaving it as drawn, and codes 1 and 10 turn it
                            // 180 degrees.
                            canvas.save();

                            if (Left_Complication == 4) {
                                if (am.equals("AM")) {

                                    canvas.rotate(180, (float) (centerX - 63.5 * bounds.width() / 320), (float) (centerY + 0.5 * bounds.width() / 320));

                                } else if (am.equals("PM")) {
                                    canvas.rotate(360, (float) (centerX - 63.5 * bounds.width() / 320), (float) (centerY + 0.5 * bounds.width() / 320));

                                }
                            } else if (Left_Complication == 9) {

                                canvas.rotate(360, (float) (centerX - 63.5 * bounds.width() / 320), (float) (centerY + 0.5 * bounds.width() / 320));

                            } else {
                                canvas.rotate(180, (float) (centerX - 63.5 * bounds.width() / 320), (float) (centerY + 0.5 * bounds.width() / 320));

                            }

                            canvas.drawBitmap(Steps_circle_indicator_shadow, 51 * bounds.width() / 320, 114 * bounds.width() / 320, scaledmFilterPaint);
                            canvas.drawBitmap(Steps_circle_indicator, 51 * bounds.width() / 320, (float) (114.5 * bounds.width() / 320), ColorFilterRGB1);
                            canvas.restore();

                        }


                    } else if (ComplicationConfigActivity.HideLeft == 1) {


                        // The provider is matched by type code and the exact provider name "Date"
                        // or "Watch battery". Any other provider falls through to the plain full
                        // ring.
                        if (ComplicationConfigActivity.mLeftComplicationType == 3 && ComplicationConfigActivity.mLeftProviderName.equals("Date")) {


                            float datestepssize = bounds.width() * 92 / 320;

                            float dayssizeScale = datestepssize / Mon.getWidth();
                            float dayssizeScale1 = datestepssize / Tue.getWidth();
                            float dayssizeScale2 = datestepssize / Wed.getWidth();
                            float dayssizeScale3 = datestepssize / Thu.getWidth();
                            float dayssizeScale4 = datestepssize / Fri.getWidth();
                            float dayssizeScale5 = datestepssize / Sat.getWidth();
                            float dayssizeScale6 = datestepssize / Sund.getWidth();

                            Mon = Bitmap.createScaledBitmap(Mon, (int) (Mon.getWidth() * dayssizeScale), (int) (Mon.getHeight() * dayssizeScale), true);
                            Tue = Bitmap.createScaledBitmap(Tue, (int) (Tue.getWidth() * dayssizeScale1), (int) (Tue.getHeight() * dayssizeScale1), true);
                            Wed = Bitmap.createScaledBitmap(Wed, (int) (Wed.getWidth() * dayssizeScale2), (int) (Wed.getHeight() * dayssizeScale2), true);
                            Thu = Bitmap.createScaledBitmap(Thu, (int) (Thu.getWidth() * dayssizeScale3), (int) (Thu.getHeight() * dayssizeScale3), true);
                            Fri = Bitmap.createScaledBitmap(Fri, (int) (Fri.getWidth() * dayssizeScale4), (int) (Fri.getHeight() * dayssizeScale4), true);
                            Sat = Bitmap.createScaledBitmap(Sat, (int) (Sat.getWidth() * dayssizeScale5), (int) (Sat.getHeight() * dayssizeScale5), true);
                            Sund = Bitmap.createScaledBitmap(Sund, (int) (Sund.getWidth() * dayssizeScale6), (int) (Sund.getHeight() * dayssizeScale6), true);

                            RectF ovaled = new RectF();
                            Float rsize = (float) ((40) * bounds.width() / 320);

                            ovaled.set((float) (centerX - 64 * bounds.width() / 320 - rsize), (float) (centerY - 1 * bounds.width() / 320 - rsize), (float) (centerX - 64 * bounds.width() / 320 + rsize), (float) (centerY - 1 * bounds.width() / 320 + rsize));


                            canvas.drawArc(ovaled, 270, 360, true, hourovel);

                            if (weekday == Calendar.MONDAY) {
                                canvas.drawBitmap(Mon, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.TUESDAY) {
                                canvas.drawBitmap(Tue, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.WEDNESDAY) {
                                canvas.drawBitmap(Wed, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.THURSDAY) {
                                canvas.drawBitmap(Thu, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.FRIDAY) {
                                canvas.drawBitmap(Fri, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.SATURDAY) {
                                canvas.drawBitmap(Sat, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else if (weekday == Calendar.SUNDAY) {
                                canvas.drawBitmap(Sund, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            }

                        } else
                        if (ComplicationConfigActivity.mLeftComplicationType == 5 && ComplicationConfigActivity.mLeftProviderName.equals("Watch battery")) {


                            // mWatchLevel is parsed as a whole-number percentage, so "50" gives a
                            // 180 degree wedge.
                            int Stepslevel = Integer.parseInt(mWatchLevel);
                            int Stepslevel2 = (int) (360 * Stepslevel / 100.0f);


                            RectF dateovel2 = new RectF();
                            Float dateovelradius2 = (float) (44.5 * bounds.width() / 320);
                            dateovel2.set((float) (centerX - 63.5 * bounds.width() / 320 - dateovelradius2), (float) (1 * bounds.width() / 320 + centerY - dateovelradius2), (float) (centerX - 63.5 * bounds.width() / 320 + dateovelradius2), (float) (1 * bounds.width() / 320 + centerY + dateovelradius2));

                            canvas.drawArc(dateovel2, 270, Stepslevel2, true, hourovel);
                            canvas.drawBitmap(Steps_circle, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);

                            canvas.save();
                            canvas.rotate(Stepslevel2, (float) (centerX - 63.5 * bounds.width() / 320), (float) (centerY + 0.5 * bounds.width() / 320));

                            canvas.drawBitmap(Steps_circle_indicator_shadow, 51 * bounds.width() / 320, 114 * bounds.width() / 320, scaledmFilterPaint);
                            canvas.drawBitmap(Steps_circle_indicator, 51 * bounds.width() / 320, (float) (114.5 * bounds.width() / 320), ColorFilterRGB1);
                            canvas.restore();

                        } else {

                            RectF dateovel2 = new RectF();
                            Float dateovelradius2 = (float) (44.5 * bounds.width() / 320);
                            dateovel2.set((float) (centerX - 63.5 * bounds.width() / 320 - dateovelradius2), (float) (1 * bounds.width() / 320 + centerY - dateovelradius2), (float) (centerX - 63.5 * bounds.width() / 320 + dateovelradius2), (float) (1 * bounds.width() / 320 + centerY + dateovelradius2));

                            canvas.drawArc(dateovel2, 270, 360, true, hourovel);

                            canvas.drawBitmap(Steps_circle, 51 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);

                        }

                    }

                    if (ComplicationConfigActivity.HideRight ==0) {

                        if (Right_Complication != 1 && Right_Complication != 9 && Right_Complication != 10) {

                            if (Right_Complication != 2 && Right_Complication != 3 && Right_Complication != 4
                                    && Right_Complication != 5 && Right_Complication != 6 && Right_Complication != 7) {

                                if (Right_Complication == 8) {

                                    float datestepssize = bounds.width() * 92 / 320;

                                    float dayssizeScale = datestepssize / Mon.getWidth();
                                    float dayssizeScale1 = datestepssize / Tue.getWidth();
                                    float dayssizeScale2 = datestepssize / Wed.getWidth();
                                    float dayssizeScale3 = datestepssize / Thu.getWidth();
                                    float dayssizeScale4 = datestepssize / Fri.getWidth();
                                    float dayssizeScale5 = datestepssize / Sat.getWidth();
                                    float dayssizeScale6 = datestepssize / Sund.getWidth();

                                    Mon = Bitmap.createScaledBitmap(Mon, (int) (Mon.getWidth() * dayssizeScale), (int) (Mon.getHeight() * dayssizeScale), true);
                                    Tue = Bitmap.createScaledBitmap(Tue, (int) (Tue.getWidth() * dayssizeScale1), (int) (Tue.getHeight() * dayssizeScale1), true);
                                    Wed = Bitmap.createScaledBitmap(Wed, (int) (Wed.getWidth() * dayssizeScale2), (int) (Wed.getHeight() * dayssizeScale2), true);
                                    Thu = Bitmap.createScaledBitmap(Thu, (int) (Thu.getWidth() * dayssizeScale3), (int) (Thu.getHeight() * dayssizeScale3), true);
                                    Fri = Bitmap.createScaledBitmap(Fri, (int) (Fri.getWidth() * dayssizeScale4), (int) (Fri.getHeight() * dayssizeScale4), true);
                                    Sat = Bitmap.createScaledBitmap(Sat, (int) (Sat.getWidth() * dayssizeScale5), (int) (Sat.getHeight() * dayssizeScale5), true);
                                    Sund = Bitmap.createScaledBitmap(Sund, (int) (Sund.getWidth() * dayssizeScale6), (int) (Sund.getHeight() * dayssizeScale6), true);



                                    RectF ovaled = new RectF();
                                    Float rsize = (float) ((40) * bounds.width() / 320);

                                    ovaled.set((float) (64 * bounds.width() / 320 + centerX - rsize), (float) (centerY - 1 * bounds.width() / 320 - rsize), (float) (64 * bounds.width() / 320 + centerX + rsize), (float) (centerY - 1 * bounds.width() / 320 + rsize));


                                    canvas.drawArc(ovaled, 270, 360, true, hourovel);

                                    if (weekday == Calendar.MONDAY) {
                                        canvas.drawBitmap(Mon, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.TUESDAY) {
                                        canvas.drawBitmap(Tue, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.WEDNESDAY) {
                                        canvas.drawBitmap(Wed, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.THURSDAY) {
                                        canvas.drawBitmap(Thu, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.FRIDAY) {
                                        canvas.drawBitmap(Fri, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else
                                    if (weekday == Calendar.SATURDAY) {
                                        canvas.drawBitmap(Sat, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    } else if (weekday == Calendar.SUNDAY) {
                                        canvas.drawBitmap(Sund, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                                    }


                                }

                            } else {

                                // These are the same sweep rules as the left ring, measured the
                                // same way from 12 o'clock, with the ring mirrored 63/320 of the
                                // width right of center.
                                float Stepslevel2 = 0;
                                try {
                                    float Stepslevel;
                                    if (Right_Complication == 2) {
                                        Stepslevel = Integer.parseInt(mWatchLevel);
                                        Stepslevel2 = (int) (360 * Stepslevel / 100.0f);
                                    } else if (Right_Complication == 3) {
                                        Stepslevel = Integer.parseInt(mSmartphoneLevel);
                                        Stepslevel2 = (int) (360 * Stepslevel / 100.0f);
                                    } else if (Right_Complication == 4) {
                                        Stepslevel = Integer.parseInt(used12hours);
                                        Stepslevel2 = (int) (360 * Stepslevel / 12.0f);
                                    } else if (Right_Complication == 5) {
                                        Stepslevel = mStepsTotal;
                                        float Stepsgoal = Float.parseFloat(Steps_Goal);
                                        Stepslevel2 = (int) (360 * Stepslevel / Stepsgoal);
                                    } else if (Right_Complication == 6) {
                                        Stepslevel = Float.parseFloat(miles2);
                                        float Stepsgoal = Float.parseFloat(Distance_Goal);
                                        Stepslevel2 = (int) (360 * Stepslevel / Stepsgoal);
                                    } else if (Right_Complication == 7) {
                                        Stepslevel = calories;
                                        float Stepsgoal = Float.parseFloat(Calorie_Goal);
                                        Stepslevel2 = (int) (360 * Stepslevel / Stepsgoal);
                                    }
                                } catch (Exception ignored) {
                                }

                                RectF dateovel2 = new RectF();
                                Float dateovelradius2 = (float) (44.5 * bounds.width() / 320);
                                // On a 320 px face this ring is centered at (223, 161), matching
                                // the 92 px Steps_circle drawn at (177, 115), whose center is also
                                // 223.
                                dateovel2.set((float) (63 * bounds.width() / 320 + centerX - dateovelradius2), (float) (1 * bounds.width() / 320 + centerY - dateovelradius2), (float) (63 * bounds.width() / 320 + centerX + dateovelradius2), (float) (1 * bounds.width() / 320 + centerY + dateovelradius2));

                                canvas.drawArc(dateovel2, 270, Stepslevel2, true, hourovel);
                                canvas.drawBitmap(Steps_circle, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);


                                canvas.save();
                                canvas.rotate(Stepslevel2, 63 * bounds.width() / 320 + centerX, (float) (centerY + 0.5 * bounds.width() / 320));

                                canvas.drawBitmap(Steps_circle_indicator_shadow, 177 * bounds.width() / 320, 114 * bounds.width() / 320, scaledmFilterPaint);
                                canvas.drawBitmap(Steps_circle_indicator, 177 * bounds.width() / 320, (float) (114.5 * bounds.width() / 320), ColorFilterRGB1);
                                canvas.restore();

                            }

                        } else {

                            RectF dateovel2 = new RectF();
                            Float dateovelradius2 = (float) (44.5 * bounds.width() / 320);
                            dateovel2.set((float) (63 * bounds.width() / 320 + centerX - dateovelradius2), (float) (1 * bounds.width() / 320 + centerY - dateovelradius2), (float) (63 * bounds.width() / 320 + centerX + dateovelradius2), (float) (1 * bounds.width() / 320 + centerY + dateovelradius2));

                            canvas.drawArc(dateovel2, 270, 360, true, hourovel);


                            canvas.drawBitmap(Steps_circle, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);


                            canvas.save();

                            if (Right_Complication == 4) {
                                if (am.equals("AM")) {

                                    canvas.rotate(180, 63 * bounds.width() / 320 + centerX, (float) (centerY + 0.5 * bounds.width() / 320));

                                } else if (am.equals("PM")) {
                                    canvas.rotate(360, 63 * bounds.width() / 320 + centerX, (float) (centerY + 0.5 * bounds.width() / 320));

                                }
                            } else if (Right_Complication == 9) {

                                canvas.rotate(360, 63 * bounds.width() / 320 + centerX, (float) (centerY + 0.5 * bounds.width() / 320));

                            } else {
                                canvas.rotate(180, 63 * bounds.width() / 320 + centerX, (float) (centerY + 0.5 * bounds.width() / 320));

                            }

                            canvas.drawBitmap(Steps_circle_indicator_shadow, 177 * bounds.width() / 320, 114 * bounds.width() / 320, scaledmFilterPaint);
                            canvas.drawBitmap(Steps_circle_indicator, 177 * bounds.width() / 320, (float) (114.5 * bounds.width() / 320), ColorFilterRGB1);
                            canvas.restore();

                        }


                    } else if (ComplicationConfigActivity.HideRight == 1) {


                        if (ComplicationConfigActivity.mRightComplicationType == 3 && ComplicationConfigActivity.mRightProviderName.equals("Date")) {


                            float datestepssize = bounds.width() * 92 / 320;

                            float dayssizeScale = datestepssize / Mon.getWidth();
                            float dayssizeScale1 = datestepssize / Tue.getWidth();
                            float dayssizeScale2 = datestepssize / Wed.getWidth();
                            float dayssizeScale3 = datestepssize / Thu.getWidth();
                            float dayssizeScale4 = datestepssize / Fri.getWidth();
                            float dayssizeScale5 = datestepssize / Sat.getWidth();
                            float dayssizeScale6 = datestepssize / Sund.getWidth();

                            Mon = Bitmap.createScaledBitmap(Mon, (int) (Mon.getWidth() * dayssizeScale), (int) (Mon.getHeight() * dayssizeScale), true);
                            Tue = Bitmap.createScaledBitmap(Tue, (int) (Tue.getWidth() * dayssizeScale1), (int) (Tue.getHeight() * dayssizeScale1), true);
                            Wed = Bitmap.createScaledBitmap(Wed, (int) (Wed.getWidth() * dayssizeScale2), (int) (Wed.getHeight() * dayssizeScale2), true);
                            Thu = Bitmap.createScaledBitmap(Thu, (int) (Thu.getWidth() * dayssizeScale3), (int) (Thu.getHeight() * dayssizeScale3), true);
                            Fri = Bitmap.createScaledBitmap(Fri, (int) (Fri.getWidth() * dayssizeScale4), (int) (Fri.getHeight() * dayssizeScale4), true);
                            Sat = Bitmap.createScaledBitmap(Sat, (int) (Sat.getWidth() * dayssizeScale5), (int) (Sat.getHeight() * dayssizeScale5), true);
                            Sund = Bitmap.createScaledBitmap(Sund, (int) (Sund.getWidth() * dayssizeScale6), (int) (Sund.getHeight() * dayssizeScale6), true);



                            RectF ovaled = new RectF();
                            Float rsize = (float) ((40) * bounds.width() / 320);

                            ovaled.set((float) (64 * bounds.width() / 320 + centerX - rsize), (float) (centerY - 1 * bounds.width() / 320 - rsize), (float) (64 * bounds.width() / 320 + centerX + rsize), (float) (centerY - 1 * bounds.width() / 320 + rsize));


                            canvas.drawArc(ovaled, 270, 360, true, hourovel);

                            if (weekday == Calendar.MONDAY) {
                                canvas.drawBitmap(Mon, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.TUESDAY) {
                                canvas.drawBitmap(Tue, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.WEDNESDAY) {
                                canvas.drawBitmap(Wed, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.THURSDAY) {
                                canvas.drawBitmap(Thu, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.FRIDAY) {
                                canvas.drawBitmap(Fri, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else
                            if (weekday == Calendar.SATURDAY) {
                                canvas.drawBitmap(Sat, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            } else if (weekday == Calendar.SUNDAY) {
                                canvas.drawBitmap(Sund, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);
                            }


                        }else
                        if (ComplicationConfigActivity.mRightComplicationType == 5 && ComplicationConfigActivity.mRightProviderName.equals("Watch battery")) {

                            int Stepslevel = Integer.parseInt(mWatchLevel);
                            int Stepslevel2 = (int) (360 * Stepslevel / 100.0f);


                            RectF dateovel2 = new RectF();
                            Float dateovelradius2 = (float) (44.5 * bounds.width() / 320);
                            dateovel2.set((float) (63 * bounds.width() / 320 + centerX - dateovelradius2), (float) (1 * bounds.width() / 320 + centerY - dateovelradius2), (float) (63 * bounds.width() / 320 + centerX + dateovelradius2), (float) (1 * bounds.width() / 320 + centerY + dateovelradius2));

                            canvas.drawArc(dateovel2, 270, Stepslevel2, true, hourovel);
                            canvas.drawBitmap(Steps_circle, 177 * bounds.width() / 320, 115 * bounds.width() / 320, scaledmFilterPaint);

                            canvas.save();
                            canvas.rotate(Stepslevel2, 63 * bounds.width() / 320 + centerX, (float) (centerY + 0.5 * bounds.width() / 320));

                            canvas.drawBitmap(Steps_circle_indicator_shadow, 177 * bounds.width() / 320, 114 * bounds.width() / 320, scaledmFilterPaint);
                            canvas.drawBitmap(Steps_circle_indicator, 177 * bounds.width() / 320, (float) (114.5 * bounds.width() / 320), ColorFilterRGB1);
                            canvas.restore();


                        } else {

                            RectF dateovel2 = new RectF();
                            Float dateovelradius2 = (float) (44.5 * bounds.width() / 320);
                            dateovel2.set((float) (63 * bounds.width() / 320 + centerX - dateovelradius2), (float) (1 * bounds.width() / 320 + centerY - dateovelradius2), (float) (63 * bounds.width() / 320 + centerX + dateovelradius2), (float) (1 * bounds.width() / 320 + centerY + dateovelradius2));

                            canvas.drawArc(dateovel2, 270, 360, true, hourovel);

                            canvas.drawBitmap(Steps_circle, 177 * bounds.width() / 320, (float) (114.5 * bounds.width() / 320), scaledmFilterPaint);
                        }
                    }

                }

                if (!isInAmbientMode() || fullcolorambientmode != 1) {

                    if (weatherswitcher == 1) {
                        // Opening the weather panel clears the other panel flags within this same
                        // frame. The complication, hand and touch checks further down then see
                        // weather alone.
                        agendaswitcher = 0;
                        appaluncher = 0;
                        stopwatchswitcher = 0;
                        pedometerswitcher=0;
                        // "00" is the default when no Temp2 has been stored, so this shows NO
                        // WEATHER DATA. A stored reading of exactly "00" shows the same message.
                        if (Temp3.equals("00")) {

                            float noevent_size1 = bounds.width() * 25 / 320;
                            mPaintAgenda_No_Event_Found.setTextSize(noevent_size1);
                            canvas.drawText("NO WEATHER", bounds.width() * 160 / 320, bounds.width() * 155 / 320, mPaintAgenda_No_Event_Found);
                            canvas.drawText("DATA", bounds.width() * 160 / 320, bounds.width() * 185 / 320, mPaintAgenda_No_Event_Found);

                        }else {


                            drawWeatherForcast_day1 (canvas, bounds);
                            drawWeatherForcast_day2 (canvas, bounds);
                            drawWeatherForcast_day3 (canvas, bounds);
                            drawWeatherForcast_day4 (canvas, bounds);
                            drawDetailweather(canvas, bounds);


                            float Stop_watch_text = bounds.width() * 17 / 320;
                            mPaintDigital_time_Seconds.setTextSize(Stop_watch_text);
                            canvas.drawText("WEATHER", bounds.width() * 160 / 320, bounds.width() * 90 / 320, mPaintDigital_time_Seconds);


                        }

                    }

                    // The four helper complications draw only with no panel open. Each Hide flag
                    // set to 0 shows its slot.
                    if (agendaswitcher != 1 && weatherswitcher != 1 && appaluncher != 1 && stopwatchswitcher != 1 && pedometerswitcher != 1 && Minimal_watch_face_Button != 0) {
                        if (ComplicationConfigActivity.HideTop ==0) {
                            Top_Complication(canvas, bounds);
                        }
                        if (ComplicationConfigActivity.HideBottom ==0){
                            Bottom_Complication(canvas, bounds);
                        }
                        if (ComplicationConfigActivity.HideLeft ==0){
                            Left_Complication(canvas, bounds);
                        }
                        if (ComplicationConfigActivity.HideRight ==0){
                            Right_Complication(canvas, bounds);
                        }
                    }
                }
            }


            // drawComplications runs only on API 24 and up, under the same no-panel condition, and
            // receives the frame's timestamp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                if (stopwatchswitcher != 1 && appaluncher != 1 && agendaswitcher != 1 && weatherswitcher != 1 && pedometerswitcher != 1 && Minimal_watch_face_Button != 0) {
                    drawComplications(canvas, now);
                }

            }


            // The stopwatch hand draws only when stopwatchanimation is 0, the stopwatch panel is
            // open and the watch is interactive.
            if (stopwatchanimation==0) {

                if (stopwatchswitcher == 1 && !isInAmbientMode()) {

                    // Sweeping hand driven by the stopwatch counter
                    canvas.save();
                    // dig * 0.1875 degrees is 6 degrees per elapsed second, the same rate as the
                    // clock's second hand. A dig of 480 gives 90 degrees, and a reset that sets
                    // dig to 0 puts the hand back at 12 o'clock.
                    canvas.rotate((float) (dig * 0.1875), centerX, centerY);
                    canvas.drawBitmap(scaledsecondhand, centerX - (scaledsecondhand.getWidth() / 2.0f), centerY - (scaledsecondhand.getHeight() / 2.0f), ColorFilterRGB1);
                    canvas.restore();

                }

            }
            // draw the hands



            if (agendaswitcher != 1 && weatherswitcher != 1 && appaluncher != 1 && stopwatchswitcher != 1 && pedometerswitcher != 1) {



                // Hands are hidden while any panel is open. clockhandswitcher picks one of three
                // hand sets, each with an ambient variant and a layered interactive variant. Other
                // values draw no hour or minute hand.
                if (clockhandswitcher == 0) {


                    if (isInAmbientMode() && fullcolorambientmode  == 1) {


                        canvas.save();
                        canvas.rotate(hourss, centerX, centerY);
                        // Every hand bitmap is drawn with its center on the face center and
                        // rotated about that point. Each bitmap must therefore carry its hand's
                        // pivot at its own center.
                        canvas.drawBitmap(hourhand4_ambient, centerX - (hourhand4_ambient.getWidth() / 2.0f), centerY - (hourhand4_ambient.getHeight() / 2.0f), scaledmFilterPaint);
                        canvas.restore();


                        canvas.save();
                        canvas.rotate(minutess, centerX, centerY);
                        canvas.drawBitmap(mintuehand4_ambient, centerX - (mintuehand4_ambient.getWidth() / 2.0f), centerY - (mintuehand4_ambient.getHeight() / 2.0f), scaledmFilterPaint);
                        canvas.restore();


                        canvas.drawBitmap(Center_round_dot_amnient, centerX - (Center_round_dot_amnient.getWidth() / 2.0f), centerY - (Center_round_dot_amnient.getHeight() / 2.0f), scaledmFilterPaint);

                    }else {


                    // Later draws cover earlier ones, so the tinted upper layer lies under the
                    // plain hand bitmap drawn next.
                    canvas.save();
                    canvas.rotate(hourss, centerX, centerY);
                    canvas.drawBitmap(hourhand4_upper, centerX - (hourhand4_upper.getWidth() / 2.0f), centerY - (hourhand4_upper.getHeight() / 2.0f), ColorFilterRGB1);
                    canvas.restore();


                    canvas.save();
                    canvas.rotate(hourss, centerX, centerY);
                    canvas.drawBitmap(hourhand4, centerX - (hourhand4.getWidth() / 2.0f), centerY - (hourhand4.getHeight() / 2.0f), scaledmFilterPaint);
                    canvas.restore();


                    canvas.save();
                    canvas.rotate(minutess, centerX, centerY);
                    canvas.drawBitmap(mintuehand4_upper, centerX - (mintuehand4_upper.getWidth() / 2.0f), centerY - (mintuehand4_upper.getHeight() / 2.0f), ColorFilterRGB1);
                    canvas.restore();


                    canvas.save();
                    canvas.rotate(minutess, centerX, centerY);
                    canvas.drawBitmap(mintuehand4, centerX - (mintuehand4.getWidth() / 2.0f), centerY - (mintuehand4.getHeight() / 2.0f), scaledmFilterPaint);
                    canvas.restore();

                    canvas.drawBitmap(Center_round_dot, centerX - (Center_round_dot.getWidth() / 2.0f), centerY - (Center_round_dot.getHeight() / 2.0f), scaledmFilterPaint);

                    canvas.drawBitmap(secondhand4_upper_center, centerX - (secondhand4_upper_center.getWidth() / 2.0f), centerY - (secondhand4_upper_center.getHeight() / 2.0f), ColorFilterRGB1);

                }

                } else if (clockhandswitcher == 1) {


                    if (isInAmbientMode() && fullcolorambientmode  == 1) {


                        canvas.save();
                        canvas.rotate(hourss, centerX, centerY);
                        canvas.drawBitmap(hourhand_ambient, centerX - (hourhand_ambient.getWidth() / 2.0f), centerY - (hourhand_ambient.getHeight() / 2.0f), scaledmFilterPaint);
                        canvas.restore();


                        canvas.save();
                        canvas.rotate(minutess, centerX, centerY);
                        canvas.drawBitmap(mintuehand_ambient, centerX - (mintuehand_ambient.getWidth() / 2.0f), centerY - (mintuehand_ambient.getHeight() / 2.0f), scaledmFilterPaint);
                        canvas.restore();

                    }else {


                    canvas.save();
                    canvas.rotate(hourss, centerX, centerY);
                    canvas.drawBitmap(scaledhourhand, centerX - (scaledhourhand.getWidth() / 2.0f), centerY - (scaledhourhand.getHeight() / 2.0f), scaledmFilterPaint);
                    canvas.restore();


                    canvas.save();
                    canvas.rotate(minutess, centerX, centerY);
                    canvas.drawBitmap(scaledmintuehand, centerX - (scaledmintuehand.getWidth() / 2.0f), centerY - (scaledmintuehand.getHeight() / 2.0f), scaledmFilterPaint);
                    canvas.restore();
                }

                } else if (clockhandswitcher == 2) {


                    if (isInAmbientMode() && fullcolorambientmode  == 1) {


                        canvas.save();
                        canvas.rotate(hourss, centerX, centerY);
                        canvas.drawBitmap(hourhand2_ambient, centerX - (hourhand2_ambient.getWidth() / 2.0f), centerY - (hourhand2_ambient.getHeight() / 2.0f), scaledmFilterPaint);
                        canvas.restore();


                        canvas.save();
                        canvas.rotate(minutess, centerX, centerY);
                        canvas.drawBitmap(mintuehand2_ambient, centerX - (mintuehand2_ambient.getWidth() / 2.0f), centerY - (mintuehand2_ambient.getHeight() / 2.0f), scaledmFilterPaint);
                        canvas.restore();


                    }else {

                        canvas.save();
                        canvas.rotate(hourss, centerX, centerY);
                        canvas.drawBitmap(hourhand_upper, centerX - (hourhand_upper.getWidth() / 2.0f), centerY - (hourhand_upper.getHeight() / 2.0f), ColorFilterRGB1);
                        canvas.restore();


                    canvas.save();
                        canvas.rotate(hourss, centerX, centerY);
                    canvas.drawBitmap(hourhand2, centerX - (hourhand2.getWidth() / 2.0f), centerY - (hourhand2.getHeight() / 2.0f), scaledmFilterPaint);
                    canvas.restore();



                    canvas.save();
                    canvas.rotate(minutess, centerX, centerY);
                    canvas.drawBitmap(mintuehand_upper, centerX - (mintuehand_upper.getWidth() / 2.0f), centerY - (mintuehand_upper.getHeight() / 2.0f), ColorFilterRGB1);
                    canvas.restore();


                    canvas.save();
                    canvas.rotate(minutess, centerX, centerY);
                    canvas.drawBitmap(mintuehand2, centerX - (mintuehand2.getWidth() / 2.0f), centerY - (mintuehand2.getHeight() / 2.0f), scaledmFilterPaint);
                    canvas.restore();

                }

                }


                // The second hand is drawn only in interactive mode.
                if (!isInAmbientMode()) {

                    // The second hand turns six degrees per second, so a secondss of 15 puts it at
                    // 90 degrees. Mode 0 keeps the fractional secondss for a smooth sweep. Mode 1
                    // uses whole calendar seconds, so the hand jumps once per 1000 ms frame. Any
                    // other mode keeps the fractional angle and leaves the rate as it was.
                    float customdigsec = secondss * 6.0f;

                    if (secondhandswitcher==0) {
                        INTERACTIVE_UPDATE_RATE_MS = INTERACTIVE_UPDATE_RATE_MS_SMOOTH_SECONDS;
                        customdigsec = secondss * 6.0f;
                    } else if (secondhandswitcher ==1){
                        INTERACTIVE_UPDATE_RATE_MS = INTERACTIVE_UPDATE_RATE_MS_NORMAL;
                        customdigsec = mCalendar.get(Calendar.SECOND) * 6;
                    }

                    if (clockhandswitcher == 0) {


                        canvas.save();
                        // The shadow and its pivot are both moved 6 px right and down. The shadow
                        // therefore turns about its own offset center and stays parallel to the
                        // hand. This offset is in raw pixels and does not scale with the face
                        // width.
                        canvas.rotate(customdigsec, centerX + 6, centerY + 6);
                        canvas.drawBitmap(secondhand4_shadow, centerX - (secondhand4_shadow.getWidth() / 2.0f) + 6, centerY - (secondhand4_shadow.getHeight() / 2.0f) + 6, scaledmFilterPaint);
                        canvas.restore();


                        canvas.save();
                        canvas.rotate(customdigsec, centerX, centerY);
                        canvas.drawBitmap(secondhand4, centerX - (secondhand4.getWidth() / 2.0f), centerY - (secondhand4.getHeight() / 2.0f), ColorFilterRGB1);
                        canvas.restore();



                        canvas.save();
                        canvas.rotate(customdigsec, centerX, centerY);
                        canvas.drawBitmap(secondhand4_upper_center, centerX - (secondhand4_upper_center.getWidth() / 2.0f), centerY - (secondhand4_upper_center.getHeight() / 2.0f), scaledmFilterPaint);
                        canvas.restore();


                    } else {

                        canvas.save();
                        // This uses the same shadow rule as the hand set above, with a 4 px
                        // offset.
                        canvas.rotate(customdigsec, centerX + 4, centerY + 4);
                        canvas.drawBitmap(scaledsecondhand_shadow, centerX - (scaledsecondhand_shadow.getWidth() / 2.0f) + 4, centerY - (scaledsecondhand_shadow.getHeight() / 2.0f) + 4, scaledmFilterPaint);
                        canvas.restore();

                        canvas.save();
                        canvas.rotate(customdigsec, centerX, centerY);
                        canvas.drawBitmap(scaledsecondhand, centerX - (scaledsecondhand.getWidth() / 2.0f), centerY - (scaledsecondhand.getHeight() / 2.0f), ColorFilterRGB1);
                        canvas.restore();

                    }

                }

            }



           /* Touch Events*/


            if (showTouchCircle) {
                // In the stopwatch panel, a single circle of 27/320 of the width marks the touch.
                // Outside the weather and pedometer panels, with HideTapIndicator at 0, circles
                // mark the touch point and each hotspot. The weather and pedometer panels show one
                // circle of 40/320 of the width.
                if (weatherswitcher != 1 && pedometerswitcher != 1) {

                    if (stopwatchswitcher == 1) {

                        canvas.drawCircle(touchX, touchY, bounds.width() * 27 / 320, mTouchTapPaint);

                    } else if (HideTapIndicator==0) {

                        canvas.drawCircle(touchX, touchY, bounds.width() * 32 / 320, mTouchTapPaint);

                        canvas.drawCircle(touchX_left, touchY_left, bounds.width() * 38 / 320, mTouchTapPaint);

                        canvas.drawCircle(touchX_right, touchY_right, bounds.width() * 38 / 320, mTouchTapPaint);

                        canvas.drawCircle(touchX_top, touchY_top, bounds.width() * 28 / 320, mTouchTapPaint);

                        canvas.drawCircle(touchX_bottom, touchY_bottom, bounds.width() * 28 / 320, mTouchTapPaint);

                        canvas.drawCircle(touchX_lock, touchY_lock, bounds.width() * 22 / 320, mTouchTapPaint);

                        canvas.drawCircle(touchX_stopwatch, touchY_stopwatch, bounds.width() * 24 / 320, mTouchTapPaint);

                    }

                } else {

                    canvas.drawCircle(touchX, touchY, bounds.width() * TOUCH_CIRCLE_RADIUS / 320, mTouchTapPaint);

                }
            }
        }

        private void Calendar_data(Canvas canvas){
            mCalendar = Calendar.getInstance();
            // Seconds are kept as a fraction for smooth sweeping, and are not turned into degrees
            // like the other hands; 12 s 500 ms gives 12.5.
            secondss = mCalendar.get(Calendar.SECOND) + mCalendar.get(Calendar.MILLISECOND) / 1000f;
            minutess = mCalendar.get(Calendar.MINUTE) * 6f;
            // Hour hand angle in degrees: 30 per hour (HOUR is 0 to 11) plus half a degree per
            // minute, so 3:30 gives 90 + 15 = 105.
            hourss = mCalendar.get(Calendar.MINUTE)/2f + mCalendar.get(Calendar.HOUR) * 30;

            month             = mCalendar.get(Calendar.MONTH);
            dates             = mCalendar.get(Calendar.DAY_OF_MONTH);
            weekday           = mCalendar.get(Calendar.DAY_OF_WEEK);

            t24hours            = mCalendar.get(Calendar.HOUR_OF_DAY);
            used24hours =""+t24hours;
            used24hours1=""+t24hours;

            t12hours              = mCalendar.get(Calendar.HOUR);
            used12hours=""+t12hours;
            // Stays "Am" unless the AM/PM block below runs while digiclockswitcher is 1.
            am="Am";

            twntmintues         = mCalendar.get(Calendar.MINUTE);
            usedtwntymintues=""+twntmintues;

            /////////////////////// find month ///////////////////////////////////////////////////////////////////////////
            if      (  month == 0  ) { usedmonth = "JAN";
            }else if(  month== 1  )  { usedmonth = "FEB";
            }else if(  month == 2  ) { usedmonth = "MAR";
            }else if(  month == 3  ) { usedmonth = "APR";
            }else if(  month == 4  ) { usedmonth = "MAY";
            }else if(  month== 5  )  { usedmonth = "JUN";
            }else if(  month == 6  ) { usedmonth = "JUL";
            }else if(  month == 7  ) { usedmonth = "AUG";
            }else if(  month == 8  ) { usedmonth = "SEP";
            }else if(  month== 9  )  { usedmonth = "OCT";
            }else if(  month == 10  ){ usedmonth = "NOV";
            }else if(  month == 11  ){ usedmonth = "DEC";
            }

            ////// find day of week, 1 == sunday //////////////////////////////////////////////////////////////////////////////////
            if      (  weekday == 2  ) { usedweekday = "MON";
            }else if(  weekday== 3  )  { usedweekday = "TUE";
            }else if(  weekday == 4  ) { usedweekday = "WED";
            }else if(  weekday == 5  ) { usedweekday = "THU";
            }else if(  weekday== 6  )  { usedweekday = "FRI";
            }else if(  weekday == 7  ){ usedweekday = "SAT";
            }else if(  weekday == 1  ){ usedweekday = "SUN";
            }

            // The date is always two digits, so the 7th becomes "07".
            if(  dates<10  )  {        useddate="0"+dates;  }
            else{                        useddate=""+dates;   }

/////////////////////////////////DIGITAL AM PM /////////////////////////////////////////////////////////////////////////////

            if(digiclockswitcher==1){
                // At midnight, and at noon when HOUR is 0, the 24-hour text becomes "12" instead
                // of "0".
                if(  t12hours==0 ){  used24hours="12";  }
                if(  t24hours==0  ){ used24hours="12";  }
                if(  t24hours>=12 ){ am="PM";           }
                else{                am="AM";           }
                if(  t24hours==24  ){ am="AM";          }
                if(  t12hours==0  ){ used12hours="12"; }
            }

            ///////////////////////////////// LEADINGZERO /////////////////////////////////////////////////////////////////////////
            if(leadingzero==0){
                // The hour is padded first and then overridden below, so hour 0 ends as "12" and
                // not "00".
                if(t12hours<10){    used12hours="0"+t12hours;}
                if(twntmintues<10 ){  usedtwntymintues="0"+twntmintues;}

                // used24hours1 keeps the padded 24-hour value, and the "12" overrides touch only
                // used24hours, so at midnight used24hours1 stays "00".
                if(t24hours<10 ){
                    used24hours="0"+t24hours;
                    used24hours1="0"+t24hours;
                }
                if(twntmintues<10 ){ usedtwntymintues="0"+twntmintues; }

                if(t12hours==0  ){ used12hours="12";  }
                if(t12hours==0 ){ used24hours="12";  }
            }else{
                if(t12hours<10){    used12hours=""+t12hours;}
                // Minutes stay two digits even when leadingzero is not 0.
                if(twntmintues<10 ){  usedtwntymintues="0"+twntmintues;}

                if(t24hours<10 ){
                    used24hours=""+t24hours;
                    used24hours1=""+t24hours;
                }
                if(twntmintues<10 ){ usedtwntymintues="0"+twntmintues; }

                if(t12hours==0  ){ used12hours="12";  }
                if(t12hours==0 ){ used24hours="12";  }

            }

        }



        /**
         * Every id in COMPLICATION_IDS needs a drawable in the sparse array, because a missing one
         * makes get return null and draw throw. Ids are drawn in array order, so later ones paint
         * over earlier ones.
         */
        private void drawComplications(Canvas canvas, long currentTimeMillis) {
            for (int i = 0; i< COMPLICATION_IDS.length; i++)
            {
                int complicationId = COMPLICATION_IDS[i];

                ComplicationDrawable complicationDrawable = mComplicationDrawableSparseArray.get(complicationId);

                complicationDrawable.draw(canvas, currentTimeMillis);
            }
        }

        // Draws the complication selected by Top_Complication in the upper area of the face
        private void Top_Complication(Canvas canvas, Rect bounds) {
            // Top_Complication chooses one of the cases 1 to 10; any other value draws nothing
            // here.
            if (Top_Complication==1) {
                //weather

                int width = bounds.width();
                int height = bounds.height();
                // Cases 6, 7, 9 and 10 size their icons from customwidth instead of bounds, so
                // they use the width stored here.
                customwidth=width;
                customheight=height;
                float centerX = width / 2f;
                float centerY = height / 2f;
                // Sizes use int arithmetic before the float conversion, so they round down, e.g.
                // width 454 gives 454*28/320 = 39, not 39.7.
                float weatheri = bounds.width()*28/320;
                float weather_sizeScale1 = weatheri / snow1.getWidth();
                float weather_sizeScale2 = weatheri / sun1.getWidth();
                float weather_sizeScale3 = weatheri / cloudy1.getWidth();
                float weather_sizeScale10 = weatheri / cloudy_night1.getWidth();
                float weather_sizeScale11 = weatheri / broken_cloud1.getWidth();
                float weather_sizeScale4 = weatheri / partly_cloudy1.getWidth();
                float weather_sizeScale5 = weatheri / showers1.getWidth();
                float weather_sizeScale6 = weatheri / thunderstorm1.getWidth();
                float weather_sizeScale7 = weatheri / wind1.getWidth();
                float weather_sizeScale8 = weatheri / night1.getWidth();
                // Each bitmap is replaced by its scaled copy on every frame. Because the factor
                // comes from the current width, later frames only resize it to the same target
                // width.
                sun1 = Bitmap.createScaledBitmap(sun1, (int)(sun1.getWidth()*weather_sizeScale2), (int)(sun1.getHeight()*weather_sizeScale2), true);
                thunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int)(thunderstorm1.getWidth()*weather_sizeScale6), (int)(thunderstorm1.getHeight()*weather_sizeScale6), true);
                cloudy1 = Bitmap.createScaledBitmap(cloudy1, (int)(cloudy1.getWidth()*weather_sizeScale3), (int)(cloudy1.getHeight()*weather_sizeScale3), true);
                partly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int)(partly_cloudy1.getWidth()*weather_sizeScale4), (int)(partly_cloudy1.getHeight()*weather_sizeScale4), true);
                cloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int)(cloudy_night1.getWidth()*weather_sizeScale10), (int)(cloudy_night1.getHeight()*weather_sizeScale10), true);
                broken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int)(broken_cloud1.getWidth()*weather_sizeScale11), (int)(broken_cloud1.getHeight()*weather_sizeScale11), true);
                wind1 = Bitmap.createScaledBitmap(wind1, (int)(wind1.getWidth()*weather_sizeScale7), (int)(wind1.getHeight()*weather_sizeScale7), true);
                showers1 = Bitmap.createScaledBitmap(showers1, (int)(showers1.getWidth()*weather_sizeScale5), (int)(showers1.getHeight()*weather_sizeScale5), true);
                snow1 = Bitmap.createScaledBitmap(snow1, (int)(snow1.getWidth()*weather_sizeScale1), (int)(snow1.getHeight()*weather_sizeScale1), true);
                night1 = Bitmap.createScaledBitmap(night1, (int)(night1.getWidth()*weather_sizeScale8), (int)(night1.getHeight()*weather_sizeScale8), true);

                // Without a stored "mainIcon" the code "32" is used, which takes the clear-sky
                // branch.
                Text3 = weathersharedpreferences.getString("mainIcon", "32");
                // A Temp3 of "00" or "290" skips the icon here and draws "- -" below instead of a
                // temperature.
                if ((!Temp3.equals("00")&&!Temp3.equals("290"))) {
                    float iconX, iconY;
                    iconX = bounds.width()*147/320;
                    iconY = bounds.width()*60/320;

                    // Codes that match no branch draw no icon, but the temperature is still drawn.
                    if (Text3.equals("32") || Text3.equals("34") || Text3.equals("36") || Text3.equals("01d")) //clear sky
                    {
                        canvas.drawBitmap(sun1, iconX, iconY, scaledmFilterPaint);
                    }
                    else if (Text3.equals("19") || Text3.equals("20") || Text3.equals("21") || Text3.equals("22") || Text3.equals("23") || Text3.equals("24") || Text3.equals("50d") || Text3.equals("50n")) //windy, mist
                    {
                        canvas.drawBitmap(wind1, iconX, iconY, scaledmFilterPaint);
                    }
                    else if (Text3.equals("11") || Text3.equals("12") || Text3.equals("17") || Text3.equals("18") || Text3.equals("35") || Text3.equals("40") || Text3.equals("09d") || Text3.equals("09n") || Text3.equals("10d") || Text3.equals("10n")) //rain, raindrizzle, etc.
                    {
                        canvas.drawBitmap(showers1, iconX, iconY, scaledmFilterPaint);

                    }
                    else if (Text3.equals("5") || Text3.equals("6") || Text3.equals("7") || Text3.equals("8") || Text3.equals("9") || Text3.equals("10") || Text3.equals("13") || Text3.equals("14") || Text3.equals("15") || Text3.equals("16") || Text3.equals("41") || Text3.equals("42") || Text3.equals("43") || Text3.equals("46") || Text3.equals("13d") || Text3.equals("13n")) //snow images
                    {

                        canvas.drawBitmap(snow1, iconX, iconY, scaledmFilterPaint);

                    }
                    else if (Text3.equals("0") || Text3.equals("1") || Text3.equals("2") || Text3.equals("3") || Text3.equals("4") || Text3.equals("37") || Text3.equals("38") || Text3.equals("39") || Text3.equals("45") || Text3.equals("47") || Text3.equals("11d") || Text3.equals("11n")) //thunderstorm
                    {
                        canvas.drawBitmap(thunderstorm1, iconX, iconY, scaledmFilterPaint);
                    }
                    else if (Text3.equals("25") || Text3.equals("26")|| Text3.equals("27") || Text3.equals("28") || Text3.equals("03d") || Text3.equals("03n")) //cloudy
                    {

                        canvas.drawBitmap(cloudy1, iconX, iconY, scaledmFilterPaint);
                    }
                    else if (Text3.equals("30") || Text3.equals("44") || Text3.equals("02d")) //partly cloudy ((Also scattered cloudy))
                    {
                        canvas.drawBitmap(partly_cloudy1, iconX, iconY, scaledmFilterPaint);
                    }
                    else if (Text3.equals("29") || Text3.equals("02n")) //cloudy night
                    {
                        canvas.drawBitmap(cloudy_night1, iconX, iconY, scaledmFilterPaint);
                    }
                    else if (Text3.equals("31") || Text3.equals("33") || Text3.equals("01n"))
                    {
                        canvas.drawBitmap(night1, iconX, iconY, scaledmFilterPaint);
                    }
                    else if (Text3.equals("04d") || Text3.equals("04n"))
                    {
                        canvas.drawBitmap(broken_cloud1, iconX, iconY, scaledmFilterPaint);
                    }

                }
                //draw weather temp:

                float weathersize = bounds.width()*20/320;
                // Temperature offsets are fractions of the width, e.g. 162/320 and 105/320 give
                // (162, 105) on a 320-pixel face.
                Weather_Temp_X_offset = bounds.width()*162/320;
                Weather_Temp_Y_offset = bounds.width()*105/320;
                mPaintWeather_Temp.setTextSize(weathersize);
                // Values 1 to 9 get a leading zero, e.g. 7 becomes "07". 0 stays "0", so a reading
                // of zero is not taken for the "00" that marks no reading. A negative or
                // non-numeric Temp3 is left as it is.
                try {
                    int tempss = Integer.parseInt(Temp3);
                    if (tempss > 0 && tempss < 10) {
                        Temp3 = "0" + tempss;
                    }
                }catch (Exception e){

                }

                if ((!Temp3.equals("00")&&!Temp3.equals("290"))) {
                    // Only Temp3 is padded; fTemp3 is drawn as stored.
                    switch (celsiusswitcher) {
                        case 0:
                            canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            break;
                        case 1:
                            //to fahrenheit
                            canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            break;
                        case 2:
                            canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            break;

                        default:
                            break;


                    }

                } else {
                    // This larger size lasts only until the next frame, when the size is set again
                    // above.
                    float noevent_size = bounds.width()*34/320;
                    mPaintWeather_Temp.setTextSize(noevent_size);
                    canvas.drawText("- -", bounds.width()*160/320, bounds.width()*99/320, mPaintWeather_Temp);
                }
            } else if (Top_Complication==2) {



                //battery levels
                float watchsizetext = bounds.width()*21/320;
                mPaintWatch_Battery_level.setTextSize(watchsizetext);
                float watchiconheight = bounds.width()*22/320;
                // Height and width are scaled separately, so the icon is always drawn as a square,
                // 22 by 22 on a 320-pixel face, whatever its source shape.
                float scaled_watchicon_height = watchiconheight/Watch_Icon.getHeight();
                float scaled_watchicon_width = watchiconheight/Watch_Icon.getWidth();
                Scaled_Watch_Icon = Bitmap.createScaledBitmap(Watch_Icon, (int)(Watch_Icon.getWidth()*scaled_watchicon_width), (int)(Watch_Icon.getHeight()*scaled_watchicon_height),true);
                // The phone case uses the same positions and paint, so the two battery
                // complications line up in the same place.
                canvas.drawBitmap(Scaled_Watch_Icon, bounds.width()*150/320, bounds.width()*59/320, scaledmFilterPaint);
                canvas.drawText(mWatchLevel+"%",bounds.width()*166/320, bounds.width()*98/320, mPaintWatch_Battery_level);

            } else if (Top_Complication==3) {



                //battery levels
                float phonesizetext = bounds.width()*21/320;
                // The watch battery paint is reused for the phone level.
                mPaintWatch_Battery_level.setTextSize(phonesizetext);
                float watchiconheight = bounds.width()*22/320;
                float scaled_phoneicon_height = watchiconheight/Phone_icon.getHeight();
                float scaled_phoneicon_width = watchiconheight/Phone_icon.getWidth();
                Scaled_Phone_Icon = Bitmap.createScaledBitmap(Phone_icon, (int)(Phone_icon.getWidth()*scaled_phoneicon_width), (int)(Phone_icon.getHeight()*scaled_phoneicon_height),true);
                canvas.drawBitmap(Scaled_Phone_Icon, bounds.width()*150/320 , bounds.width()*59/320, scaledmFilterPaint);
                canvas.drawText(mSmartphoneLevel+"%",bounds.width()*166/320 , bounds.width()*98/320, mPaintWatch_Battery_level);

            } else if (Top_Complication==4) {



                //digital time
                float hour_size = bounds.width()*23/320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                float am_size = bounds.width()*18/320;
                mPaintDigital_time_AM_PM.setTextSize(am_size);
                Digital_time_Hours_X_offset = bounds.width()*160/320;
                Digital_time_Hours_Y_offset = bounds.width()*84/320;


                Digital_time_AM_PM_X_offset = bounds.width()*160/320;
                Digital_time_AM_PM_Y_offset = bounds.width()*103/320;
                // The hour text and the AM/PM label are centred on the same x offset and sit on
                // separate lines.
                if (digiclockswitcher==1) {

                    canvas.drawText(used12hours + ":" + usedtwntymintues, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                    if (ampmhidden==0) {
                        canvas.drawText(am, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset, mPaintDigital_time_AM_PM);
                    }
                }else if (digiclockswitcher==0){
                    canvas.drawText(used24hours1 + ":" + usedtwntymintues, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                }


            } else if (Top_Complication==5) {
                // Like the weather icons, Steps is replaced by its scaled copy on each frame,
                // keeping its aspect ratio by using the width factor for both sides.
                float stepsize2 = bounds.width()*48/320;
                float stepssizeScale2 = stepsize2/ Steps.getWidth();
                Steps = Bitmap.createScaledBitmap(Steps, (int)(Steps.getWidth()*stepssizeScale2), (int)(Steps.getHeight()*stepssizeScale2), true);
                canvas.drawBitmap(Steps, bounds.width()*137/320 , bounds.width()*55/320, scaledmFilterPaint);
                float stepssizetext = bounds.width()*20/320;
                mPaintPedometer_Steps.setTextSize(stepssizetext);
                // The colour is set on every frame, so any colour given to this paint elsewhere is
                // overridden while this case is drawn.
                mPaintPedometer_Steps.setARGB(255, 250, 250, 250);
                canvas.drawText("" + mStepsTotal, bounds.width()*162/320 , bounds.width()*103/320, mPaintPedometer_Steps);
            } else if (Top_Complication==6) {
                // The icon width comes from customwidth, which is set only in the weather case;
                // its position comes from bounds.
                float disiconwidth = customwidth*28/320;
                float scaled_dis_icon_width = disiconwidth/distance_img.getWidth();
                Scaled_distance_img = Bitmap.createScaledBitmap(distance_img, (int)(distance_img.getWidth()*scaled_dis_icon_width), (int)(distance_img.getHeight()*scaled_dis_icon_width), true);

                float stepssizetext2 = bounds.width()*19/320;
                mPaintPedometer_Details.setTextSize(stepssizetext2);
                canvas.drawBitmap(Scaled_distance_img, bounds.width()*149/320 , bounds.width()*63/320, scaledmFilterPaint);
                // The distance text is miles2 followed by distanceunit, with no conversion done
                // here.
                canvas.drawText( miles2+distanceunit, bounds.width()*162/320 , bounds.width()*102/320, mPaintPedometer_Details);

            } else if (Top_Complication==7) {
                //calories

                float caliconwidth = customwidth*21/320;
                float scaled_cal_icon_width = caliconwidth/calorie_img.getWidth();
                Scaled_calorie_img = Bitmap.createScaledBitmap(calorie_img, (int)(calorie_img.getWidth()*scaled_cal_icon_width), (int)(calorie_img.getHeight()*scaled_cal_icon_width), true);

                float stepssizetext2 = bounds.width()*19/320;
                mPaintPedometer_Details.setTextSize(stepssizetext2);


                canvas.drawBitmap(Scaled_calorie_img, bounds.width()*151/320, bounds.width()*63/320, scaledmFilterPaint);
                canvas.drawText(""+calories, bounds.width()*162/320, bounds.width()*102/320, mPaintPedometer_Details);
            } else if (Top_Complication==8) {
                //date

                float hour_size = bounds.width()*21/320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                float am_size = bounds.width()*18/320;
                mPaintDigital_time_AM_PM.setTextSize(am_size);
                Digital_time_Hours_X_offset = bounds.width()*160/320;
                Digital_time_Hours_Y_offset = bounds.width()*82/320;


                Digital_time_AM_PM_X_offset = bounds.width()*161/320;
                Digital_time_AM_PM_Y_offset = bounds.width()*100/320;
                canvas.drawText(useddate + " " + usedmonth, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                canvas.drawText(usedweekday, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset, mPaintDigital_time_AM_PM);

            } else if (Top_Complication==9) {
                float hour_size = bounds.width()*19/320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                Digital_time_Hours_X_offset = bounds.width()*164/320;
                Digital_time_Hours_Y_offset = bounds.width()*102/320;

                // The sunrise icon is scaled from a new copy of the source bitmap on each frame,
                // and the result is kept in Scaled_sunriseicon_big.
                float sunriseiconwidth1 = customwidth*31/320;
                float scaled_sunset_icon_width1 = sunriseiconwidth1/ sunriseicon_big.getWidth();
                Scaled_sunriseicon_big = Bitmap.createScaledBitmap(sunriseicon_big, (int)(sunriseicon_big.getWidth()*scaled_sunset_icon_width1), (int)(sunriseicon_big.getHeight()*scaled_sunset_icon_width1), true);

                canvas.drawBitmap(Scaled_sunriseicon_big, bounds.width()*147/320 , bounds.width()*59/320, scaledmFilterPaint);
                // SunRise stays "?" until it is assigned a value.
                canvas.drawText(SunRise, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
            } else if (Top_Complication==10) {
                float hour_size = bounds.width()*19/320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                Digital_time_Hours_X_offset = bounds.width()*164/320;
                Digital_time_Hours_Y_offset = bounds.width()*102/320;

                // The sunset case matches the sunrise case in size and position and differs only
                // in its bitmap and text.
                float sunriseiconwidth2 = customwidth*31/320;
                float scaled_sunset_icon_width2 = sunriseiconwidth2/ sunseticon_big.getWidth();
                Scaled_sunseticon_big = Bitmap.createScaledBitmap(sunseticon_big, (int)(sunseticon_big.getWidth()*scaled_sunset_icon_width2), (int)(sunseticon_big.getHeight()*scaled_sunset_icon_width2), true);

                canvas.drawBitmap(Scaled_sunseticon_big, bounds.width()*147/320 , bounds.width()*59/320, scaledmFilterPaint);
                canvas.drawText(SunSet, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
            }


        }


        /**
         * Draws the complication chosen by Bottom_Complication, from 1 to 10. Any other value
         * draws nothing. Every size and position is a fraction of a 320-pixel reference, computed
         * as width * N / 320 in int arithmetic, so it truncates before becoming a float. On a
         * 390-pixel face, 147/320 gives 179, not 179.15. Only the width is used, for y offsets
         * too, so the layout assumes a square face.
         */
        private void Bottom_Complication(Canvas canvas, Rect watcher) {
            if (Bottom_Complication == 1) {
                int weatherwidth = watcher.width();
                int weatherheight = watcher.height();
                customwidth = weatherwidth;
                customheight = weatherheight;
                float centerX = weatherwidth / 2f;
                float centerY = weatherheight / 2f;

                // Icon target width: 28 on a 320 face, 34 on a 390 face. Each icon uses one factor
                // for both sides, so it keeps its own aspect ratio.
                float weatheri = watcher.width() * 28 / 320;
                float weather_sizeScale1 = (float) weatheri / snow1.getWidth();
                float weather_sizeScale2 = (float) weatheri / sun1.getWidth();
                float weather_sizeScale3 = (float) weatheri / cloudy1.getWidth();
                float weather_sizeScale10 = (float) weatheri / cloudy_night1.getWidth();
                float weather_sizeScale11 = (float) weatheri / broken_cloud1.getWidth();
                float weather_sizeScale4 = (float) weatheri / partly_cloudy1.getWidth();
                float weather_sizeScale5 = (float) weatheri / showers1.getWidth();
                float weather_sizeScale6 = (float) weatheri / thunderstorm1.getWidth();
                float weather_sizeScale7 = (float) weatheri / wind1.getWidth();
                float weather_sizeScale8 = (float) weatheri / night1.getWidth();

                // Each field is replaced by its scaled copy. On the next call the factor is
                // measured against the already scaled width and comes out near 1, so the icons
                // stay at the target width rather than shrinking again.
                sun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
                thunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
                cloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
                partly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
                cloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
                broken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
                wind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
                showers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
                snow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
                night1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

                // The code is reread from preferences on every draw, with "32" when none is
                // stored. Codes that match no branch below draw no icon.
                Text3 = weathersharedpreferences.getString("mainIcon", "32");
                // "00" and "290" mark missing temperature data. This test runs before the zero
                // padding below, which never turns a reading into "00".
                if (!(Temp3).equals("00") && !(Temp3).equals("290")) {
                    float iconX = watcher.width() * 147 / 320;
                    float iconY = watcher.width() * 210 / 320;
                    // Pick the weather icon matching the stored condition code
                    if ((Text3).equals("32") || (Text3).equals("34") || (Text3).equals("36") || (Text3).equals("01d")) {
                        canvas.drawBitmap(sun1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("19") || (Text3).equals("20") || (Text3).equals("21") || (Text3).equals("22") || (Text3).equals("23") || (Text3).equals("24") || (Text3).equals("50d") || (Text3).equals("50n")) {
                        canvas.drawBitmap(wind1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("11") || (Text3).equals("12") || (Text3).equals("17") || (Text3).equals("18") || (Text3).equals("35") || (Text3).equals("40") || (Text3).equals("09d") || (Text3).equals("09n") || (Text3).equals("10d") || (Text3).equals("10n")) {
                        canvas.drawBitmap(showers1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("5") || (Text3).equals("6") || (Text3).equals("7") || (Text3).equals("8") || (Text3).equals("9") || (Text3).equals("10") || (Text3).equals("13") || (Text3).equals("14") || (Text3).equals("15") || (Text3).equals("16") || (Text3).equals("41") || (Text3).equals("42") || (Text3).equals("43") || (Text3).equals("46") || (Text3).equals("13d") || (Text3).equals("13n")) {
                        canvas.drawBitmap(snow1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("0") || (Text3).equals("1") || (Text3).equals("2") || (Text3).equals("3") || (Text3).equals("4") || (Text3).equals("37") || (Text3).equals("38") || (Text3).equals("39") || (Text3).equals("45") || (Text3).equals("47") || (Text3).equals("11d") || (Text3).equals("11n")) {
                        canvas.drawBitmap(thunderstorm1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("25") || (Text3).equals("26") || (Text3).equals("27") || (Text3).equals("28") || (Text3).equals("03d") || (Text3).equals("03n")) {
                        canvas.drawBitmap(cloudy1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("30") || (Text3).equals("44") || (Text3).equals("02d")) {
                        canvas.drawBitmap(partly_cloudy1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("29") || (Text3).equals("02n")) {
                        canvas.drawBitmap(cloudy_night1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("31") || (Text3).equals("33") || (Text3).equals("01n")) {
                        canvas.drawBitmap(night1, iconX, iconY, scaledmFilterPaint);
                    } else if ((Text3).equals("04d") || (Text3).equals("04n")) {
                        canvas.drawBitmap(broken_cloud1, iconX, iconY, scaledmFilterPaint);

                    }
                }


                float weathersize = watcher.width() * 20 / 320;
                Weather_Temp_X_offset = watcher.width() * 162 / 320;
                Weather_Temp_Y_offset = watcher.width() * 255 / 320;
                mPaintWeather_Temp.setTextSize(weathersize);
                // Pads 1 to 9 to two digits and writes the result back into the shared static,
                // e.g. "5" becomes "05". Padding "05" again gives "05", so repeated frames are
                // stable. Negative values and text that doesn't parse are left as they are, since
                // the exception is ignored.
                try {
                    int tempss = Integer.parseInt(Temp3);
                    if (tempss > 0 && tempss < 10) {
                        Temp3 = "0" + tempss;
                    }
                } catch (Exception e) {
                }
                if (!Temp3.equals("00") && !Temp3.equals("290")) {

                    // 0 and 2 both show Celsius from Temp3. 1 shows fTemp3 in Fahrenheit; fTemp3
                    // is never padded, and it is hidden by the Temp3 test rather than by its own
                    // value. Other values draw no text.
                    switch (celsiusswitcher) {
                        case 0:
                            canvas.drawText(Temp3 +
                                    (char) 0x00B0 + "C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            break;
                        case 1:
                            canvas.drawText(fTemp3 +
                                    (char) 0x00B0 + "F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            break;
                        case 2:
                            canvas.drawText(Temp3 +
                                    (char) 0x00B0 + "C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            break;

                    }
                } else {
                    // The placeholder uses larger type than the temperature: 34/320 instead of
                    // 20/320.
                    float noevent_size = watcher.width() * 34 / 320;
                    mPaintWeather_Temp.setTextSize(noevent_size);
                    canvas.drawText("- -", (watcher.width() * 161 / 320), (watcher.width() * 249 / 320), mPaintWeather_Temp);
                }

            } else if (Bottom_Complication == 2) {
                float watchsizetext = watcher.width() * 21 / 320;
                // This paint is shared with the phone battery branch, so its size is set on every
                // draw.
                mPaintWatch_Battery_level.setTextSize(watchsizetext);


                float watchiconheight = watcher.width() * 22 / 320;
                // Separate width and height factors force the icon into a square of
                // watchiconheight per side, 22 by 22 on a 320 face, whatever its own proportions.
                // It is scaled from the original Watch_Icon each call, which is never replaced,
                // unlike the weather icons.
                float scaled_watchicon_height = (float) watchiconheight / Watch_Icon.getHeight();
                float scaled_watchicon_width = (float) watchiconheight / Watch_Icon.getWidth();
                Scaled_Watch_Icon = Bitmap.createScaledBitmap(Watch_Icon, (int) (Watch_Icon.getWidth() * scaled_watchicon_width), (int) (Watch_Icon.getHeight() * scaled_watchicon_height), true);

                canvas.drawBitmap(Scaled_Watch_Icon, (watcher.width() * 150 / 320), (watcher.width() * 216 / 320), scaledmFilterPaint);
                canvas.drawText(mWatchLevel + "%", (watcher.width() * 166 / 320), (watcher.width() * 255 / 320), mPaintWatch_Battery_level);


            } else if (Bottom_Complication == 3) {
                float phonesizetext = watcher.width() * 21 / 320;
                mPaintWatch_Battery_level.setTextSize(phonesizetext);


                float watchiconheight = watcher.width() * 22 / 320;
                // Same square scaling as the watch icon, from Phone_icon, which is left unchanged.
                float scaled_phoneicon_height = (float) watchiconheight / Phone_icon.getHeight();
                float scaled_phoneicon_width = (float) watchiconheight / Phone_icon.getWidth();
                Scaled_Phone_Icon = Bitmap.createScaledBitmap(Phone_icon, (int) (Phone_icon.getWidth() * scaled_phoneicon_width), (int) (Phone_icon.getHeight() * scaled_phoneicon_height), true);

                canvas.drawBitmap(Scaled_Phone_Icon, (watcher.width() * 150 / 320), (watcher.width() * 216 / 320), scaledmFilterPaint);
                canvas.drawText(mSmartphoneLevel + "%", (watcher.width() * 166 / 320), (watcher.width() * 255 / 320), mPaintWatch_Battery_level);


            } else if (Bottom_Complication == 4) {
                // Branches 4, 8, 9 and 10 share mPaintDigital_time_Hour and the Digital_time
                // offset fields. Each one sets its own size and positions before drawing.
                float hour_size = watcher.width() * 23 / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);

                float am_size = watcher.width() * 18 / 320;
                mPaintDigital_time_AM_PM.setTextSize(am_size);


                Digital_time_Hours_X_offset = watcher.width() * 160 / 320;
                Digital_time_Hours_Y_offset = watcher.width() * 236 / 320;
                Digital_time_AM_PM_X_offset = watcher.width() * 160 / 320;
                Digital_time_AM_PM_Y_offset = watcher.width() * 255 / 320;


                // 1 draws 12-hour time, with the am text only when ampmhidden is 0. 0 draws
                // 24-hour time, never with am text. Other values draw nothing.
                if (digiclockswitcher == 1) {
                    canvas.drawText(used12hours + ":" + usedtwntymintues, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                    if (ampmhidden == 0) {
                        canvas.drawText(am, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset, mPaintDigital_time_AM_PM);
                    }
                } else if (digiclockswitcher == 0) {
                    canvas.drawText(used24hours1 + ":" + usedtwntymintues, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                }

            } else if (Bottom_Complication == 5) {
                float stepsize2 = watcher.width() * 48 / 320;
                float stepssizeScale2 = (float) stepsize2 / Steps.getWidth();
                // Steps is replaced by its scaled copy, as the weather icons are, so later calls
                // scale it by about 1.
                Steps = Bitmap.createScaledBitmap(Steps, (int) (Steps.getWidth() * stepssizeScale2), (int) (Steps.getHeight() * stepssizeScale2), true);


                canvas.drawBitmap(Steps, (watcher.width() * 137 / 320), (watcher.width() * 207 / 320), scaledmFilterPaint);
                float stepssizetext = watcher.width() * 20 / 320;
                mPaintPedometer_Steps.setTextSize(stepssizetext);


                // The color is reset to opaque near-white on every draw, overriding any color set
                // on this paint elsewhere.
                mPaintPedometer_Steps.setARGB(255, 250, 250, 250);


                canvas.drawText(mStepsTotal + "", (watcher.width() * 162 / 320), (watcher.width() * 255 / 320), mPaintPedometer_Steps);


            } else if (Bottom_Complication == 6) {

                // Sized from customwidth, which only the weather branch sets. Before that branch
                // has run it is 0, which gives a target size of 0. Width and height get separate
                // factors, so the icon comes out square.
                float disiconwidth = customwidth * 28 / 320;
                float scaled_dis_icon_width = (float) disiconwidth / distance_img.getWidth();
                float scaled_dis_icon_height = (float) disiconwidth / distance_img.getHeight();
                Scaled_distance_img = Bitmap.createScaledBitmap(distance_img, (int) (distance_img.getWidth() * scaled_dis_icon_width), (int) (distance_img.getHeight() * scaled_dis_icon_height), true);


                float stepssizetext2 = watcher.width() * 19 / 320;
                mPaintPedometer_Details.setTextSize(stepssizetext2);


                canvas.drawBitmap(Scaled_distance_img, (watcher.width() * 149 / 320), (watcher.width() * 216 / 320), scaledmFilterPaint);
                canvas.drawText(miles2 + distanceunit, (watcher.width() * 162 / 320), (watcher.width() * 255 / 320), mPaintPedometer_Details);


            } else if (Bottom_Complication == 7) {
                // Also sized from customwidth. The height follows the icon's own proportions, 21
                // wide on a 320 face.
                float caliconwidth = customwidth * 21 / 320;
                float scaled_cal_icon_width = (float) caliconwidth / calorie_img.getWidth();
                Scaled_calorie_img = Bitmap.createScaledBitmap(calorie_img, (int) (calorie_img.getWidth() * scaled_cal_icon_width), (int) (calorie_img.getHeight() * scaled_cal_icon_width), true);


                float stepssizetext2 = watcher.width() * 19 / 320;
                mPaintPedometer_Details.setTextSize(stepssizetext2);


                canvas.drawBitmap(Scaled_calorie_img, (watcher.width() * 151 / 320), (watcher.width() * 216 / 320), scaledmFilterPaint);
                canvas.drawText(calories + "", (watcher.width() * 162 / 320), (watcher.width() * 255 / 320), mPaintPedometer_Details);

            } else if (Bottom_Complication == 8) {
                float hour_size = watcher.width() * 21 / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);

                float am_size = watcher.width() * 18 / 320;
                mPaintDigital_time_AM_PM.setTextSize(am_size);

                Digital_time_Hours_X_offset = watcher.width() * 160 / 320;
                Digital_time_Hours_Y_offset = watcher.width() * 237 / 320;
                Digital_time_AM_PM_X_offset = watcher.width() * 161 / 320;
                Digital_time_AM_PM_Y_offset = watcher.width() * 255 / 320;


                // Day and month go on the upper line. The weekday goes on the lower line, in the
                // AM/PM paint.
                canvas.drawText(useddate + " " + usedmonth, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                canvas.drawText(usedweekday, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset, mPaintDigital_time_AM_PM);
            } else if (Bottom_Complication == 9) {
                float hour_size = watcher.width() * 19 / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);


                Digital_time_Hours_X_offset = watcher.width() * 163 / 320;
                Digital_time_Hours_Y_offset = watcher.width() * 255 / 320;


                // Sized from customwidth as well: 31 wide on a 320 face, with the height in the
                // icon's own proportions.
                float sunriseiconwidth1 = customwidth * 31 / 320;
                float scaled_sunset_icon_width1 = (float) sunriseiconwidth1 / sunriseicon_big.getWidth();
                Scaled_sunriseicon_big = Bitmap.createScaledBitmap(sunriseicon_big, (int) (sunriseicon_big.getWidth() * scaled_sunset_icon_width1), (int) (sunriseicon_big.getHeight() * scaled_sunset_icon_width1), true);


                canvas.drawBitmap(Scaled_sunriseicon_big, (watcher.width() * 147 / 320), (watcher.width() * 212 / 320), scaledmFilterPaint);
                // Shows "?" until a sunrise time has been stored.
                canvas.drawText(SunRise, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);


            } else if (Bottom_Complication == 10) {
                float hour_size = watcher.width() * 19 / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);

                Digital_time_Hours_X_offset = watcher.width() * 163 / 320;
                Digital_time_Hours_Y_offset = watcher.width() * 255 / 320;


                float sunriseiconwidth2 = customwidth * 31 / 320;
                float scaled_sunset_icon_width2 = (float) sunriseiconwidth2 / sunseticon_big.getWidth();
                Scaled_sunseticon_big = Bitmap.createScaledBitmap(sunseticon_big, (int) (sunseticon_big.getWidth() * scaled_sunset_icon_width2), (int) (sunseticon_big.getHeight() * scaled_sunset_icon_width2), true);


                canvas.drawBitmap(Scaled_sunseticon_big, (watcher.width() * 147 / 320), (watcher.width() * 212 / 320), scaledmFilterPaint);
                // Shows "?" until a sunset time has been stored.
                canvas.drawText(SunSet, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
            }


        }

        // Draws the complication selected for the left slot: weather, battery, time, fitness or sun times.
        private void Left_Complication(Canvas canvas, Rect bounds) {
            // Values 1 to 10 each select one complication; any other value draws nothing.
            if (Left_Complication == 1) {
                // Every position and size below is a fraction of a 320 px design scaled by
                // bounds.width(), used for y as well, so the layout assumes a square face.
                int width = bounds.width();
                int height = bounds.height();
                // Only this branch sets customwidth and customheight. Branches 6, 7, 9 and 10
                // scale by customwidth, so until this one has run it is 0, the icon width works
                // out to 0, and createScaledBitmap rejects a zero size.
                customwidth = width;
                customheight = height;

                float centerX = width / 2f;
                float centerY = height / 2f;
                // int arithmetic before widening: width 390 gives 10920 / 320 = 34, not 34.125.
                float weatheri = bounds.width() * 28 / 320;

                // Each factor maps its bitmap's current width to weatheri, and the height is
                // scaled by the same factor so the icon keeps its aspect ratio.
                float weather_sizeScale1 = (float) ((float) weatheri / snow1.getWidth());
                float weather_sizeScale2 = (float) ((float) weatheri / sun1.getWidth());
                float weather_sizeScale3 = (float) ((float) weatheri / cloudy1.getWidth());
                float weather_sizeScale10 = (float) ((float) weatheri / cloudy_night1.getWidth());
                float weather_sizeScale11 = (float) ((float) weatheri / broken_cloud1.getWidth());
                float weather_sizeScale4 = (float) ((float) weatheri / partly_cloudy1.getWidth());
                float weather_sizeScale5 = (float) ((float) weatheri / showers1.getWidth());
                float weather_sizeScale6 = (float) ((float) weatheri / thunderstorm1.getWidth());
                float weather_sizeScale7 = (float) ((float) weatheri / wind1.getWidth());
                float weather_sizeScale8 = (float) ((float) weatheri / night1.getWidth());

                // The scaled bitmap replaces the field, so the next frame starts from a bitmap
                // already weatheri wide and its factor is close to 1.
                sun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
                thunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
                cloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
                partly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
                cloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
                broken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
                wind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
                showers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
                snow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
                night1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

                // With no stored value, "32" is used, which selects the sun icon below.
                Text3 = weathersharedpreferences.getString("mainIcon", "32");

                // This test runs before the padding further down, which never turns a reading
                // into "00".
                if (!Temp3.equals("00") && !Temp3.equals("290")) {

                    float iconX = bounds.width() * 109 / 320;
                    float iconY = bounds.width() * 146 / 320;

                    // Codes are matched as exact strings, both plain numbers and ones ending in d
                    // or n. A code in no list draws no icon, but the temperature text is still
                    // drawn.
                    if (Text3.equals("32") || Text3.equals("34") || Text3.equals("36") || Text3.equals("01d"))
                        canvas.drawBitmap(sun1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("19") || Text3.equals("20") || Text3.equals("21") || Text3.equals("22") || Text3.equals("23") || Text3.equals("24") || Text3.equals("50d") || Text3.equals("50n"))
                        canvas.drawBitmap(wind1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("11") || Text3.equals("12") || Text3.equals("17") || Text3.equals("18") || Text3.equals("35") || Text3.equals("40") || Text3.equals("09d") || Text3.equals("09n") || Text3.equals("10d") || Text3.equals("10n"))
                        canvas.drawBitmap(showers1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("5") || Text3.equals("6") || Text3.equals("7") || Text3.equals("8") || Text3.equals("9") || Text3.equals("10") || Text3.equals("13") || Text3.equals("14") || Text3.equals("15") || Text3.equals("16") || Text3.equals("41") || Text3.equals("42") || Text3.equals("43") || Text3.equals("46") || Text3.equals("13d") || Text3.equals("13n"))
                        canvas.drawBitmap(snow1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("0") || Text3.equals("1") || Text3.equals("2") || Text3.equals("3") || Text3.equals("4") || Text3.equals("37") || Text3.equals("38") || Text3.equals("39") || Text3.equals("45") || Text3.equals("47") || Text3.equals("11d") || Text3.equals("11n"))
                        canvas.drawBitmap(thunderstorm1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("25") || Text3.equals("26") || Text3.equals("27") || Text3.equals("28") || Text3.equals("03d") || Text3.equals("03n"))
                        canvas.drawBitmap(cloudy1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("30") || Text3.equals("44") || Text3.equals("02d"))
                        canvas.drawBitmap(partly_cloudy1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("29") || Text3.equals("02n"))
                        canvas.drawBitmap(cloudy_night1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("31") || Text3.equals("33") || Text3.equals("01n"))
                        canvas.drawBitmap(night1, iconX, iconY, scaledmFilterPaint);
                    else if (Text3.equals("04d") || Text3.equals("04n"))
                        canvas.drawBitmap(broken_cloud1, iconX, iconY, scaledmFilterPaint);
                }
                // Text sizes are set on every call because branches share paints and each one sets
                // its own size. Branch 4, 8, 9 and 10 all resize mPaintDigital_time_Hour.
                float weathersize = bounds.width() * 25 / 320;
                Weather_Temp_X_offset = bounds.width() * 84 / 320;
                Weather_Temp_Y_offset = bounds.width() * 169 / 320;
                mPaintWeather_Temp.setTextSize(weathersize);
                float maxweathersize = bounds.width() * 15 / 320;
                mPaintWeather_Max_Low_temp.setTextSize(maxweathersize);

                // Pad single-digit temperatures with a leading zero.
                try {
                    // A value that is not an integer throws and skips the steps after it, so a bad
                    // Temp3 leaves all max and min values unpadded. Negative values keep their
                    // sign with no zero: "7" becomes "07", "-3" stays "-3". Temp3 "0" stays "0",
                    // so it is not taken for the "00" that marks no reading. fTemp3 is never
                    // padded.
                    int tempss = Integer.parseInt(Temp3);
                    if (tempss > 0 && tempss < 10) {
                        Temp3 = "0" + tempss;
                    }
                    int maxtempss = Integer.parseInt(MaxTemp3);
                    if (maxtempss >= 0 && maxtempss < 10) {
                        MaxTemp3 = "0" + maxtempss;
                    }
                    int Lowtempss = Integer.parseInt(LowTemp3);
                    if (Lowtempss >= 0 && Lowtempss < 10)
                        LowTemp3 = "0" + Lowtempss;

                    int fmaxtempss = Integer.parseInt(fMaxTemp3);
                    if (fmaxtempss >= 0 && fmaxtempss < 10) {
                        fMaxTemp3 = "0" + fmaxtempss;
                    }
                    int fLowtempss = Integer.parseInt(fLowTemp3);
                    if (fLowtempss >= 0 && fLowtempss < 10)
                        fLowTemp3 = "0" + fLowtempss;

                } catch (Exception e) {
                }
                // Checked again after padding, which leaves a reading of 0 as "0".
                if (!Temp3.equals("00") && !Temp3.equals("290")) {
                    // 0 and 2 both draw Celsius and 1 draws Fahrenheit. Any other value draws no
                    // temperature.
                    switch (celsiusswitcher) {
                        case 0:
                            canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            canvas.drawText("↑" + MaxTemp3 + "°C", bounds.width() * 95 / 320, bounds.width() * 141 / 320, mPaintWeather_Max_Low_temp);
                            canvas.drawText("↓" + LowTemp3 + "°C", bounds.width() * 95 / 320, bounds.width() * 189 / 320, mPaintWeather_Max_Low_temp);
                            break;
                        case 1:
                            canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            canvas.drawText("↑" + fMaxTemp3 + "°F", bounds.width() * 95 / 320, bounds.width() * 141 / 320, mPaintWeather_Max_Low_temp);
                            canvas.drawText("↓" + fLowTemp3 + "°F", bounds.width() * 95 / 320, bounds.width() * 189 / 320, mPaintWeather_Max_Low_temp);
                            break;
                        case 2:
                            canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            canvas.drawText("↑" + MaxTemp3 + "°C", bounds.width() * 95 / 320, bounds.width() * 141 / 320, mPaintWeather_Max_Low_temp);
                            canvas.drawText("↓" + LowTemp3 + "°C", bounds.width() * 95 / 320, bounds.width() * 189 / 320, mPaintWeather_Max_Low_temp);
                            break;
                    }
                } else {
                    // This size stays on the paint, but the start of this branch sets it back to
                    // weathersize on the next call.
                    float noevent_size = bounds.width() * 34 / 320;
                    mPaintWeather_Temp.setTextSize(noevent_size);
                    canvas.drawText("- -", bounds.width() * 96 / 320, bounds.width() * 172 / 320, mPaintWeather_Temp);
                }
            } else if (Left_Complication == 2) {
                float watchsizetext = bounds.width() * 25 / 320;
                mPaintWatch_Battery_level.setTextSize(watchsizetext);

                float watchiconheight = bounds.width() * 32 / 320;
                // Separate factors for width and height force the icon into a square: on a 320 px
                // face it becomes 32 x 32 whatever its own proportions.
                float scaled_watchicon_height = watchiconheight / Watch_Icon.getHeight();
                float scaled_watchicon_width = watchiconheight / Watch_Icon.getWidth();
                Scaled_Watch_Icon = Bitmap.createScaledBitmap(Watch_Icon, (int) (Watch_Icon.getWidth() * scaled_watchicon_width), (int) (Watch_Icon.getHeight() * scaled_watchicon_height), true);
                canvas.drawBitmap(Scaled_Watch_Icon, bounds.width() * 81 / 320, bounds.width() * 129 / 320, scaledmFilterPaint);
                canvas.drawText(mWatchLevel + "%", bounds.width() * 99 / 320, bounds.width() * 183 / 320, mPaintWatch_Battery_level);
            } else if (Left_Complication == 3) {
                float phonesizetext = bounds.width() * 25 / 320;
                mPaintWatch_Battery_level.setTextSize(phonesizetext);

                float watchiconheight = bounds.width() * 32 / 320;
                float scaled_phoneicon_height = watchiconheight / Phone_icon.getHeight();
                float scaled_phoneicon_width = watchiconheight / Phone_icon.getWidth();
                // Same square scaling as the watch icon, with the same offsets so both battery
                // views line up.
                Scaled_Phone_Icon = Bitmap.createScaledBitmap(Phone_icon, (int) (Phone_icon.getWidth() * scaled_phoneicon_width), (int) (Phone_icon.getHeight() * scaled_phoneicon_height), true);
                canvas.drawBitmap(Scaled_Phone_Icon, bounds.width() * 81 / 320, bounds.width() * 129 / 320, scaledmFilterPaint);
                canvas.drawText(mSmartphoneLevel + "%", bounds.width() * 99 / 320, bounds.width() * 183 / 320, mPaintWatch_Battery_level);
            } else if (Left_Complication == 4) {
                float hour_size = bounds.width() * 27 / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                float am_size = bounds.width() * 13 / 320;
                mPaintDigital_time_Min.setTextSize(am_size);

                // 95.5 makes this double arithmetic, so the half pixel is kept: 320 px gives 95.5.
                Digital_time_Hours_X_offset = (float) (95.5 * bounds.width() / 320);
                Digital_time_Hours_Y_offset = bounds.width() * 165 / 320;

                Digital_time_AM_PM_X_offset = bounds.width() * 96 / 320;
                Digital_time_AM_PM_Y_offset = bounds.width() * 182 / 320;

                // 1 draws the 12-hour string and 0 the 24-hour one. Any other value draws neither
                // time nor date.
                if (digiclockswitcher == 1) {
                    canvas.drawText(used12hours + ":" + usedtwntymintues, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                    canvas.drawText(useddate + " "+usedmonth, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset, mPaintDigital_time_Min);

                } else if (digiclockswitcher == 0) {
                    canvas.drawText(used24hours1 + ":" + usedtwntymintues, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                    canvas.drawText(useddate + " "+usedmonth, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset, mPaintDigital_time_Min);
                }
            } else if (Left_Complication == 5) {

                float stepsize2 = bounds.width() * 37 / 320;

                // The width sets the factor and the height follows it, so the icon keeps its
                // aspect ratio.
                float stepssizeScale2 = (float) ((float) stepsize2 / steps_img.getWidth());

                Scaledsteps_img = Bitmap.createScaledBitmap(steps_img, (int) (steps_img.getWidth() * stepssizeScale2), (int) (steps_img.getHeight() * stepssizeScale2), true);

                canvas.drawBitmap(Scaledsteps_img, bounds.width() * 78 / 320, bounds.width() * 122 / 320, scaledmFilterPaint);


                float stepssizetext = bounds.width() * 22 / 320;

                mPaintPedometer_Steps.setTextSize(stepssizetext);
                // Set before every draw so the step count is always opaque near-white, whatever
                // colour the paint had before.
                mPaintPedometer_Steps.setARGB(255, 250, 250, 250);
                // Concatenating with "" turns the int count into text.
                canvas.drawText("" + mStepsTotal, (float) (96.5 * bounds.width() / 320), bounds.width() * 178 / 320, mPaintPedometer_Steps);
            }
            else if (Left_Complication == 6) {

                // Scales from customwidth, not bounds, so the icon size comes from the last
                // weather draw.
                float disiconwidth = customwidth * 40 / 320;
                float scaled_dis_icon_width = (float) disiconwidth / distance_img.getWidth();
                Scaled_distance_img = Bitmap.createScaledBitmap(distance_img, (int) (distance_img.getWidth() * scaled_dis_icon_width), (int) (distance_img.getHeight() * scaled_dis_icon_width), true);

                float stepssizetext = bounds.width() * 19 / 320;
                mPaintPedometer_Details.setTextSize(stepssizetext);
                canvas.drawBitmap(Scaled_distance_img, bounds.width() * 78 / 320, bounds.width() * 128 / 320, scaledmFilterPaint);
                canvas.drawText(miles2 + distanceunit, bounds.width() * 96 / 320, bounds.width() * 179 / 320, mPaintPedometer_Details);
            } else if (Left_Complication == 7) {
                float caliconwidth = customwidth * 29 / 320;
                float scaled_cal_icon_width = (float) caliconwidth / calorie_img.getWidth();
                Scaled_calorie_img = Bitmap.createScaledBitmap(calorie_img, (int) (calorie_img.getWidth() * scaled_cal_icon_width), (int) (calorie_img.getHeight() * scaled_cal_icon_width), true);

                float stepssizetext = bounds.width() * 19 / 320;
                mPaintPedometer_Details.setTextSize(stepssizetext);

                canvas.drawBitmap(Scaled_calorie_img, bounds.width() * 83 / 320, bounds.width() * 129 / 320, scaledmFilterPaint);
                // The calorie count is drawn as a plain int with no unit.
                canvas.drawText("" + calories, (float) (96.5 * bounds.width() / 320), bounds.width() * 180 / 320, mPaintPedometer_Details);
            }
            else if (Left_Complication == 8) {
                float hour_size = bounds.width() * 30 / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                Digital_time_Hours_X_offset = (float) (97.5 * bounds.width() / 320);
                Digital_time_Hours_Y_offset = bounds.width() * 170 / 320;
                // Only the day string is drawn here, larger than in branch 4 and without the
                // month.
                canvas.drawText(useddate, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
            }
            else if (Left_Complication == 9) {
                float hour_size = bounds.width() * 19 / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                Digital_time_Hours_X_offset = bounds.width() * 97 / 320;
                Digital_time_Hours_Y_offset = bounds.width() * 179 / 320;
                // Sized from customwidth like the fitness icons. SunRise shows "?" until it is
                // set.
                float sunriseiconwidth = customwidth * 36 / 320;
                float scaled_sunset_icon_width = (float) sunriseiconwidth / sunriseicon_big.getWidth();
                Scaled_sunriseicon_big = Bitmap.createScaledBitmap(sunriseicon_big, (int) (sunriseicon_big.getWidth() * scaled_sunset_icon_width), (int) (sunriseicon_big.getHeight() * scaled_sunset_icon_width), true);
                canvas.drawBitmap(Scaled_sunriseicon_big, bounds.width() * 80 / 320, bounds.width() * 127 / 320, scaledmFilterPaint);
                canvas.drawText(SunRise, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
            }
            else if (Left_Complication == 10) {
                float hour_size = bounds.width() * 19 / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                Digital_time_Hours_X_offset = bounds.width() * 97 / 320;
                Digital_time_Hours_Y_offset = bounds.width() * 179 / 320;
                // Same layout as the sunrise branch; only the icon and the string differ.
                float sunseticonwidth = customwidth * 36 / 320;
                float scaled_sunset1_icon_width = (float) sunseticonwidth / sunseticon_big.getWidth();
                Scaled_sunseticon_big = Bitmap.createScaledBitmap(sunseticon_big, (int) (sunseticon_big.getWidth() * scaled_sunset1_icon_width), (int) (sunseticon_big.getHeight() * scaled_sunset1_icon_width), true);
                canvas.drawBitmap(Scaled_sunseticon_big, bounds.width() * 80 / 320, bounds.width() * 127 / 320, scaledmFilterPaint);
                canvas.drawText(SunSet, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
            }
        }
        /**
         * Draws the right-hand complication chosen by Right_Complication, from 1 to 10. Any other
         * value draws nothing. Positions and sizes are fractions of a 320-pixel reference width.
         * Vertical positions are also taken from the width, which assumes square bounds.
         */
        private void Right_Complication(Canvas canvas, Rect bounds) {
            if (Right_Complication == 1) {
                int width = bounds.width();
                int height = bounds.height();
                customwidth = width;
                customheight = height;
                float centerX = width / 2f;
                // The product is divided as integers before the float conversion, so the fraction
                // is lost. For example, a width of 390 gives 390 * 28 / 320 = 34, not 34.125.
                // Every "* n / 320" position in this method truncates the same way.
                float centerY = height / 2f;float weatheri = (bounds.width() * 28) / 320;
                // Each scale is the target size divided by that bitmap's current width. The width
                // ends up at weatheri and the height keeps the aspect ratio. The fields are
                // replaced with the scaled copies, so later frames rescale already-scaled bitmaps
                // with a factor near 1.
                float weather_sizeScale1 = weatheri / (float) snow1.getWidth(), weather_sizeScale2 = weatheri / (float) sun1.getWidth(), weather_sizeScale3 = weatheri / (float) cloudy1.getWidth(), weather_sizeScale10 = weatheri / (float) cloudy_night1.getWidth(), weather_sizeScale11 = weatheri / (float) broken_cloud1.getWidth(), weather_sizeScale4 = weatheri / (float) partly_cloudy1.getWidth(), weather_sizeScale5 = weatheri / (float) showers1.getWidth(), weather_sizeScale6 = weatheri / (float) thunderstorm1.getWidth(), weather_sizeScale7 = weatheri / (float) wind1.getWidth(), weather_sizeScale8 = weatheri / (float) night1.getWidth();
                sun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
                thunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
                cloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
                partly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
                cloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
                broken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
                wind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
                showers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
                snow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
                night1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

                // When no condition code is stored, the default "32" selects the sun icon. A code
                // that matches none of the lists draws no icon.
                Text3 = weathersharedpreferences.getString("mainIcon", "32");
                // When Temp3 is "00" or "290", no weather icon is drawn, and the temperature area
                // shows "- -" further down.
                if (!Temp3.equals("00") && !Temp3.equals("290")) {
                    // The icon's left and top positions come from the width. A width of 320 puts
                    // the icon at 234, 146.
                    float inside_left=(bounds.width() * 234) / 320;
                    float top_up=(bounds.width() * 146) / 320;
                    // pick the weather icon for the stored condition code
                    if (Text3.equals("32") || Text3.equals("34") || Text3.equals("36") || Text3.equals("01d")) {canvas.drawBitmap(sun1,inside_left ,top_up, scaledmFilterPaint);}
                    else if (Text3.equals("19") || Text3.equals("20") || Text3.equals("21") || Text3.equals("22") || Text3.equals("23") || Text3.equals("24") || Text3.equals("50d") || Text3.equals("50n")) {canvas.drawBitmap(wind1, inside_left, top_up, scaledmFilterPaint);}
                    else if (Text3.equals("11") || Text3.equals("12") || Text3.equals("17") || Text3.equals("18") || Text3.equals("35") || Text3.equals("40") || Text3.equals("09d") || Text3.equals("09n") || Text3.equals("10d") || Text3.equals("10n")) {canvas.drawBitmap(showers1, inside_left, top_up, scaledmFilterPaint);}
                    else if (Text3.equals("5") || Text3.equals("6") || Text3.equals("7") || Text3.equals("8") || Text3.equals("9") || Text3.equals("10") || Text3.equals("13") || Text3.equals("14") || Text3.equals("15") || Text3.equals("16") || Text3.equals("41") || Text3.equals("42") || Text3.equals("43") || Text3.equals("46") || Text3.equals("13d") || Text3.equals("13n")) {canvas.drawBitmap(snow1, inside_left, top_up, scaledmFilterPaint);}
                    else if (Text3.equals("0") || Text3.equals("1") || Text3.equals("2") || Text3.equals("3") || Text3.equals("4") || Text3.equals("37") || Text3.equals("38") || Text3.equals("39") || Text3.equals("45") || Text3.equals("47") || Text3.equals("11d") || Text3.equals("11n")) {canvas.drawBitmap(thunderstorm1, inside_left, top_up, scaledmFilterPaint);}
                    else if (Text3.equals("25") || Text3.equals("26") || Text3.equals("27") || Text3.equals("28") || Text3.equals("03d") || Text3.equals("03n")) {canvas.drawBitmap(cloudy1, inside_left, top_up, scaledmFilterPaint);}
                    else if (Text3.equals("30") || Text3.equals("44") || Text3.equals("02d")) {canvas.drawBitmap(partly_cloudy1, inside_left, top_up, scaledmFilterPaint);}
                    else if (Text3.equals("29") || Text3.equals("02n")) {canvas.drawBitmap(cloudy_night1, inside_left, top_up, scaledmFilterPaint);}
                    else if (Text3.equals("31") || Text3.equals("33") || Text3.equals("01n")) {canvas.drawBitmap(night1, inside_left, top_up, scaledmFilterPaint);}
                    else if (Text3.equals("04d") || Text3.equals("04n")) {canvas.drawBitmap(broken_cloud1, inside_left, top_up, scaledmFilterPaint);}
                }


                float weathersize = (bounds.width() * 25) / 320;
                Weather_Temp_X_offset = (bounds.width() * 210) / 320;
                Weather_Temp_Y_offset = (bounds.width() * 169) / 320;
                // The size is set on every call because the "- -" branch enlarges this same paint.
                mPaintWeather_Temp.setTextSize(weathersize);
                float maxweathersize = (bounds.width() * 15) / 320;
                mPaintWeather_Max_Low_temp.setTextSize(maxweathersize);
                // All five parses share one try block. If one of them throws, every field after it
                // keeps its unpadded text for this frame. fTemp3 is never padded here.
                try {
                    int tempss = Integer.parseInt(Temp3);
                    // The padded value is written back to the shared static field, so it persists.
                    // Padding runs again on every frame, but "07" parses back to 7 and becomes
                    // "07" again. A reading of "0" stays "0", so it is not taken for the "00"
                    // that marks no reading.
                    if (tempss>0 && tempss<10){Temp3="0"+tempss;}
                    int maxtempss = Integer.parseInt(MaxTemp3);
                    if (maxtempss>=0 && maxtempss<10){MaxTemp3="0"+maxtempss;}
                    int Lowtempss = Integer.parseInt(LowTemp3);
                    if (Lowtempss>=0 && Lowtempss<10){LowTemp3="0"+Lowtempss;}
                    int fmaxtempss = Integer.parseInt(fMaxTemp3);
                    if (fmaxtempss>=0 && fmaxtempss<10){fMaxTemp3="0"+fmaxtempss;}
                    int fLowtempss = Integer.parseInt(fLowTemp3);
                    if (fLowtempss>=0 && fLowtempss<10){fLowTemp3="0"+fLowtempss;}
                }catch (Exception e){}
                // Temp3 is checked again after padding, which never turns a reading into "00".
                if (!Temp3.equals("00") && !Temp3.equals("290")) {
                    // Values 0 and 2 both draw Celsius, and 1 draws Fahrenheit. Any other value
                    // draws no temperature text.
                    switch (celsiusswitcher) {
                        case 0:
                            canvas.drawText(Temp3 + "\u00B0C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            canvas.drawText("\u2191" + MaxTemp3 + "\u00B0C", (bounds.width() * 220) / 320, (bounds.width() * 141) / 320, mPaintWeather_Max_Low_temp);
                            canvas.drawText("\u2193" + LowTemp3 + "\u00B0C", (bounds.width() * 220) / 320, (bounds.width() * 189) / 320, mPaintWeather_Max_Low_temp);
                            break;
                        case 1:
                            canvas.drawText(fTemp3 + "\u00B0F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            canvas.drawText("\u2191" + fMaxTemp3 + "\u00B0F", (bounds.width() * 220) / 320, (bounds.width() * 141) / 320, mPaintWeather_Max_Low_temp);
                            canvas.drawText("\u2193" + fLowTemp3 + "\u00B0F", (bounds.width() * 220) / 320, (bounds.width() * 189) / 320, mPaintWeather_Max_Low_temp);
                            break;
                        case 2:
                            canvas.drawText(Temp3 + "\u00B0C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                            canvas.drawText("\u2191" + MaxTemp3 + "\u00B0C", (bounds.width() * 220) / 320, (bounds.width() * 141) / 320, mPaintWeather_Max_Low_temp);
                            canvas.drawText("\u2193" + LowTemp3 + "\u00B0C", (bounds.width() * 220) / 320, (bounds.width() * 189) / 320, mPaintWeather_Max_Low_temp);
                            break;
                    }
                } else {

                    float noevent_size = (bounds.width() * 34) / 320;
                    mPaintWeather_Temp.setTextSize(noevent_size);
                    // 223.5 forces double arithmetic, so the half pixel survives, unlike the
                    // integer-divided positions. With a width of 320, x is 223.5.
                    canvas.drawText("- -", (float) ((223.5 * bounds.width()) / 320), (bounds.width() * 172) / 320, mPaintWeather_Temp);
                }
            } else if (Right_Complication == 2) {
                float watchsizetext = (bounds.width() * 25) / 320;
                mPaintWatch_Battery_level.setTextSize(watchsizetext);
                float watchiconheight = (bounds.width() * 32) / 320;
                // Height and width get separate factors, so the icon is forced to a square of
                // watchiconheight on each side whatever its aspect ratio. A width of 320 gives a
                // 32 by 32 icon.
                float scaled_watchicon_height = watchiconheight / (float) Watch_Icon.getHeight();
                float watch_sizeScale1 = watchiconheight / (float) Watch_Icon.getWidth();
                Scaled_Watch_Icon = Bitmap.createScaledBitmap(Watch_Icon, (int) (Watch_Icon.getWidth() * watch_sizeScale1), (int) (Watch_Icon.getHeight() * scaled_watchicon_height), true);
                canvas.drawBitmap(Scaled_Watch_Icon, (bounds.width() * 206) / 320, (bounds.width() * 129) / 320, scaledmFilterPaint);
                // The level string is drawn with a "%" appended and is not parsed, so "50" shows
                // as "50%".
                canvas.drawText(mWatchLevel + "%", (bounds.width() * 224) / 320, (bounds.width() * 183) / 320, mPaintWatch_Battery_level);

            } else if (Right_Complication == 3) {
                float phonesizetext = (bounds.width() * 25) / 320;
                mPaintWatch_Battery_level.setTextSize(phonesizetext);
                float watchiconheight = (bounds.width() * 32) / 320;
                float scaled_phoneicon_height = watchiconheight / (float) Phone_icon.getHeight();
                float scaled_phoneicon_width = watchiconheight / (float) Phone_icon.getWidth();
                // Like the watch icon, the phone icon is stretched to a square of the same
                // computed size.
                Scaled_Phone_Icon = Bitmap.createScaledBitmap(Phone_icon, (int) (Phone_icon.getWidth() * scaled_phoneicon_width), (int) (Phone_icon.getHeight() * scaled_phoneicon_height), true);
                canvas.drawBitmap(Scaled_Phone_Icon, (bounds.width() * 206) / 320, (bounds.width() * 129) / 320, scaledmFilterPaint);
                canvas.drawText(mSmartphoneLevel + "%", (bounds.width() * 224) / 320, (bounds.width() * 183) / 320, mPaintWatch_Battery_level);
            } else if (Right_Complication == 4) {



                // These sizes and offsets are written to shared fields, so branches 8 to 10 must
                // set their own values before drawing.
                float hour_size = (bounds.width() * 27) / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                float am_size = (bounds.width() * 13) / 320;
                mPaintDigital_time_Min.setTextSize(am_size);
                Digital_time_Hours_X_offset = (bounds.width() * 222) / 320;
                Digital_time_Hours_Y_offset = (bounds.width() * 165) / 320;

                Digital_time_AM_PM_X_offset = (bounds.width() * 223) / 320;
                Digital_time_AM_PM_Y_offset = (bounds.width() * 182) / 320;
                // Values other than 1 and 0 draw neither the time nor the date.
                if (digiclockswitcher == 1) { //12 hours
                    canvas.drawText(used12hours + ":" + usedtwntymintues, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                    canvas.drawText(useddate + " " +usedmonth, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset, mPaintDigital_time_Min);
                } else if (digiclockswitcher == 0) { //24 hours
                    canvas.drawText(used24hours1 + ":" + usedtwntymintues, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);
                    canvas.drawText(useddate + " " +usedmonth, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset, mPaintDigital_time_Min);

                }
            }  else if (Right_Complication == 5) {

                float stepsize2 = (bounds.width() * 37) / 320;
                float stepssizeScale2 = stepsize2 / (float) steps_img.getWidth();
                Scaledsteps_img = Bitmap.createScaledBitmap(steps_img, (int) (steps_img.getWidth() * stepssizeScale2), (int) (steps_img.getHeight() * stepssizeScale2), true);
                canvas.drawBitmap(Scaledsteps_img, (bounds.width() * 205) / 320, (bounds.width() * 122) / 320, scaledmFilterPaint);

                float stepssizetext = (bounds.width() * 22) / 320;
                mPaintPedometer_Steps.setTextSize(stepssizetext);
                // The color is set again on every call to opaque near-white, whatever other code
                // left on this paint.
                mPaintPedometer_Steps.setARGB(255, 250, 250, 250);
                canvas.drawText(mStepsTotal + "", (float) ((223.5 * bounds.width()) / 320), (bounds.width() * 178) / 320, mPaintPedometer_Steps);
            } else if (Right_Complication == 6) {
                // customwidth is only assigned in the Right_Complication == 1 branch. It starts at
                // 0 and otherwise keeps the width from the last weather draw.
                float disiconwidth = (customwidth * 40) / 320;
                float scaled_dis_icon_width = disiconwidth / (float) distance_img.getWidth();
                // Separate width and height factors make the distance icon a square, with each
                // side 40/320 of customwidth.
                float scaled_dis_icon_height = disiconwidth / (float) distance_img.getHeight();
                Scaled_distance_img = Bitmap.createScaledBitmap(distance_img, (int) (distance_img.getWidth() * scaled_dis_icon_width), (int) (distance_img.getHeight() * scaled_dis_icon_height), true);
                float stepssizetext2 = (bounds.width() * 19) / 320;
                mPaintPedometer_Details.setTextSize(stepssizetext2);
                canvas.drawBitmap(Scaled_distance_img, (bounds.width() * 204) / 320, (bounds.width() * 128) / 320, scaledmFilterPaint);
                canvas.drawText(miles2 + distanceunit, (bounds.width() * 223) / 320, (bounds.width() * 179) / 320, mPaintPedometer_Details);
            } else if (Right_Complication == 7) {
                float caliconwidth = (customwidth * 29) / 320;
                float scaled_cal_icon_width = caliconwidth / (float) calorie_img.getWidth();
                // The width factor is used for both dimensions, so the calorie icon keeps its
                // aspect ratio.
                Scaled_calorie_img = Bitmap.createScaledBitmap(calorie_img, (int) (calorie_img.getWidth() * scaled_cal_icon_width), (int) (calorie_img.getHeight() * scaled_cal_icon_width), true);
                float stepssizetext2 = (bounds.width() * 19) / 320;
                mPaintPedometer_Details.setTextSize(stepssizetext2);
                canvas.drawBitmap(Scaled_calorie_img, (bounds.width() * 208) / 320, (bounds.width() * 129) / 320, scaledmFilterPaint);
                // calories is drawn as a plain integer with no unit.
                canvas.drawText(calories + "", (bounds.width() * 223) / 320, (bounds.width() * 180) / 320, mPaintPedometer_Details);
            } else if (Right_Complication == 8) {


                float hour_size = (bounds.width() * 30) / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                Digital_time_Hours_X_offset = (float) ((223.5 * bounds.width()) / 320);
                Digital_time_Hours_Y_offset = (bounds.width() * 171) / 320;

                // Only the day text is drawn here, in the hour paint at this branch's own size.
                canvas.drawText(useddate, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);

            } else if (Right_Complication == 9) {
                float hour_size = (bounds.width() * 19) / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                Digital_time_Hours_X_offset = (bounds.width() * 223) / 320;
                Digital_time_Hours_Y_offset = (bounds.width() * 179) / 320;


                float sunriseiconwidth = (customwidth * 36) / 320;
                float scaled_sunset_icon_width = sunriseiconwidth / (float) sunriseicon_big.getWidth();
                // The width factor is used for both dimensions, so the aspect ratio is kept. The
                // icon is 36/320 of customwidth wide.
                Scaled_sunriseicon_big = Bitmap.createScaledBitmap(sunriseicon_big, (int) (sunriseicon_big.getWidth() * scaled_sunset_icon_width), (int) (sunriseicon_big.getHeight() * scaled_sunset_icon_width), true);
                canvas.drawBitmap(Scaled_sunriseicon_big, (float) ((205.5 * bounds.width()) / 320), (bounds.width() * 127) / 320, scaledmFilterPaint);
                    // SunRise is drawn as stored. Until it is set, the "?" default shows.
                    canvas.drawText(SunRise, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);

            }else if (Right_Complication == 10) {
                float hour_size = (bounds.width() * 19) / 320;
                mPaintDigital_time_Hour.setTextSize(hour_size);
                Digital_time_Hours_X_offset = (bounds.width() * 223) / 320;
                Digital_time_Hours_Y_offset = (bounds.width() * 179) / 320;


                float sunseticonwidth = (customwidth * 36) / 320;
                float scaled_sunset1_icon_width = sunseticonwidth / (float) sunseticon_big.getWidth();
                Scaled_sunseticon_big = Bitmap.createScaledBitmap(sunseticon_big, (int) (sunseticon_big.getWidth() * scaled_sunset1_icon_width), (int) (sunseticon_big.getHeight() * scaled_sunset1_icon_width), true);
                canvas.drawBitmap(Scaled_sunseticon_big, (float) ((205.5 * bounds.width()) / 320), (bounds.width() * 127) / 320, scaledmFilterPaint);
                // SunSet is drawn as stored. Until it is set, the "?" default shows.
                canvas.drawText(SunSet, Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, mPaintDigital_time_Hour);

            }




        }

        /**
         * Both requests share the same parameters and run independently. Each success saves on its
         * own through sendweather.
         */
        private void getWeatherForManualCity(String input) {

            RequestParams params = new RequestParams();
            params.put("q", input);
            params.put("appid", APP_ID);
            params.put("units", UNITS);

            gettingCurrentWeather(params);
            gettingForecastWeather(params);
        }

        private void gettingForecastWeather(RequestParams params) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(WEATHER_FORECAST_URL, params, new JsonHttpResponseHandler() {


                // False leaves the handler asynchronous, so the library posts the callbacks back
                // to the creating thread's looper and does not run them on the request thread.
                @Override
                public boolean getUseSynchronousMode() {
                    return false;
                }

                @Override
                public void onSuccess(int code, Header[] headers, JSONObject response) {


                    try {
                        // The list must hold at least five days. With fewer, getJSONObject throws
                        // JSONException, sendweather is not called, and any day fields set before
                        // the throw keep their new values.
                        JSONArray list = response.getJSONArray("list");

                        JSONObject dayzero = list.getJSONObject(0);
                        JSONObject dayone = list.getJSONObject(1);
                        JSONObject daytwo = list.getJSONObject(2);
                        JSONObject daythree = list.getJSONObject(3);
                        JSONObject dayfour = list.getJSONObject(4);


                        JSONObject temp0 = dayzero.getJSONObject("temp");
                        JSONObject temp1 = dayone.getJSONObject("temp");
                        JSONObject temp2 = daytwo.getJSONObject("temp");
                        JSONObject temp3 = daythree.getJSONObject("temp");
                        JSONObject temp4 = dayfour.getJSONObject("temp");


                        // Only the high and low of day 0 are used, as MaxTemp and LowTemp. Its
                        // icon is not read.
                        day0day = convertUnixTimeStamp2(dayzero.getString("dt"));
                        day0hightemp = temp0.getString("max");
                        day0lowtemp = temp0.getString("min");

                        day1day = convertUnixTimeStamp2(dayone.getString("dt"));
                        day1hightemp = temp1.getString("max");
                        day1lowtemp = temp1.getString("min");
                        day1code = dayone.getJSONArray("weather").getJSONObject(0).getString("icon");

                        day2day = convertUnixTimeStamp2(daytwo.getString("dt"));
                        day2hightemp = temp2.getString("max");
                        day2lowtemp = temp2.getString("min");
                        day2code = daytwo.getJSONArray("weather").getJSONObject(0).getString("icon");

                        day3day = convertUnixTimeStamp2(daythree.getString("dt"));
                        day3hightemp = temp3.getString("max");
                        day3lowtemp = temp3.getString("min");
                        day3code = daythree.getJSONArray("weather").getJSONObject(0).getString("icon");

                        day4day = convertUnixTimeStamp2(dayfour.getString("dt"));
                        day4hightemp = temp4.getString("max");
                        day4lowtemp = temp4.getString("min");
                        day4code = dayfour.getJSONArray("weather").getJSONObject(0).getString("icon");

                        // DecimalFormat("##") rounds half-even to a whole number: 21.5 gives "22",
                        // 22.5 gives "22", and -3.7 gives "-4". Days 1 to 4 are overwritten with
                        // their rounded text.
                        Double Max_Temps = Double.valueOf(day0hightemp);
                        String maxText = new DecimalFormat("##").format(Max_Temps);
                        MaxTemp = maxText;
                        Double Low_Temps = Double.valueOf(day0lowtemp);
                        String lowText = new DecimalFormat("##").format(Low_Temps);
                        LowTemp = lowText;
                        Double Max_Temps1 = Double.valueOf(day1hightemp);
                        String maxText1 = new DecimalFormat("##").format(Max_Temps1);
                        day1hightemp = maxText1;
                        Double Low_Temps1 = Double.valueOf(day1lowtemp);
                        String lowText1 = new DecimalFormat("##").format(Low_Temps1);
                        day1lowtemp = lowText1;

                        Double Max_Temps2 = Double.valueOf(day2hightemp);
                        String maxText2 = new DecimalFormat("##").format(Max_Temps2);
                        day2hightemp = maxText2;
                        Double Low_Temps2 = Double.valueOf(day2lowtemp);
                        String lowText2 = new DecimalFormat("##").format(Low_Temps2);
                        day2lowtemp = lowText2;

                        Double Max_Temps3 = Double.valueOf(day3hightemp);
                        String maxText3 = new DecimalFormat("##").format(Max_Temps3);
                        day3hightemp = maxText3;
                        Double Low_Temps3 = Double.valueOf(day3lowtemp);
                        String lowText3 = new DecimalFormat("##").format(Low_Temps3);
                        day3lowtemp = lowText3;

                        Double Max_Temps4 = Double.valueOf(day4hightemp);
                        String maxText4 = new DecimalFormat("##").format(Max_Temps4);
                        day4hightemp = maxText4;
                        Double Low_Temps4 = Double.valueOf(day4lowtemp);
                        String lowText4 = new DecimalFormat("##").format(Low_Temps4);
                        day4lowtemp = lowText4;

                        sendweather();

                    } catch (JSONException e) {

                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(int code, Header[] headers, Throwable e, JSONObject response) {
                    Log.e("Weather", "Fail: " + e.toString());
                    Log.d("Weather", "Status code: " + code);
                }
            });
        }

        private void gettingCurrentWeather(RequestParams params) {
            AsyncHttpClient client = new AsyncHttpClient();

            client.get(WEATHER_CURRENT_URL, params, new JsonHttpResponseHandler() {
                @Override
                public boolean getUseSynchronousMode() {
                    return false;
                }

                @Override
                public void onSuccess(int code, Header[] headers, JSONObject response) {
                    try {
                        JSONObject weather = response.getJSONArray("weather").getJSONObject(0);
                        JSONObject main = response.getJSONObject("main");
                        JSONObject wind = response.getJSONObject("wind");
                        JSONObject clouds = response.getJSONObject("clouds");
                        JSONObject sys = response.getJSONObject("sys");


                        // These fields feed sendweather. Humidity, SunRise and SunSet are static
                        // and shared by every engine.
                        city3 = response.getString("name");
                        Temp = main.getString("temp");
                        Icon = weather.getString("icon");
                        Humidity = main.getString("humidity");


                        windspeed = wind.getString("speed");
                        SunRise = convertUnixTimeStamp(sys.getString("sunrise"));
                        SunSet = convertUnixTimeStamp(sys.getString("sunset"));

                        sendweather();

                    } catch (JSONException e) {
                        Log.e("Weather", e.toString());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, Header[] headers, Throwable e, JSONObject response) {
                    Log.e("Weather", "Fail: " + e.toString());
                    Log.d("Weather", "Status code: " + code);
                }
            });
        }

        /**
         * Takes whole seconds since the epoch as text and multiplies by 1000 for Date. The result
         * is formatted in the device's time zone and locale, not the city's, for example "6:05
         * AM".
         */
        String convertUnixTimeStamp(String time) {

            long deztime = Long.valueOf(time) * 1000;
            Date dftime = new java.util.Date(deztime);
            SimpleDateFormat sdftime = new SimpleDateFormat("h:mm aaa");
            sdftime.setTimeZone(TimeZone.getDefault());
            return sdftime.format(dftime);
        }

        /**
         * Same conversion, but gives only the abbreviated weekday in the device locale, for
         * example "Mon".
         */
        String convertUnixTimeStamp2(String time) {

            long deztime = Long.valueOf(time) * 1000;
            Date dftime = new java.util.Date(deztime);
            SimpleDateFormat sdftime = new SimpleDateFormat("EEE");
            sdftime.setTimeZone(TimeZone.getDefault());
            return sdftime.format(dftime);
        }

        /**
         * Called by both the current and the forecast callback, in whichever order they finish, so
         * each call saves whatever fields exist at that moment. A field not yet filled is still
         * null, and putString with null removes that key.
         */
        private void sendweather() {

            DataMap config = new DataMap();

            // The three settings screens are closed through static references. They share one try,
            // so if the first is absent the later two are not finished.
            try {
                ManualLocation.fa.finish();
                WeatherActivity.fa1.finish();
                ConfigMainActivity.fa2.finish();
            } catch (Exception e) {
                // Ignored: the settings screens may not be open.
            }

            // One try covers every conversion, so the first failure skips the rest. If the
            // forecast has not arrived, MaxTemp is null, parseInt throws, and the Fahrenheit
            // values and wind speed keep their old text.
            try {
                Double Temps = Double.valueOf(Temp);
                String tempText = new DecimalFormat("##").format(Temps);
                // Temp is replaced by its rounded text, so a second call parses an already whole
                // number and gets the same result.
                Temp = tempText;
                int intTemp = Integer.parseInt(Temp);
                int maxTempint = Integer.parseInt(MaxTemp);
                int lowTempint = Integer.parseInt(LowTemp);

                // Rounded to the nearest degree: 21 C gives 69.8, shown as 70. -3 C gives 26.6,
                // shown as 27.
                int Temp2 = Math.round(intTemp * 9 / 5f + 32);
                fTemp = "" + Temp2;
                int MaxTemp2 = Math.round(maxTempint * 9 / 5f + 32);
                fMaxTemp = "" + MaxTemp2;
                int LowTemp2 = Math.round(lowTempint * 9 / 5f + 32);
                fLowTemp = "" + LowTemp2;

                Double WindSpeed2 = Double.valueOf(windspeed);
                // Keeps at most two decimals, for example 3.456 becomes "3.46".
                String WindSpeedText = new DecimalFormat("##.##").format(WindSpeed2);
                windspeed = WindSpeedText;

            } catch (Exception e) {
            }

            config.putString("mainIcon", Icon);
            config.putString("temp", Temp);
            config.putString("fTemp", fTemp);
            config.putString("fMaxTemp", fMaxTemp);
            config.putString("maxtemp", MaxTemp);
            config.putString("fLowTemp", fLowTemp);
            config.putString("lowtemp", LowTemp);
            config.putString("AtmosText", AtmosText);
            config.putString("cityname", city3);

            SharedPreferences settings = getSharedPreferences(WeatherPREFERENCES, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("Temp2", Temp);
            editor.putString("fTemp2", fTemp);
            editor.putString("fMaxTemp2", fMaxTemp);
            editor.putString("MaxTemp2", MaxTemp);
            editor.putString("fLowTemp2", fLowTemp);
            editor.putString("LowTemp2", LowTemp);
            editor.putString("windspeed2", windspeed);
            editor.putString("mainIcon", Icon);
            editor.putString("AtmosText2", AtmosText);
            editor.putString("SunRise2", SunRise);
            editor.putString("SunSet2", SunSet);
            editor.putString("Humidity", Humidity);
            editor.putString("CityName", city3);
            editor.putString("day1code", day1code);
            editor.putString("day1day", day1day);
            editor.putString("day1hightemp", day1hightemp);
            editor.putString("day1lowtemp", day1lowtemp);
            editor.putString("day2code", day2code);
            editor.putString("day2day", day2day);
            editor.putString("day2hightemp", day2hightemp);
            editor.putString("day2lowtemp", day2lowtemp);
            editor.putString("day3code", day3code);
            editor.putString("day3day", day3day);
            editor.putString("day3hightemp", day3hightemp);
            editor.putString("day3lowtemp", day3lowtemp);
            editor.putString("day4code", day4code);
            editor.putString("day4day", day4day);
            editor.putString("day4hightemp", day4hightemp);
            editor.putString("day4lowtemp", day4lowtemp);

            editor.apply();
        }

        private void Steps_shortcut() {
            pedometerswitcher = 1;
        }

        private void Stopwatch_shortcut() {
            stopwatchswitcher = 1;
        }

        /**
         * getLaunchIntentForPackage returns null when the package is not installed or has no
         * launcher activity. The shortcut then does nothing, and the same holds for the launchers
         * below.
         */
        private void Alarm_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.deskclock");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Translate_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.translate");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Maps_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Flashlight_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.clockwork.flashlight");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Google_fit_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.fitness");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Google_Music_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.music");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Motobody_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.motorola.omni");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Settings_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.wearable.settings");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Hangout_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.talk");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Google_keep_shortcut() {
            Intent i = getPackageManager().getLaunchIntentForPackage("com.google.android.keep");
            if (i != null) {
                startActivity(i);
            }
        }

        private void Timer_shortcut() {
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK. Like the
            // launchers above, the shortcut does nothing when no app handles the intent.
            Intent i = new Intent(AlarmClock.ACTION_SET_TIMER);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            if (i.resolveActivity(getPackageManager()) != null) {
                startActivity(i);
            }
        }
        /**
         * Every size and position is scaled from a 320-px reference width with integer division.
         * At width 390, text size is 390*24/320 = 29 (not 29.25). Y positions also use the width,
         * so the layout assumes a square face.
         */
        private void drawDetailweather(Canvas canvas, Rect bounds) {

            int height = bounds.height();
            int width = bounds.width();

            customwidth = width;
            customheight = height;

            float centerX = width / 2f;
            float centerY = height / 2f;

            float weathersize = ((bounds.width() * 24) / 320);
            mPaintWeather_Temp.setTextSize(weathersize);

            float atomstextsize = ((bounds.width() * 19) / 320);
            mPaintWeather_Atmos_Text.setTextSize(atomstextsize);

            Weather_Temp_X_offset = (bounds.width() * 185) / 320;
            Weather_Temp_Y_offset = (bounds.width() * 51) / 320;
            // "00" is used when no weather has ever been saved. The stored value is the rounded
            // whole-number text written by sendweather.
            Temp3 = weathersharedpreferences.getString("Temp2", "00");
            fTemp3 = weathersharedpreferences.getString("fTemp2", "00");
            int temps = Integer.parseInt(Temp3);
            // Pad 1 to 9 to two digits; 0 stays "0", unlike the "00" of no reading
            if (temps > 0 && temps < 10) {
                Temp3 = "0" + temps;
            }

            float suniconsize = ((bounds.width() * 21) / 320);

            // The scale makes each icon's width equal suniconsize while keeping its aspect ratio.
            // Both scaled bitmaps are rebuilt on every draw.
            float scaleX = (float) suniconsize / sunriseicon_big.getWidth();
            float scaleXX = (float) suniconsize / sunseticon_big.getWidth();

            Scaled_sunriseicon_big = Bitmap.createScaledBitmap(sunriseicon_big, (int) (sunriseicon_big.getWidth() * scaleX), (int) (sunriseicon_big.getHeight() * scaleX), true);
            Scaled_sunseticon_big = Bitmap.createScaledBitmap(sunseticon_big, (int) (sunseticon_big.getWidth() * scaleXX), (int) (sunseticon_big.getHeight() * scaleXX), true);

            canvas.drawText(SunRise, (bounds.width() * 119) / 320, (bounds.width() * 237) / 320, mPaintWeather_Max_Low_temp);
            canvas.drawBitmap(Scaled_sunriseicon_big, (bounds.width() * 65) / 320, (bounds.width() * 220) / 320, ColorFilterRGB1);
            // The separator sits at x = 160, the middle of the 320 reference width, with sunrise
            // drawn to its left and sunset to its right.
            canvas.drawText("|", (bounds.width() * 160) / 320, (bounds.width() * 237) / 320, mPaintWeather_Max_Low_temp);
            canvas.drawText(SunSet, (bounds.width() * 225) / 320, (bounds.width() * 237) / 320, mPaintWeather_Max_Low_temp);
            canvas.drawBitmap(Scaled_sunseticon_big, (bounds.width() * 171) / 320, (bounds.width() * 220) / 320, ColorFilterRGB1);

        }

        //Weather
        private void drawWeatherForcast_day1(Canvas canvas, Rect bounds) {

            // These fields are rewritten on every draw from the current bounds.
            customwidth = bounds.width();
            customheight = bounds.height();

            float centerX = customwidth / 2f;
            float centerY = customheight / 2f;

            // The preferences are read on every draw, so a changed value shows on the next frame.
            // The defaults give a day name and "00" temperatures when nothing has been stored yet.
            day1code = weathersharedpreferences.getString("day1code", "32");
            day1day = weathersharedpreferences.getString("day1day", "MON");
            day1hightemp = weathersharedpreferences.getString("day1hightemp", "00");
            day1lowtemp = weathersharedpreferences.getString("day1lowtemp", "00");

            // The product is divided as an int before it becomes a float, so sizes snap to whole
            // pixels. A 454-pixel face gives 9534 / 320 = 29, not 29.79.
            float daynamesize = bounds.width() * 21 / 320;
            mPaintWeather_sun_Details.setTextSize(daynamesize);

            float tempsize = bounds.width() * 17 / 320;
            mPaintWeather_Max_Low_temp.setTextSize(tempsize);

            if (!Objects.equals(Temp3, "00")) {

                // Both coordinates scale with the width, never the height. On a 320-wide face the
                // day name sits at x 66 with its baseline at 130, whatever the height.
                canvas.drawText(day1day, bounds.width() * 66 / 320, bounds.width() * 130 / 320, mPaintWeather_sun_Details);

            }
            //Change weather temp scale

            switch (celsiusswitcher) {
                // Cases 0 and 2 draw the stored values unchanged with a Celsius mark. Values
                // outside 0 to 2 draw no temperatures at all.
                case 0:
                    if (Temp3 != "00") {

                        canvas.drawText("\u2191" + day1hightemp + "\u00B0C", bounds.width() * 66 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
                        canvas.drawText("\u2193" + day1lowtemp + "\u00B0C", bounds.width() * 66 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);
                    }
                    break;

                case 1:
                    // Only this case parses the stored temperatures, so they must be integer
                    // strings here. Any other text, including an empty one, makes parseInt throw
                    // NumberFormatException and ends the draw.
                    int day1htemp = Integer.parseInt(day1hightemp);
                    int day1ltemp = Integer.parseInt(day1lowtemp);
                    // Rounded to the nearest degree, so 21 becomes 70 (69.8) and -3 becomes 27
                    // (26.6). The result overwrites the field, which holds Fahrenheit text until
                    // the next call reads the preferences again.
                    day1hightemp = "" + Math.round(day1htemp * 9 / 5f + 32);
                    day1lowtemp = "" + Math.round(day1ltemp * 9 / 5f + 32);
                    if (!Objects.equals(Temp3, "00")) {
                        canvas.drawText("\u2191" + day1hightemp + "\u00B0F", bounds.width() * 66 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
                        canvas.drawText("\u2193" + day1lowtemp + "\u00B0F", bounds.width() * 66 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);
                    }
                    break;
                case 2:
                    if (Temp3 != "00") {

                        canvas.drawText("\u2191" + day1hightemp + "\u00B0C", bounds.width() * 66 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
                        canvas.drawText("\u2193" + day1lowtemp + "\u00B0C", bounds.width() * 66 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);
                    }
                    break;
                default:
                    break;
            }

            //Map Scale

            float weather1 = bounds.width() * 36 / 320;

            // Each factor maps its source icon to a target width of width * 36 / 320, which is 36
            // pixels on a 320-wide face. The height uses the same factor, so every icon keeps its
            // aspect ratio.
            float weather_sizeScale1 = weather1 / snow1.getWidth();
            float weather_sizeScale2 = weather1 / sun1.getWidth();
            float weather_sizeScale3 = weather1 / cloudy1.getWidth();
            float weather_sizeScale10 = weather1 / cloudy_night1.getWidth();
            float weather_sizeScale11 = weather1 / broken_cloud1.getWidth();
            float weather_sizeScale4 = weather1 / partly_cloudy1.getWidth();
            float weather_sizeScale5 = weather1 / showers1.getWidth();
            float weather_sizeScale6 = weather1 / thunderstorm1.getWidth();
            float weather_sizeScale7 = weather1 / wind1.getWidth();
            float weather_sizeScale8 = weather1 / night1.getWidth();


            // The float size is cast down, so 35.99 yields 35 pixels. createScaledBitmap throws
            // IllegalArgumentException when a size comes out as zero, which happens once the face
            // is under 9 pixels wide (8 * 36 / 320 = 0). Fresh copies are made on every call, so
            // they always follow the current bounds.
            scaledsun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
            scaledthunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
            scaledcloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
            scaledpartly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
            scaledcloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
            scaledbroken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
            scaledwind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
            scaledshowers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
            scaledsnow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
            scalednight1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

            //Map Scale

            String Day1Text3 = weathersharedpreferences.getString("day1code", "0");
            // "00" hides the icons as well as the text. "290" hides only the icons, so the day
            // name and temperatures are still drawn.
            if(!Temp3.equals("00") && !Temp3.equals("290")){
                // On a 320-wide face the icon's top-left corner is at 49, 132, just below the
                // day-name baseline at 130. A 36-pixel icon ends at 168, above the first
                // temperature baseline at 185.
                float iconX = bounds.width() * 49 / 320;
                float iconY = bounds.width() * 132 / 320;

                // Codes come in two forms, bare numbers and two digits followed by d or n, and
                // each list holds both. A code found in no list draws no icon. With nothing
                // stored, the lookup falls back to "0", which is in the thunderstorm list, while
                // day1code above falls back to "32".
                if (Day1Text3.equals("32") || Day1Text3.equals("34") || Day1Text3.equals("36") || Day1Text3.equals("01d")) {

                    canvas.drawBitmap(scaledsun1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("19") || Day1Text3.equals("20") || Day1Text3.equals("21") || Day1Text3.equals("22") || Day1Text3.equals("23") || Day1Text3.equals("24") || Day1Text3.equals("50d") || Day1Text3.equals("50n")) {

                    //WIND

                    canvas.drawBitmap(scaledwind1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("11") || Day1Text3.equals("12") || Day1Text3.equals("17") || Day1Text3.equals("18") || Day1Text3.equals("35") || Day1Text3.equals("40") || Day1Text3.equals("09d") || Day1Text3.equals("09n") || Day1Text3.equals("10d") || Day1Text3.equals("10n")) {
                    //Showers
                    canvas.drawBitmap(scaledshowers1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("5") || Day1Text3.equals("6") || Day1Text3.equals("7") || Day1Text3.equals("8") || Day1Text3.equals("9") || Day1Text3.equals("10") || Day1Text3.equals("13") || Day1Text3.equals("14") || Day1Text3.equals("15") || Day1Text3.equals("16") || Day1Text3.equals("41") || Day1Text3.equals("42") || Day1Text3.equals("43") || Day1Text3.equals("46") || Day1Text3.equals("13d") || Day1Text3.equals("13n")) {
                    //Snow


                    canvas.drawBitmap(scaledsnow1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("0") || Day1Text3.equals("1") || Day1Text3.equals("2") || Day1Text3.equals("3") || Day1Text3.equals("4") || Day1Text3.equals("37") || Day1Text3.equals("38") || Day1Text3.equals("39") || Day1Text3.equals("45") || Day1Text3.equals("47") || Day1Text3.equals("11d") || Day1Text3.equals("11n")) {
                    //THUNDERSTORM

                    canvas.drawBitmap(scaledthunderstorm1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("25") || Day1Text3.equals("26") || Day1Text3.equals("27") || Day1Text3.equals("28") || Day1Text3.equals("03d") || Day1Text3.equals("03n")) {
                    //Cloudy


                    canvas.drawBitmap(scaledcloudy1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("30") || Day1Text3.equals("44") || Day1Text3.equals("02d")) {
                    //PARTLY CLOUDY

                    canvas.drawBitmap(scaledpartly_cloudy1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("29") || Day1Text3.equals("02n")) {
                    //Cloudy Night
                    canvas.drawBitmap(scaledcloudy_night1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("31") || Day1Text3.equals("33") || Day1Text3.equals("01n")) {
                    //Night

                    canvas.drawBitmap(scalednight1, iconX, iconY, scaledmFilterPaint);


                } else if (Day1Text3.equals("04d") || Day1Text3.equals("04n")) {
                    //Broken cloudy


                    canvas.drawBitmap(scaledbroken_cloud1, iconX, iconY, scaledmFilterPaint);


                }
            }
        }

        /**
         * This mirrors day 1 in the right-hand column. On a 320-wide face the text sits at x 129
         * and the icon at x 112.
         */
        private void drawWeatherForcast_day2(Canvas canvas, Rect bounds) {

            customwidth = bounds.width();
            customheight = bounds.height();

            float centerX = customwidth / 2f;
            float centerY = customheight / 2f;

            day2code = weathersharedpreferences.getString("day2code", "32");
            day2day = weathersharedpreferences.getString("day2day", "MON");
            day2hightemp = weathersharedpreferences.getString("day2hightemp", "00");
            day2lowtemp = weathersharedpreferences.getString("day2lowtemp", "00");

            // The day name here uses 23/320 of the width, giving 23 pixels on a 320-wide face,
            // against 21 for day 1.
            float daynamesize = bounds.width() * 23 / 320;
            mPaintWeather_sun_Details.setTextSize(daynamesize);

            float tempsize = bounds.width() * 17 / 320;
            mPaintWeather_Max_Low_temp.setTextSize(tempsize);

            if (!Objects.equals(Temp3, "00")) {
                canvas.drawText(day2day, bounds.width() * 129 / 320, bounds.width() * 130 / 320, mPaintWeather_sun_Details);
            }

            //Change weather temp scale

            switch (celsiusswitcher) {
                case 0:
                    if (Temp3 != "00") {

                        canvas.drawText("\u2191" + day2hightemp + "\u00B0C", bounds.width() * 129 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
                        canvas.drawText("\u2193" + day2lowtemp + "\u00B0C", bounds.width() * 129 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);
                    }
                    break;

                case 1:
                    int day2htemp = Integer.parseInt(day2hightemp);
                    int day2ltemp = Integer.parseInt(day2lowtemp);
                    day2hightemp = "" + Math.round(day2htemp * 9 / 5f + 32);
                    day2lowtemp = "" + Math.round(day2ltemp * 9 / 5f + 32);
                    if (!Objects.equals(Temp3, "00")) {
                        // In Fahrenheit the temperatures start at x 127 on a 320-wide face.
                        canvas.drawText("\u2191" + day2hightemp + "\u00B0F", bounds.width() * 127 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
                        canvas.drawText("\u2193" + day2lowtemp + "\u00B0F", bounds.width() * 127 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);
                    }
                    break;
                case 2:
                    if (Temp3 != "00") {

                        canvas.drawText("\u2191" + day2hightemp + "\u00B0C", bounds.width() * 129 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
                        canvas.drawText("\u2193" + day2lowtemp + "\u00B0C", bounds.width() * 129 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);
                    }
                    break;
                default:
                    break;
            }


            //Map Scale

            float weather2 = bounds.width() * 36 / 320;

            float weather_sizeScale1 = weather2 / snow1.getWidth();
            float weather_sizeScale2 = weather2 / sun1.getWidth();
            float weather_sizeScale3 = weather2 / cloudy1.getWidth();
            float weather_sizeScale10 = weather2 / cloudy_night1.getWidth();
            float weather_sizeScale11 = weather2 / broken_cloud1.getWidth();
            float weather_sizeScale4 = weather2 / partly_cloudy1.getWidth();
            float weather_sizeScale5 = weather2 / showers1.getWidth();
            float weather_sizeScale6 = weather2 / thunderstorm1.getWidth();
            float weather_sizeScale7 = weather2 / wind1.getWidth();
            float weather_sizeScale8 = weather2 / night1.getWidth();

            scaledsun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
            scaledthunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
            scaledcloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
            scaledpartly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
            scaledcloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
            scaledbroken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
            scaledwind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
            scaledshowers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
            scaledsnow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
            scalednight1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

            //Map Scale

            String Day2Text3 = weathersharedpreferences.getString("day2code", "0");
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                float iconX = bounds.width() * 112 / 320;
                float iconY = bounds.width() * 132 / 320;

                if (Day2Text3.equals("32") || Day2Text3.equals("34") || Day2Text3.equals("36") || Day2Text3.equals("01d")) {

                    canvas.drawBitmap(scaledsun1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("19") || Day2Text3.equals("20") || Day2Text3.equals("21") || Day2Text3.equals("22") || Day2Text3.equals("23") || Day2Text3.equals("24") || Day2Text3.equals("50d") || Day2Text3.equals("50n")) {

                    //WIND

                    canvas.drawBitmap(scaledwind1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("11") || Day2Text3.equals("12") || Day2Text3.equals("17") || Day2Text3.equals("18") || Day2Text3.equals("35") || Day2Text3.equals("40") || Day2Text3.equals("09d") || Day2Text3.equals("09n") || Day2Text3.equals("10d") || Day2Text3.equals("10n")) {
                    //Showers
                    canvas.drawBitmap(scaledshowers1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("5") || Day2Text3.equals("6") || Day2Text3.equals("7") || Day2Text3.equals("8") || Day2Text3.equals("9") || Day2Text3.equals("10") || Day2Text3.equals("13") || Day2Text3.equals("14") || Day2Text3.equals("15") || Day2Text3.equals("16") || Day2Text3.equals("41") || Day2Text3.equals("42") || Day2Text3.equals("43") || Day2Text3.equals("46") || Day2Text3.equals("13d") || Day2Text3.equals("13n")) {
                    //Snow


                    canvas.drawBitmap(scaledsnow1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("0") || Day2Text3.equals("1") || Day2Text3.equals("2") || Day2Text3.equals("3") || Day2Text3.equals("4") || Day2Text3.equals("37") || Day2Text3.equals("38") || Day2Text3.equals("39") || Day2Text3.equals("45") || Day2Text3.equals("47") || Day2Text3.equals("11d") || Day2Text3.equals("11n")) {
                    //THUNDERSTORM

                    canvas.drawBitmap(scaledthunderstorm1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("25") || Day2Text3.equals("26") || Day2Text3.equals("27") || Day2Text3.equals("28") || Day2Text3.equals("03d") || Day2Text3.equals("03n")) {
                    //Cloudy


                    canvas.drawBitmap(scaledcloudy1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("30") || Day2Text3.equals("44") || Day2Text3.equals("02d")) {
                    //PARTLY CLOUDY

                    canvas.drawBitmap(scaledpartly_cloudy1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("29") || Day2Text3.equals("02n")) {
                    //Cloudy Night
                    canvas.drawBitmap(scaledcloudy_night1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("31") || Day2Text3.equals("33") || Day2Text3.equals("01n")) {
                    //Night

                    canvas.drawBitmap(scalednight1, iconX, iconY, scaledmFilterPaint);


                } else if (Day2Text3.equals("04d") || Day2Text3.equals("04n")) {
                    //Broken cloudy


                    canvas.drawBitmap(scaledbroken_cloud1, iconX, iconY, scaledmFilterPaint);


                }
            }
        }

    /**
     * Draws the day-3 forecast: day name, high and low temperature, and an icon. All positions and
     * sizes are fractions of a 320-unit design scaled to bounds.width(). The y coordinates also
     * scale by the width, so the layout assumes a square face. The weathersharedpreferences field,
     * both paints, scaledmFilterPaint and all ten source bitmaps must be set before the first
     * call.
     */
    private void drawWeatherForcast_day3(Canvas canvas, Rect bounds) {


      int width = (int) bounds.width();
      int height = (int) bounds.height();
      // Records the last drawn face size on the engine. It is overwritten on every call.
      customwidth = width;
      customheight = height;

      // Find the center.
      float centerX = width / 2f;
      float centerY = height / 2f;

      // Values are read again on every draw, so a new forecast appears on the next frame. This
      // also resets day3hightemp and day3lowtemp, which the Fahrenheit branch overwrites with
      // converted text.
      day3code = weathersharedpreferences.getString("day3code", "32");
      day3day = weathersharedpreferences.getString("day3day", "MON");
      day3hightemp = weathersharedpreferences.getString("day3hightemp", "00");
      day3lowtemp = weathersharedpreferences.getString("day3lowtemp", "00");

      // bounds.width() is an int, so the product is truncated before it reaches the float. At
      // width 400: 400 * 21 / 320 = 8400 / 320 = 26, not 26.25. At width 320 the result is exactly
      // 21.
      float daynamesize = bounds.width() * 21 / 320;
      mPaintWeather_sun_Details.setTextSize(daynamesize);
      float tempsize = bounds.width() * 17 / 320;
      mPaintWeather_Max_Low_temp.setTextSize(tempsize);

      // With Temp3 at "00" the whole column stays blank, including the day name.
      if (Objects.equals(Temp3, "00")) {
        //DO NOTHING

      }else{
        // Baseline at (190, 130) on a 320-wide face. At width 400 this is (237, 162) after integer
        // truncation.
        canvas.drawText(day3day, bounds.width() * 190 / 320, bounds.width() * 130 / 320, mPaintWeather_sun_Details);
      }

      // Only the unit and the drawn text differ between cases. The high and low lines share x =
      // 190 and sit at y = 185 and y = 204 of 320.
      switch (celsiusswitcher) {
        case 0:
          if (Objects.equals(Temp3, "00")) {

            //DO NOTHING

          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day3hightemp + "\u00B0C", bounds.width() * 190 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day3lowtemp + "\u00B0C", bounds.width() * 190 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

        // Stored temperatures must be plain integer strings such as "21" or "-3". Integer.parseInt
        // throws NumberFormatException on anything else, including an empty string, and that
        // exception escapes the draw call.
        case 1:
          //ONTO FAHRENHEIT

          int day3htemp = Integer.parseInt(day3hightemp);
          int day3ltemp = Integer.parseInt(day3lowtemp);

          // Rounded to the nearest degree. 21 gives 69.8, shown as 70. -3 gives 26.6, shown as
          // 27. The default "00" gives 32.
          day3htemp = Math.round(day3htemp * 9 / 5f + 32);
          day3hightemp = "" + day3htemp;

          day3ltemp = Math.round(day3ltemp * 9 / 5f + 32);
          day3lowtemp = "" + day3ltemp;

          if (Objects.equals(Temp3, "00")) {
            //DO NOTHING
          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day3hightemp + "\u00B0F", bounds.width() * 190 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);

            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day3lowtemp + "\u00B0F", bounds.width() * 190 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);
          }
          break;

        // Draws Celsius exactly like case 0.
        case 2:
          if (Objects.equals(Temp3, "00")) {

            //DO NOTHING

          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day3hightemp + "\u00B0C", bounds.width() * 190 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);

            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day3lowtemp + "\u00B0C", bounds.width() * 190 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

      }
      //DRAW WEATHER ICON HERE

      float weather_size = bounds.width() * 36 / 320;

      // Each ratio scales its bitmap so its width becomes weather_size, which is 36/320 of the
      // face width. The height keeps the aspect ratio. For a 320 face and a 100x80 source: 36 /
      // 100 = 0.36, so the result is 36 x 28 after truncation. A source of zero width would make
      // the ratio infinite.
      float weather_sizeScale1 = weather_size / (float) snow1.getWidth();
      float weather_sizeScale2 = weather_size / (float) sun1.getWidth();
      float weather_sizeScale3 = weather_size / (float) cloudy1.getWidth();
      float weather_sizeScale10 = weather_size / (float) cloudy_night1.getWidth();
      float weather_sizeScale11 = weather_size / (float) broken_cloud1.getWidth();
      float weather_sizeScale4 = weather_size / (float) partly_cloudy1.getWidth();
      float weather_sizeScale5 = weather_size / (float) showers1.getWidth();
      float weather_sizeScale6 = weather_size / (float) thunderstorm1.getWidth();
      float weather_sizeScale7 = weather_size / (float) wind1.getWidth();
      float weather_sizeScale8 = weather_size / (float) night1.getWidth();


      // All ten icons are rescaled on every call, even though only one is drawn. The scaled fields
      // are replaced each time, and the same fields are then rescaled again by the day-4 method.
      scaledsun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
      scaledthunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
      scaledcloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
      scaledpartly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
      scaledcloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
      scaledbroken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
      scaledwind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
      scaledshowers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
      scaledsnow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
      scalednight1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

      // This second read of day3code defaults to "0", while the read above defaults to "32". With
      // no stored code, the icon comes from the "0" branch below.
      String Day3Text3 = weathersharedpreferences.getString("day3code", "0");

      // The icon is drawn only when Temp3 is neither "00" nor "290".
      if (Temp3.equals("00")) {


      }
      else if (Temp3.equals("290")) {


      }
      else {

        // Top-left corner of the icon at (173, 132) on a 320-wide face. The icon spans about 36
        // units from there, which places it between the day name and the temperatures.
        float Icon3StartX = bounds.width() * 173 / 320;
        float Icon3StartY = bounds.width() * 132 / 320;

        // Exact string match against two code styles: plain numbers and two-digit codes with a "d"
        // or "n" suffix. Each code selects one icon, so leading zeros and suffixes matter. "1" and
        // "01d" go to different branches. A code that matches no branch draws no icon and raises
        // no error.
        if (Day3Text3.equals("32")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("34")) {
          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("36")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("01d")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("19")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("20")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("21")) {


          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("22")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("23")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("24")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("50d")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("50n")) {
          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("11")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("12")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("17")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("18")) {


          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("35")) {


          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("40")) {


          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("09d")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("09n")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("10d")) {


          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("10n")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("5")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("6")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("7")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("8")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("9")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("10")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("13")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("14")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("15")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("16")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("41")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("42")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("43")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("46")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("13d")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("13n")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("0")) {


          // Thunderstorm icon. This branch also handles the "0" default from the read above, which
          // applies when no day-3 code is stored.
          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("1")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("2")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("3")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("4")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("37")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("38")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("39")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("45")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("47")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("11d")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("11n")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("25")) {
          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("26")) {
          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("27")) {


          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("28")) {


          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("03d")) {


          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("03n")) {


          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("30")) {

            canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("44")) {

            canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("02d")) {

            canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("29")) {


            // Codes "29" and "02n" use the cloudy-night icon. "31", "33" and "01n" use the night
            // icon. The "d"/"n" pairs do not always share an icon.
            canvas.drawBitmap(scaledcloudy_night1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          }

          else if (Day3Text3.equals("02n")) {

              canvas.drawBitmap(scaledcloudy_night1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("31")) {

            canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("33")) {

            canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("01n")) {

            canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("04d")) {

            // "04d" and "04n" are the only codes that map to the broken-cloud icon.
            canvas.drawBitmap(scaledbroken_cloud1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("04n")) {

            canvas.drawBitmap(scaledbroken_cloud1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          }
      }
    }

    /**
     * Draws the day-4 forecast with the same rules as day 3, shifted right. Text starts at x = 253
     * and the icon at x = 236 of 320. The rows, sizes, unit handling and code-to-icon mapping are
     * the same. Visibility is also gated by Temp3, not by a separate day-4 value.
     */
    private void drawWeatherForcast_day4(Canvas canvas, Rect bounds) {


      int width = (int) bounds.width();
      int height = (int) bounds.height();
      customwidth = width;
      customheight = height;

      // Find the center.
      float centerX = width / 2f;
      float centerY = height / 2f;

      // Reread on every draw. This also restores the day-4 temperatures overwritten by a previous
      // Fahrenheit conversion.
      day4code = weathersharedpreferences.getString("day4code", "32");
      day4day = weathersharedpreferences.getString("day4day", "MON");
      day4hightemp = weathersharedpreferences.getString("day4hightemp", "00");
      day4lowtemp = weathersharedpreferences.getString("day4lowtemp", "00");

      // Same truncating integer scaling as day 3. At width 320 this gives 21 for the name and 17
      // for the temperatures.
      float daynamesize = bounds.width() * 21 / 320;
      mPaintWeather_sun_Details.setTextSize(daynamesize);
      float tempsize = bounds.width() * 17 / 320;
      mPaintWeather_Max_Low_temp.setTextSize(tempsize);


      // The same Temp3 "00" check as day 3, so both columns appear or disappear together.
      if (Objects.equals(Temp3, "00")) {
        //DO NOTHING

      }else{
        // Baseline at (253, 130) on a 320-wide face, 63 units right of the day-3 name.
        canvas.drawText(day4day, bounds.width() * 253 / 320, bounds.width() * 130 / 320, mPaintWeather_sun_Details);
      }

      // Same unit modes as day 3. Only values 0, 1 and 2 draw temperatures.
      switch (celsiusswitcher) {
        case 0:
          if (Objects.equals(Temp3, "00")) {

            //DO NOTHING

          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day4hightemp + "\u00B0C", bounds.width() * 253 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day4lowtemp + "\u00B0C", bounds.width() * 253 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

        case 1:
          //ONTO FAHRENHEIT

          int day4htemp = Integer.parseInt(day4hightemp);
          int day4ltemp = Integer.parseInt(day4lowtemp);

          // Same rounded conversion: 10 gives 18 + 32 = 50. The result replaces the field as
          // text until the next draw rereads the stored value.
          day4htemp = Math.round(day4htemp * 9 / 5f + 32);
          day4hightemp = "" + day4htemp;

          day4ltemp = Math.round(day4ltemp * 9 / 5f + 32);
          day4lowtemp = "" + day4ltemp;
          if (Objects.equals(Temp3, "00")) {
            //DO NOTHING
          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day4hightemp + "\u00B0F", bounds.width() * 253 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);

            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day4lowtemp + "\u00B0F", bounds.width() * 253 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

        case 2:
          if (Objects.equals(Temp3, "00")) {

            //DO NOTHING

          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day4hightemp + "\u00B0C", bounds.width() * 253 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);

            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day4lowtemp + "\u00B0C", bounds.width() * 253 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

      }
      //DRAW WEATHER ICON HERE

      float weather_size = bounds.width() * 36 / 320;

      // These ratios repeat the day-3 computation. Both columns end up with icons weather_size
      // wide.
      float weather_sizeScale1 = weather_size / (float) snow1.getWidth();
      float weather_sizeScale2 = weather_size / (float) sun1.getWidth();
      float weather_sizeScale3 = weather_size / (float) cloudy1.getWidth();
      float weather_sizeScale10 = weather_size / (float) cloudy_night1.getWidth();
      float weather_sizeScale11 = weather_size / (float) broken_cloud1.getWidth();
      float weather_sizeScale4 = weather_size / (float) partly_cloudy1.getWidth();
      float weather_sizeScale5 = weather_size / (float) showers1.getWidth();
      float weather_sizeScale6 = weather_size / (float) thunderstorm1.getWidth();
      float weather_sizeScale7 = weather_size / (float) wind1.getWidth();
      float weather_sizeScale8 = weather_size / (float) night1.getWidth();


      // Rebuilds the shared scaled bitmaps that the day-3 method also writes.
      scaledsun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
      scaledthunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
      scaledcloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
      scaledpartly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
      scaledcloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
      scaledbroken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
      scaledwind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
      scaledshowers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
      scaledsnow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
      scalednight1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

      // Defaults to "0" while day4code above defaults to "32". With no stored code, the
      // thunderstorm icon is drawn.
      String Day4Text3 = weathersharedpreferences.getString("day4code", "0");

      // Icon visibility follows the same Temp3 rules as day 3: hidden for "00" and for "290".
      if (Temp3.equals("00")) {

      }
      else if (Temp3.equals("290")) {


      }
      else {

        //START XY POINT FOR WEATHER ICON

        float Icon3StartX = bounds.width() * 236 / 320;
        // Same icon row as day 3 (y = 132 of 320).
        float Icon3StartY = bounds.width() * 132 / 320;

        // Same exact-match code table as day 3. Unknown codes draw no icon.
        if (Day4Text3.equals("32")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("34")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("36")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("01d")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("19")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("20")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("21")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("22")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("23")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("24")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("50d")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("50n")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("11")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("12")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("17")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("18")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("35")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("40")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("09d")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("09n")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("10d")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("10n")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("5")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("6")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("7")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("8")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("9")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("10")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("13")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("14")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("15")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("16")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("41")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("42")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("43")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("46")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("13d")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("13n")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("0")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("1")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("2")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("3")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("4")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("37")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("38")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("39")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("45")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("47")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("11d")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("11n")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("25")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("26")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("27")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("28")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("03d")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("03n")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("30")) {

          canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("44")) {

          canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("02d")) {

          canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("29")) {

          canvas.drawBitmap(scaledcloudy_night1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("02n")) {

          canvas.drawBitmap(scaledcloudy_night1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("31")) {

          canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("33")) {

          canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("01n")) {

          canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("04d")) {

          canvas.drawBitmap(scaledbroken_cloud1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("04n")) {

          canvas.drawBitmap(scaledbroken_cloud1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        }
      }
    }

        /**
         * Works out the calories and the distance text from the step total, in the unit that
         * distanceswitcher chooses. Runs at creation, when a new total arrives and when the unit
         * is reloaded.
         */
        private void updateDistanceAndCalories() {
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
                miles = BigDecimal.valueOf(c * valusefordistance).toPlainString();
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
        }

        private void getTotalSteps() {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "getTotalSteps()");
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
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onConnected: " + bundle);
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
                            Log.i(TAG, "Existing subscription for activity detected.");
                        } else {
                            Log.i(TAG, "Successfully subscribed!");
                        }
                    } else {
                        Log.i(TAG, "There was a problem subscribing.");
                    }
                }
            });
        }

        @Override  // GoogleApiClient.ConnectionCallbacks
        public void onConnectionSuspended(int cause) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onConnectionSuspended: " + cause);
            }
        }


        @Override  // GoogleApiClient.OnConnectionFailedListener
        public void onConnectionFailed(ConnectionResult result) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onConnectionFailed: " + result);
            }
        }

        @Override  // ResultCallback<DailyTotalResult>
        public void onResult(DailyTotalResult dailyTotalResult) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onResult(): " + dailyTotalResult);
            }
            // Cleared before the status check so that a failed read still allows the next request.
            mStepsRequested = false;
            if (dailyTotalResult.getStatus().isSuccess()) {
                List<DataPoint> points = dailyTotalResult.getTotal().getDataPoints();
                // An empty result leaves mStepsTotal at its previous value rather than zeroing it.
                // Only the first data point is read.
                if (!points.isEmpty()) {
                    mStepsTotal = points.get(0).getValue(Field.FIELD_STEPS).asInt();
                    updateDistanceAndCalories();
                    Log.d(TAG, "steps updated: " + mStepsTotal);
                }
            } else {
                Log.e(TAG, "onResult() failed! " + dailyTotalResult.getStatus().getStatusMessage());
            }
        }

        @Override
        public void onTapCommand(int tapType, int x, int y, long eventTime) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Tap Command: "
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
                        Log.e(TAG, "Not a recognized complication id.");
                    }
                }
            }
            return -1;
        }

        // Fires PendingIntent associated with complication (if it has one).
        private void onComplicationTap(int complicationId) {
            Log.d(TAG, "onComplicationTap()");

            ComplicationData complicationData =
                    mActiveComplicationDataSparseArray.get(complicationId);

            if (complicationData != null) {

                // A tap action takes precedence. The permission request is sent only when there is
                // no tap action and the type is TYPE_NO_PERMISSION.
                if (complicationData.getTapAction() != null) {
                    try {
                        complicationData.getTapAction().send();
                    } catch (PendingIntent.CanceledException e) {
                        Log.e(TAG, "onComplicationTap() tap action error: " + e);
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
                Log.d(TAG, "No PendingIntent for complication " + complicationId + ".");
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
                    colrset1 = sharedpreferencesSettings.getInt("colr1", -1310464);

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
                                        // elapsedRealtime is monotonic, not moved by wall-clock or
                                        // time-zone changes, and keeps counting in deep sleep.
                                        startTime = SystemClock.elapsedRealtime();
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
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "onVisibilityChanged: " + visible);
            }
            // Cleared so that a highlight from before the face was hidden is not drawn again.
            showTouchCircle = false;
            if (visible) {
                registerReceiver();

                // Rechecked on every show because the permission can change while the face is
                // hidden.
                mLocationPermissionApproved =
                        ActivityCompat.checkSelfPermission(
                                getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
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
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "updateTimer");
            }
            // Clearing first leaves at most one pending tick; none is queued while hidden or in
            // ambient mode.
            mUpdateTimeHandler.removeMessages(MSG_UPDATE_TIME);
            if (shouldTimerBeRunning()) {
                mUpdateTimeHandler.sendEmptyMessage(MSG_UPDATE_TIME);
            }
        }

        private boolean shouldTimerBeRunning() {
            return isVisible() && !isInAmbientMode();
        }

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
                            Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                        } catch (ExecutionException exception) {
                            Log.e(TAG, "Task failed: " + exception);

                        } catch (InterruptedException exception) {
                            Log.e(TAG, "Interrupt occurred: " + exception);
                        }

                    }

                } catch (ExecutionException exception) {
                    Log.e(TAG, "Task failed: " + exception);

                } catch (InterruptedException exception) {
                    Log.e(TAG, "Interrupt occurred: " + exception);
                }
            }
        }
    }

}
