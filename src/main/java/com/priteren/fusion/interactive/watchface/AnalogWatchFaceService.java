package com.priteren.fusion.interactive.watchface;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.PowerManager;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.text.TextPaint;
import android.util.SparseArray;
import android.widget.Button;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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
    private static final long INTERACTIVE_UPDATE_RATE_MS_NORAML = 1000L;
    /**
     * 30 ms gives about 33 ticks a second, so a sweeping second hand looks smooth at the cost of
     * more redraws.
     */
    private static final long INTERACTIVE_UPDATE_RATE_MS_SMOOTH_SECONDS = 30L;
    /**
     * This is public, static and mutable, so any code can switch the rate, and the change applies
     * to every engine at once. It starts at the one-second rate.
     */
    public static long INTERACTIVE_UPDATE_RATE_MS = INTERACTIVE_UPDATE_RATE_MS_NORAML;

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

    }

}
