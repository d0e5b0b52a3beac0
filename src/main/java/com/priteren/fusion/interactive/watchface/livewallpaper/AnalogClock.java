/*
 * Draws a configurable analog watch face as an Android View: a tinted background with hour
 * markers, up to four complications around the center, ring gauges behind the left and right ones,
 * and the hour, minute and second hands on top. The constructor runs init, which loads every
 * bitmap, typeface and stored setting. config then sets the center, radius and the time the hands
 * show, rereads the settings and scales the size-bound bitmaps; onDraw draws nothing until config
 * has supplied a non-null paint. On each frame Calendar_data rebuilds the shared time, date,
 * distance and calorie strings before the complication methods read them. Battery and weather text
 * live in static fields, so every instance shares them.
 */
package com.priteren.fusion.interactive.watchface.livewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import com.priteren.fusion.interactive.watchface.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

/**
 * Every position and size below is a fraction of radius measured from the center (x, y), so the
 * whole face follows whatever size config receives; the numeric switcher fields choose which
 * variant of each part is drawn.
 */
public class AnalogClock extends View {

    /**
     * Names of the three SharedPreferences files init opens: the accent RGB comes from "color",
     * the layout and complication choices from "mypref", and the last stored weather strings from
     * "weather".
     */
    public static final String ColorMyPREFERENCES = "color";
    public static final String MyPREFERENCES = "mypref";
    public static final String WeatherPREFERENCES = "weather";
    /**
     * Phone battery percentage as text. config writes it with at least two digits, so 7 becomes
     * "07" and 100 stays "100". It is static, so every AnalogClock shows the value the latest
     * config read, and the ring gauges parse it back to an int.
     */
    public static String mSmartPhoneLevel = "00";
    /**
     * Static weather text shared by every instance. The plain fields are drawn with °C and the
     * f-prefixed ones with °F, and Text3 holds the icon code. init and config reload them, and the
     * weather complications write zero-padded text back into them, so a config between two draws
     * briefly undoes the padding until the next draw pads again.
     */
    static String Temp3 = "0", fTemp3 = "0", Text3 = "0", fLowTemp3 = "0", LowTemp3 = "0", fMaxTemp3 = "0", MaxTemp3 = "0";
    /**
     * Sunrise and sunset times are drawn exactly as stored, with no parsing or reformatting.
     */
    static String SunSet = "?", SunRise = "?";
    Bitmap Bg_wall, Bg_wall_square;
    int Bottom_Complication;
    String Calorie_Goal;
    Bitmap Calorie_icon, Center_dot, Center_dot3, Center_lines;
    Paint ColorFilterRGB1;
    SharedPreferences Color_preferences;
    String Distance_Goal;
    Bitmap Distance_icon, Fri;
    int Green1;
    /**
     * Raw hand bitmaps from init. config replaces Hour_hand2, Hour_hand3, Hour_hand_upper and
     * Hour_hand3_upper with scaled copies in place, while Hour_hand stays raw and its scaled copy
     * goes to Scaled_Hour_hand.
     */
    Bitmap Hour_hand, Hour_hand2, Hour_hand3, Hour_hand3_upper, Hour_hand_upper;
    int Left_Complication;
    Bitmap Marker, MarkerShadow, Marker_square, Marker_squareShadow;
    Bitmap Min_hand, Min_hand2, Min_hand3, Min_hand3_upper, Min_hand_uppper;
    Bitmap Mon, Phone_icon;
    int Red1;
    int Right_Complication;
    Bitmap Sat;
    /**
     * Resized copies. The size-bound ones are made in config. The icon ones are rebuilt from their
     * raw bitmaps by the complication methods on every draw, so those raw sources stay untouched.
     */
    Bitmap Scaled_Bg_wall, Scaled_Bg_wall_square, Scaled_Calorie_icon, Scaled_Center_lines, Scaled_Distance_icon,
            Scaled_Hour_hand, Scaled_Min_hand, Scaled_Phone_icon, Scaled_Sec_hand, Scaled_Sec_hand4, Scaled_Sec_hand_off,
            Scaled_Sec_hand_shadow, Scaled_Sec_hand_shadow4, Scaled_Steps_icon, Scaled_Steps_small_icon,
            Scaled_broken_cloud, Scaled_cloudy, Scaled_cloudy_night, Scaled_marker, Scaled_markerShadow,
            Scaled_marker_square, Scaled_marker_squareShadow, Scaled_night, Scaled_partly_cloudy, Scaled_showers,
            Scaled_snow, Scaled_sun, Scaled_sunrise_icon, Scaled_sunset_icon, Scaled_thunderstorm, Scaled_wind;
    Bitmap Sec_hand, Sec_hand4, Sec_hand4_upper_center, Sec_hand_off, Sec_hand_shadow, Sec_hand_shadow4;
    String Steps_Goal;
    Bitmap Steps_circle, Steps_circle_indicator, Steps_circle_indicator_shadow, Steps_icon, Steps_icon_small;
    Bitmap Sund, Thu;
    int Top_Complication;
    Bitmap Tue;
    /**
     * Anchor of the weather temperature text. Each weather complication recomputes it before
     * drawing, so it only holds the position of the last one drawn.
     */
    float Weather_Temp_X_offset, Weather_Temp_Y_offset;
    Bitmap Wed;
    /**
     * Fifteen round backgrounds loaded in init. config copies the one chosen by
     * Background_setting_switcher into background_round_main, which is the only one scaled and
     * drawn.
     */
    Bitmap background_round, background_round1, background_round2, background_round3, background_round4,
            background_round5, background_round6, background_round7, background_round8, background_round9,
            background_round10, background_round11, background_round12, background_round13, background_round14,
            background_round_main;
    /**
     * Square counterparts of the round set, chosen by the same switcher value into
     * background_square_main.
     */
    Bitmap background_square, background_square1, background_square2, background_square3, background_square4,
            background_square5, background_square6, background_square7, background_square8, background_square9,
            background_square10, background_square11, background_square12, background_square13, background_square14,
            background_square_main;
    int blue1;
    Bitmap broken_cloud, cloudy, cloudy_night;
    /**
     * Accent tint built from Red1, Green1 and blue1. ColorFilterRGB1 carries it into bitmap draws,
     * so tinted layers take the accent color wherever they are opaque.
     */
    ColorFilter colorfilter_rgb1;
    private int[] colors;
    int colrset1;
    int dates;
    private boolean displayHandSec;
    float hourss;
    int leadingzero;
    private BatteryManager mBatteryManager;
    /**
     * Live clock, replaced by a fresh instance on every Calendar_data call. It is separate from
     * cal, which holds the time handed to config.
     */
    Calendar mCalendar;
    Paint mPaintBatteryText, mPaintDigital_time_AM_PM, mPaintDigital_time_Hour, mPaintDigital_time_Min,
            mPaintPedometer_Steps, mPaintWeather_Max_Low_temp, mPaintWeather_Temp, mPaint_complication_bg,
            mPaint_date, mPaint_date1;
    /**
     * Whole part of the distance. From 100 upward the distance text drops its decimals.
     */
    int milesforif;
    float minutess;
    int month;
    Bitmap night;
    /**
     * A value of 2 changes only the default left complication used when none is stored: 5 instead
     * of 4.
     */
    int paidwatchfaceswitcher;
    private Paint paint;
    Bitmap partly_cloudy;
    SharedPreferences preferences;
    /**
     * Half the size given to config, using integer division, so size 401 gives 200. Every offset
     * and size on the face is a multiple of it.
     */
    private int radius;
    private BroadcastReceiver receiver;
    Bitmap scaledbackground_round, scaledbackground_square;
    private Paint scaledmFilterPaint, scaledmFilterPaint2;
    float secondss;
    Bitmap showers, snow, sun, sunrise_icon, sunset_icon;
    /**
     * Raw Calendar.HOUR (0 to 11) and HOUR_OF_DAY (0 to 23) values from the last Calendar_data
     * call.
     */
    int t12hours, t24hours;
    Bitmap thunderstorm;
    int twntmintues;
    /**
     * Display strings built from those numbers. The 24-hour clocks print used24hours1, while
     * used24hours is also rewritten to "12" at midnight and noon.
     */
    String used12hours, used24hours, used24hours1, usedtwntymintues;
    SharedPreferences weathersharedpreferences;
    int weekday;
    Bitmap wind;
    /**
     * Clock center in view pixels, set by config. All drawing is placed relative to it.
     */
    private float x, y;
    /**
     * Compared with the size passed to config. It starts at -1, so the first config with a real
     * size always enters the scaling block.
     */
    private int sizeScaled = -1;
    /**
     * These defaults hold only until init reads the stored settings, which the constructor does at
     * once.
     */
    int Background_setting_switcher = 0, Clockhandswitcher = 0, celsiusswitcher = 0, digiclockswitcher = 1;
    int Minimal_clock = 1, Middle_lines = 0, Widget_shape = 0, Transparent_widget_bg = 1, Show_seconds_hand = 0, Clock_Shadow = 0;
    int calories = 0;
    String miles = "0", miles2 = "0";
    /**
     * Distance per step and its unit. The 0.762 and " m" pair survives only while distanceswitcher
     * is neither 0 nor 1: Calendar_data replaces both for those values and otherwise keeps the
     * last choice.
     */
    double valusefordistance = 0.762;
    String distanceunit = " m";
    int distanceswitcher = 0;
    /**
     * Month, weekday and date text. The DD and MM placeholders are replaced on the first
     * Calendar_data call.
     */
    String usedweekday = "DD", usedmonth = "MM", useddate = "";
    /**
     * Meridiem label. Calendar_data resets it to "Am" on each frame and sets "AM" or "PM" only in
     * 12-hour mode.
     */
    String am = "Am";
    /**
     * Step count read from the "steps" preferences, and only in init and config, so the face shows
     * a new count after the next config.
     */
    private int mStepsTotal = 0;
    /**
     * Time supplied to config. The hands take their hour, minute and second from it.
     */
    private Calendar cal = Calendar.getInstance();


    /**
     * init runs here, so every bitmap, typeface and stored setting is loaded before config can be
     * called; nothing is drawn until config supplies a paint.
     */
    public AnalogClock(Context context) {
        super(context);
        init();
    }
    /**
     * Places the face and rereads every setting. It must follow init and come before a useful
     * onDraw, because it sets radius, the chosen background and all the size-bound scaled bitmaps
     * that the draw methods use directly. Call it again when the time, size or stored settings
     * change: the hands only show the time passed in here.
     */
    public void config(float x, float y, int size,
                       Date date, Paint paint, int[] colors, boolean displayHandSec) {
        this.x = x;
        this.y = y;
        this.paint = paint;
        this.colors = colors;
        this.displayHandSec = displayHandSec;
        // Only the hand angles read cal; the complication text comes from the live clock in
        // Calendar_data.
        cal.setTime(date);
        radius = size / 2;
        // The accent channels are read as 0 to 255 ints, with defaults 251, 6 and 1 when no color
        // is stored.
        Red1 = Color_preferences.getInt("RED1", 251);
        Green1 = Color_preferences.getInt("GREEN1", 6);
        blue1 = Color_preferences.getInt("BLUE1", 1);
        colrset1 = Color_preferences.getInt("colr1", -1310464);
        paidwatchfaceswitcher = preferences.getInt("paidwatchfaceswitch", 1);
        if (paidwatchfaceswitcher == 2) {
            Left_Complication = preferences.getInt("Left_Complication_Setting_Switcher", 5);
            Right_Complication = preferences.getInt("Right_Complication_Setting_Switcher", 8);
        } else {
            Left_Complication = preferences.getInt("Left_Complication_Setting_Switcher", 4);
            // The right default here is 8 on both paths, while init uses 9 on the non-paid path,
            // so with no stored key the right complication depends on which of the two ran last.
            Right_Complication = preferences.getInt("Right_Complication_Setting_Switcher", 8);
        }
        Top_Complication = preferences.getInt("Top_Complication_Setting_Switcher", 1);
        // The bottom default here is 3, but 1 in init; once config has run, an unset key gives 3.
        Bottom_Complication = preferences.getInt("Bottom_Complication_Setting_Switcher", 3);
        Background_setting_switcher = preferences.getInt("Background_setting_switcher", 1);
        Clockhandswitcher = preferences.getInt("clockhandswitchersetting", 0);
        // Reloading these static strings discards any zero-padding the weather complications wrote
        // back; the next draw applies it again.
        Temp3 = weathersharedpreferences.getString("Temp2", "00");
        fTemp3 = weathersharedpreferences.getString("fTemp2", "00");
        MaxTemp3 = weathersharedpreferences.getString("MaxTemp2", "00");
        fMaxTemp3 = weathersharedpreferences.getString("fMaxTemp2", "00");
        LowTemp3 = weathersharedpreferences.getString("LowTemp2", "00");
        fLowTemp3 = weathersharedpreferences.getString("fLowTemp2", "00");
        SunSet = weathersharedpreferences.getString("SunSet2", "6.38 pm");
        SunRise = weathersharedpreferences.getString("SunRise2", "5.28 am");
        // 0 and 2 draw Celsius and 1 draws Fahrenheit; any other value draws no temperature text.
        celsiusswitcher = preferences.getInt("temp", 0);
        // 1 selects 12-hour text with AM or PM and 0 selects 24-hour text; any other value leaves
        // the clock complications blank.
        digiclockswitcher = preferences.getInt("digitalclockltp", 1);
        // 0 pads single-digit hours with a zero. Minutes are padded either way.
        leadingzero = preferences.getInt("leadingzerosettings", 0);
        // 1 draws the four complications and the side rings; any other value shows only the
        // background and the hands.
        Minimal_clock = preferences.getInt("Minimal_Watch_face_Switcher", 1);
        // 0 draws the tinted middle lines over the face.
        Middle_lines = preferences.getInt("hideglowlinessettings", 0);
        // 0 selects the round artwork; any other value selects the square artwork.
        Widget_shape = preferences.getInt("Widgetshapesettingswitcher", 0);
        // 1 draws the wall bitmap under the face.
        Transparent_widget_bg = preferences.getInt("transparentbgsettings", 1);
        // 0 shows a moving second hand; anything else shows a fixed one.
        Show_seconds_hand = preferences.getInt("showsecondhandsettings", 0);
        // 0 draws the larger shadowed marker bitmap; anything else draws the plain one.
        Clock_Shadow = preferences.getInt("clockshadowsettings", 0);
        // Goals are kept as text and parsed with Float.parseFloat whenever a progress ring is
        // drawn; a non-numeric goal leaves that ring empty.
        Steps_Goal = preferences.getString("Steps_Goal", "10000");
        Distance_Goal = preferences.getString("Distance_Goal", "10");
        Calorie_Goal = preferences.getString("Calorie_Goal", "2000");

        // The step count lives in its own "steps" file. The stored string must be an integer: the
        // default "00" parses to 0, and anything else makes Integer.parseInt throw out of config.
        final SharedPreferences FIT = getContext().getSharedPreferences("steps", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor1 = FIT.edit();
        mStepsTotal = Integer.parseInt(FIT.getString("fit_steps", "00"));
        editor1.apply();
        // 0 reports kilometers and 1 reports miles; Calendar_data applies the choice.
        distanceswitcher = preferences.getInt("Fit_distance_Setting_Switcher", 0);

        // Values 1 to 15 pick the matching round and square pair. Value 1 takes the unnumbered
        // pair and value n from 2 up takes index n − 1. Any other value keeps the pair from an
        // earlier call.
        if (Background_setting_switcher == 1) {
            background_round_main = background_round;
            background_square_main = background_square;
        } else if (Background_setting_switcher == 2) {
            background_round_main = background_round1;
            background_square_main = background_square1;
        } else if (Background_setting_switcher == 3) {
            background_round_main = background_round2;
            background_square_main = background_square2;
        } else if (Background_setting_switcher == 4) {
            background_round_main = background_round3;
            background_square_main = background_square3;
        } else if (Background_setting_switcher == 5) {
            background_round_main = background_round4;
            background_square_main = background_square4;
        } else if (Background_setting_switcher == 6) {
            background_round_main = background_round5;
            background_square_main = background_square5;
        } else if (Background_setting_switcher == 7) {
            background_round_main = background_round6;
            background_square_main = background_square6;
        } else if (Background_setting_switcher == 8) {
            background_round_main = background_round7;
            background_square_main = background_square7;
        } else if (Background_setting_switcher == 9) {
            background_round_main = background_round8;
            background_square_main = background_square8;
        } else if (Background_setting_switcher == 10) {
            background_round_main = background_round9;
            background_square_main = background_square9;
        } else if (Background_setting_switcher == 11) {
            background_round_main = background_round10;
            background_square_main = background_square10;
        } else if (Background_setting_switcher == 12) {
            background_round_main = background_round11;
            background_square_main = background_square11;
        } else if (Background_setting_switcher == 13) {
            background_round_main = background_round12;
            background_square_main = background_square12;
        } else if (Background_setting_switcher == 14) {
            background_round_main = background_round13;
            background_square_main = background_square13;
        } else if (Background_setting_switcher == 15) {
            background_round_main = background_round14;
            background_square_main = background_square14;
        }

        if (size != sizeScaled) {
            // The marker shadow art is scaled to 2.66 × radius, which is 1.33 × size, so drawBg
            // centers it by its own size; size 400 gives 532 px.
            double watchiconwidth = 2.66 * radius;
            // Full-face layers are scaled to size × size and drawn with their top-left corner at
            // (x − radius, y − radius).
            scaledbackground_round = Bitmap.createScaledBitmap(background_round_main, size, size, true);
            scaledbackground_square = Bitmap.createScaledBitmap(background_square_main, size, size, true);
            Scaled_Center_lines = Bitmap.createScaledBitmap(Center_lines, size, size, true);
            Scaled_marker = Bitmap.createScaledBitmap(Marker, size, size, true);
            Scaled_markerShadow = Bitmap.createScaledBitmap(MarkerShadow, (int) watchiconwidth, (int) watchiconwidth, true);
            Scaled_marker_square = Bitmap.createScaledBitmap(Marker_square, size, size, true);
            Scaled_marker_squareShadow = Bitmap.createScaledBitmap(Marker_squareShadow, (int) watchiconwidth, (int) watchiconwidth, true);
            Scaled_Bg_wall = Bitmap.createScaledBitmap(Bg_wall, size, size, true);
            Scaled_Bg_wall_square = Bitmap.createScaledBitmap(Bg_wall_square, size, size, true);
            // Every hand is 2.1 × radius tall and radius / 4.61 wide and is drawn centered on (x,
            // y), so its pivot must sit at the image center. Radius 200 gives 43 × 420 px after
            // the int casts.
            double clock_hands_heights = 2.1 * radius;
            double clock_hands_widths = radius / 4.61;
            Scaled_Hour_hand = Bitmap.createScaledBitmap(Hour_hand, (int) clock_hands_widths, (int) clock_hands_heights, true);
            // These fields are replaced by their own scaled copy, so a later config scales from
            // this result and not from the resource. The Scaled_ hand fields are always made from
            // the raw bitmap.
            Hour_hand_upper = Bitmap.createScaledBitmap(Hour_hand_upper, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Hour_hand2 = Bitmap.createScaledBitmap(Hour_hand2, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Hour_hand3 = Bitmap.createScaledBitmap(Hour_hand3, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Hour_hand3_upper = Bitmap.createScaledBitmap(Hour_hand3_upper, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Scaled_Min_hand = Bitmap.createScaledBitmap(Min_hand, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Min_hand_uppper = Bitmap.createScaledBitmap(Min_hand_uppper, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Min_hand2 = Bitmap.createScaledBitmap(Min_hand2, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Min_hand3 = Bitmap.createScaledBitmap(Min_hand3, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Min_hand3_upper = Bitmap.createScaledBitmap(Min_hand3_upper, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Scaled_Sec_hand = Bitmap.createScaledBitmap(Sec_hand, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Scaled_Sec_hand_shadow = Bitmap.createScaledBitmap(Sec_hand_shadow, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Scaled_Sec_hand4 = Bitmap.createScaledBitmap(Sec_hand4, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Scaled_Sec_hand_shadow4 = Bitmap.createScaledBitmap(Sec_hand_shadow4, (int) clock_hands_widths, (int) clock_hands_heights, true);
            // The second-hand cap and the two center dots are replaced in place the same way.
            Sec_hand4_upper_center = Bitmap.createScaledBitmap(Sec_hand4_upper_center, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Scaled_Sec_hand_off = Bitmap.createScaledBitmap(Sec_hand_off, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Center_dot = Bitmap.createScaledBitmap(Center_dot, (int) clock_hands_widths, (int) clock_hands_heights, true);
            Center_dot3 = Bitmap.createScaledBitmap(Center_dot3, (int) clock_hands_widths, (int) clock_hands_heights, true);
            JSONObject batteryInfo = new JSONObject();
            try {
                // Registering a null receiver for ACTION_BATTERY_CHANGED only returns the last
                // sticky battery broadcast, so the level is read once per config and not tracked
                // between calls.
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = getContext().registerReceiver(null, ifilter);
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Percentage is level × 100 / scale, truncated, so level 57 of scale 100 gives 57.
                int batteryLevel = (int) ((level * 100) / (float) scale);
                batteryInfo.put("capacity", batteryLevel);
                DecimalFormat df = new DecimalFormat("00");
                // The shared text always has at least two digits: level 7 gives "07", 100 gives
                // "100", and level 50 of scale 200 gives "25".
                mSmartPhoneLevel = (df.format(((level / (float) scale) * 100.0f)));
            } catch (JSONException e) {
                // Only a failure of the JSON put is caught here.
                Log.e(TAG, e.getStackTrace().toString());
            }

            // Colors
            mPaint_date1.setARGB(0xff, Red1, Green1, blue1);
            // The accent read just above is pushed into the paints and the filter again, because
            // init applied the color stored at construction. The date, ring, AM/PM and minute
            // paints all take it at full opacity.
            mPaint_complication_bg.setARGB(0xff, Red1, Green1, blue1);
            mPaintDigital_time_AM_PM.setARGB(0xff, Red1, Green1, blue1);
            mPaintDigital_time_Min.setARGB(0xff, Red1, Green1, blue1);
            // SRC_ATOP paints the accent over a bitmap only where the bitmap has pixels and keeps
            // their alpha, so tinted layers keep their shape.
            colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.SRC_ATOP);
            ColorFilterRGB1 = new Paint();
            ColorFilterRGB1.setFilterBitmap(true);
            ColorFilterRGB1.setColorFilter(colorfilter_rgb1);
        }
    }
    /**
     * Draws back to front: background and markers, then complications and rings, then the hands,
     * so the hands always cover the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // paint is assigned only by config, so this skips drawing until config has run and created
        // the scaled bitmaps the draw methods use.
        if (paint != null) {
            drawBg(canvas);
            // Must run before any complication, because it rebuilds the time, date, distance and
            // calorie strings they print.
            Calendar_data();
            if (Minimal_clock == 1) {
                Top_Complication(canvas);
                // The rings are drawn after the top complication but before the bottom and side
                // ones, so the left and right text and icons lie over their rings.
                Complication_circle(canvas);
                Bottom_Complication(canvas);
                Left_Complication(canvas);
                Right_Complication(canvas);
            }
            // Drawn last so that the hands and the center cap sit above everything else.
            drawClockHands(canvas);
        }

    }

    /**
     * Loads the three preference files, builds the text paints, reads every setting, applies the
     * accent and decodes all raw bitmaps. The settings part matches config except for two
     * defaults, and nothing is scaled here, so config must still run before drawing.
     */
    public void init() {
        mCalendar = Calendar.getInstance();
        long now = System.currentTimeMillis();
        mCalendar.setTimeInMillis(now);
        mBatteryManager = (BatteryManager) getContext().getSystemService(Context.BATTERY_SERVICE);
        Color_preferences = getContext().getSharedPreferences(ColorMyPREFERENCES, Context.MODE_PRIVATE);
        preferences = getContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        weathersharedpreferences = getContext().getSharedPreferences(WeatherPREFERENCES, Context.MODE_PRIVATE);

        // Plain bitmap paint with filtering on, so scaled and rotated bitmaps are resampled
        // smoothly.
        scaledmFilterPaint = new Paint();
        scaledmFilterPaint.setFilterBitmap(true);

        scaledmFilterPaint2 = new Paint();
        scaledmFilterPaint2.setFilterBitmap(true);
        // Second filtered paint with a black 3.5 px glow centered under whatever it draws.
        scaledmFilterPaint2.setShadowLayer(3.5f, 0.0f, 0.0f, 0xFF000000);

        // Text paints
        //date
        mPaint_date = new TextPaint();
        mPaint_date.setARGB(255, 250, 250, 250);
        // Each text paint loads its typeface from the app's assets, and createFromAsset throws if
        // the file is missing. Every text paint centers its text on the x it is drawn at.
        Typeface ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf");
        mPaint_date.setTypeface(ourCustomFont);
        mPaint_date.setTextAlign(Paint.Align.CENTER);
        mPaint_date.setAntiAlias(true);
        //date
        mPaint_date1 = new TextPaint();
        // Starts near-white but is retinted with the accent further down; drawBg uses it for the
        // "60" label.
        mPaint_date1.setARGB(255, 250, 250, 250);
        ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf");
        mPaint_date1.setTypeface(ourCustomFont);
        mPaint_date1.setTextAlign(Paint.Align.CENTER);
        mPaint_date1.setAntiAlias(true);
        //Weather Lable
        mPaintWeather_Temp = new TextPaint();
        // Alpha 250 rather than 255 for the near-white text paints; the paints retinted further
        // down become fully opaque.
        mPaintWeather_Temp.setARGB(250, 250, 250, 250);
        ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf");
        mPaintWeather_Temp.setTypeface(ourCustomFont);
        mPaintWeather_Temp.setTextAlign(Paint.Align.CENTER);
        mPaintWeather_Temp.setAntiAlias(true);
        //Max and Low Temprature
        mPaintWeather_Max_Low_temp = new TextPaint();
        mPaintWeather_Max_Low_temp.setARGB(250, 250, 250, 250);
        ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf");
        mPaintWeather_Max_Low_temp.setTypeface(ourCustomFont);
        mPaintWeather_Max_Low_temp.setTextAlign(Paint.Align.CENTER);
        mPaintWeather_Max_Low_temp.setAntiAlias(true);
        //Battery Text
        mPaintBatteryText = new TextPaint();
        mPaintBatteryText.setARGB(250, 250, 250, 250);
        ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf");
        mPaintBatteryText.setTypeface(ourCustomFont);
        mPaintBatteryText.setTextAlign(Paint.Align.CENTER);
        mPaintBatteryText.setAntiAlias(true);
        //Digital clock
        //Hour
        mPaintDigital_time_Hour = new TextPaint();
        mPaintDigital_time_Hour.setARGB(250, 250, 250, 250);
        ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf");
        mPaintDigital_time_Hour.setTypeface(ourCustomFont);
        mPaintDigital_time_Hour.setTextAlign(Paint.Align.CENTER);
        mPaintDigital_time_Hour.setAntiAlias(true);
        //Min
        mPaintDigital_time_Min = new TextPaint();
        mPaintDigital_time_Min.setARGB(250, 250, 250, 250);
        // The minute paint uses its own typeface; the side clock complications draw their date
        // line with it, in the accent color.
        ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Bold.ttf");
        mPaintDigital_time_Min.setTypeface(ourCustomFont);
        mPaintDigital_time_Min.setTextAlign(Paint.Align.CENTER);
        mPaintDigital_time_Min.setAntiAlias(true);

        //AM/PM
        mPaintDigital_time_AM_PM = new TextPaint();
        mPaintDigital_time_AM_PM.setARGB(250, 250, 250, 250);
        // AM/PM and weekday text use this typeface and, after the retint, the accent color.
        ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "DS-DIGIB.TTF");
        mPaintDigital_time_AM_PM.setTypeface(ourCustomFont);
        mPaintDigital_time_AM_PM.setTextAlign(Paint.Align.CENTER);
        mPaintDigital_time_AM_PM.setAntiAlias(true);

        //Steps Pedometer Numbers
        mPaintPedometer_Steps = new TextPaint();
        mPaintPedometer_Steps.setARGB(250, 250, 250, 250);
        ourCustomFont = Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf");
        mPaintPedometer_Steps.setTypeface(ourCustomFont);
        mPaintPedometer_Steps.setTextAlign(Paint.Align.CENTER);
        mPaintPedometer_Steps.setAntiAlias(true);
        //Complication Circle background
        mPaint_complication_bg = new Paint();
        // The ring wedges in Complication_circle are filled with this paint, which takes the
        // accent color.
        mPaint_complication_bg.setStrokeWidth(40);
        mPaint_complication_bg.setAntiAlias(true);

        // Same reads as config, but with different defaults for Right_Complication on the non-paid
        // path (9 here) and for Bottom_Complication (1 here).
        Red1 = Color_preferences.getInt("RED1", 251);
        Green1 = Color_preferences.getInt("GREEN1", 6);
        blue1 = Color_preferences.getInt("BLUE1", 1);
        colrset1 = Color_preferences.getInt("colr1", -1310464);
        paidwatchfaceswitcher = preferences.getInt("paidwatchfaceswitch", 1);
        if (paidwatchfaceswitcher == 2) {
            Left_Complication = preferences.getInt("Left_Complication_Setting_Switcher", 5);
            Right_Complication = preferences.getInt("Right_Complication_Setting_Switcher", 8);
        } else {
            Left_Complication = preferences.getInt("Left_Complication_Setting_Switcher", 4);
            Right_Complication = preferences.getInt("Right_Complication_Setting_Switcher", 9);

        }
        Top_Complication = preferences.getInt("Top_Complication_Setting_Switcher", 1);
        Bottom_Complication = preferences.getInt("Bottom_Complication_Setting_Switcher", 1);
        Background_setting_switcher = preferences.getInt("Background_setting_switcher", 1);
        Clockhandswitcher = preferences.getInt("clockhandswitchersetting", 0);
        Temp3 = weathersharedpreferences.getString("Temp2", "00");
        fTemp3 = weathersharedpreferences.getString("fTemp2", "00");
        MaxTemp3 = weathersharedpreferences.getString("MaxTemp2", "00");
        fMaxTemp3 = weathersharedpreferences.getString("fMaxTemp2", "00");
        LowTemp3 = weathersharedpreferences.getString("LowTemp2", "00");
        fLowTemp3 = weathersharedpreferences.getString("fLowTemp2", "00");
        SunSet = weathersharedpreferences.getString("SunSet2", "6.38 pm");
        SunRise = weathersharedpreferences.getString("SunRise2", "5.28 am");
        celsiusswitcher = preferences.getInt("temp", 0);
        digiclockswitcher = preferences.getInt("digitalclockltp", 1);
        leadingzero = preferences.getInt("leadingzerosettings", 0);
        Minimal_clock = preferences.getInt("Minimal_Watch_face_Switcher", 1);
        Middle_lines = preferences.getInt("hideglowlinessettings", 0);
        Widget_shape = preferences.getInt("Widgetshapesettingswitcher", 0);
        Transparent_widget_bg = preferences.getInt("transparentbgsettings", 1);
        Show_seconds_hand = preferences.getInt("showsecondhandsettings", 0);
        Clock_Shadow = preferences.getInt("clockshadowsettings", 0);
        Steps_Goal = preferences.getString("Steps_Goal", "10000");
        Distance_Goal = preferences.getString("Distance_Goal", "10");
        Calorie_Goal = preferences.getString("Calorie_Goal", "2000");


        final SharedPreferences FIT = getContext().getSharedPreferences("steps", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor1 = FIT.edit();
        // Same parse as in config: a stored count that is not an integer throws out of the
        // constructor.
        mStepsTotal = Integer.parseInt(FIT.getString("fit_steps", "00"));
        editor1.apply();
        distanceswitcher = preferences.getInt("Fit_distance_Setting_Switcher", 0);

        // Colors Applying
        mPaint_date1.setARGB(0xff, Red1, Green1, blue1);
        // The accent is applied now so the paints are colored even before config; config repeats
        // this after rereading the color.
        mPaint_complication_bg.setARGB(0xff, Red1, Green1, blue1);
        mPaintDigital_time_AM_PM.setARGB(0xff, Red1, Green1, blue1);
        mPaintDigital_time_Min.setARGB(0xff, Red1, Green1, blue1);
        colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.SRC_ATOP);
        ColorFilterRGB1 = new Paint();
        ColorFilterRGB1.setFilterBitmap(true);
        ColorFilterRGB1.setColorFilter(colorfilter_rgb1);

        // Background images
        Drawable backgroun = getResources().getDrawable(R.drawable.bg_round, null);
        // Every resource loaded this way must be a plain bitmap drawable, because the cast to
        // BitmapDrawable fails for vector or shape drawables.
        background_round = ((BitmapDrawable) backgroun).getBitmap();
        Drawable backgroun1 = getResources().getDrawable(R.drawable.bg1_round, null);
        background_round1 = ((BitmapDrawable) backgroun1).getBitmap();
        Drawable backgroun2 = getResources().getDrawable(R.drawable.bg2_round, null);
        background_round2 = ((BitmapDrawable) backgroun2).getBitmap();
        Drawable backgroun3 = getResources().getDrawable(R.drawable.bg3_round, null);
        background_round3 = ((BitmapDrawable) backgroun3).getBitmap();
        Drawable backgroun4 = getResources().getDrawable(R.drawable.bg4_round, null);
        background_round4 = ((BitmapDrawable) backgroun4).getBitmap();
        Drawable backgroun5 = getResources().getDrawable(R.drawable.bg5_round, null);
        background_round5 = ((BitmapDrawable) backgroun5).getBitmap();
        Drawable backgroun6 = getResources().getDrawable(R.drawable.bg6_round, null);
        background_round6 = ((BitmapDrawable) backgroun6).getBitmap();
        Drawable backgroun7 = getResources().getDrawable(R.drawable.bg7_round, null);
        background_round7 = ((BitmapDrawable) backgroun7).getBitmap();
        Drawable backgroun8 = getResources().getDrawable(R.drawable.bg8_round, null);
        background_round8 = ((BitmapDrawable) backgroun8).getBitmap();
        Drawable backgroun9 = getResources().getDrawable(R.drawable.bg9_round, null);
        background_round9 = ((BitmapDrawable) backgroun9).getBitmap();
        Drawable backgroun10 = getResources().getDrawable(R.drawable.bg10_round, null);
        background_round10 = ((BitmapDrawable) backgroun10).getBitmap();
        Drawable backgroun11 = getResources().getDrawable(R.drawable.bg11_round, null);
        background_round11 = ((BitmapDrawable) backgroun11).getBitmap();
        Drawable backgroun12 = getResources().getDrawable(R.drawable.bg12_round, null);
        background_round12 = ((BitmapDrawable) backgroun12).getBitmap();
        Drawable backgroun13 = getResources().getDrawable(R.drawable.bg13_round, null);
        background_round13 = ((BitmapDrawable) backgroun13).getBitmap();
        Drawable backgroun14 = getResources().getDrawable(R.drawable.bg14_round, null);
        background_round14 = ((BitmapDrawable) backgroun14).getBitmap();
        Drawable marker = getResources().getDrawable(R.drawable.round_marker, null);
        // Round marker art and its larger shadowed variant. config scales the plain one to size
        // and the shadow to 1.33 × size.
        Marker = ((BitmapDrawable) marker).getBitmap();
        Drawable markersh = getResources().getDrawable(R.drawable.round_marker_shadow, null);
        MarkerShadow = ((BitmapDrawable) markersh).getBitmap();
        Drawable bg_wa = getResources().getDrawable(R.drawable.bg_wall_round, null);
        // Wall layer drawn behind the face when the transparent-background setting is 1.
        Bg_wall = ((BitmapDrawable) bg_wa).getBitmap();

        Drawable backgrouns = getResources().getDrawable(R.drawable.bg, null);
        // Square backgrounds use the same indexes as the round ones, so one switcher value always
        // picks a matching round and square pair.
        background_square = ((BitmapDrawable) backgrouns).getBitmap();
        Drawable backgrouns1 = getResources().getDrawable(R.drawable.bg1, null);
        background_square1 = ((BitmapDrawable) backgrouns1).getBitmap();
        Drawable backgrouns2 = getResources().getDrawable(R.drawable.bg2, null);
        background_square2 = ((BitmapDrawable) backgrouns2).getBitmap();
        Drawable backgrouns3 = getResources().getDrawable(R.drawable.bg3, null);
        background_square3 = ((BitmapDrawable) backgrouns3).getBitmap();
        Drawable backgrouns4 = getResources().getDrawable(R.drawable.bg4, null);
        background_square4 = ((BitmapDrawable) backgrouns4).getBitmap();
        Drawable backgrouns5 = getResources().getDrawable(R.drawable.bg5, null);
        background_square5 = ((BitmapDrawable) backgrouns5).getBitmap();
        Drawable backgrouns6 = getResources().getDrawable(R.drawable.bg6, null);
        background_square6 = ((BitmapDrawable) backgrouns6).getBitmap();
        Drawable backgrouns7 = getResources().getDrawable(R.drawable.bg7, null);
        background_square7 = ((BitmapDrawable) backgrouns7).getBitmap();
        Drawable backgrouns8 = getResources().getDrawable(R.drawable.bg8, null);
        background_square8 = ((BitmapDrawable) backgrouns8).getBitmap();
        Drawable backgrouns9 = getResources().getDrawable(R.drawable.bg9, null);
        background_square9 = ((BitmapDrawable) backgrouns9).getBitmap();
        Drawable backgrouns10 = getResources().getDrawable(R.drawable.bg10, null);
        background_square10 = ((BitmapDrawable) backgrouns10).getBitmap();
        Drawable backgrouns11 = getResources().getDrawable(R.drawable.bg11, null);
        background_square11 = ((BitmapDrawable) backgrouns11).getBitmap();
        Drawable backgrouns12 = getResources().getDrawable(R.drawable.bg12, null);
        background_square12 = ((BitmapDrawable) backgrouns12).getBitmap();
        Drawable backgrouns13 = getResources().getDrawable(R.drawable.bg13, null);
        background_square13 = ((BitmapDrawable) backgrouns13).getBitmap();
        Drawable backgrouns14 = getResources().getDrawable(R.drawable.bg14, null);
        background_square14 = ((BitmapDrawable) backgrouns14).getBitmap();



        /*Square clock*/
        Drawable markers = getResources().getDrawable(R.drawable.marker_square, null);
        // Square marker art and its shadowed variant, scaled by the same rule as the round pair.
        Marker_square = ((BitmapDrawable) markers).getBitmap();
        Drawable markerssh = getResources().getDrawable(R.drawable.marker_square_shadow, null);
        Marker_squareShadow = ((BitmapDrawable) markerssh).getBitmap();
        Drawable bg_was = getResources().getDrawable(R.drawable.bg_wall, null);
        Bg_wall_square = ((BitmapDrawable) bg_was).getBitmap();


        // Clock hands images
        Drawable Hour_handupper = getResources().getDrawable(R.drawable.hour_hand4_upper, null);
        // Hour and minute hands come in three styles chosen by Clockhandswitcher. Style 0 uses the
        // *4 images under a tinted *4_upper layer, style 1 the plain images, and any other value
        // the *2 images with the tinted *_upper layer.
        Hour_hand_upper = ((BitmapDrawable) Hour_handupper).getBitmap();
        Drawable Hourhand = getResources().getDrawable(R.drawable.hour_hand4, null);
        Hour_hand = ((BitmapDrawable) Hourhand).getBitmap();

        Drawable Hourhand2 = getResources().getDrawable(R.drawable.hour_hand, null);
        Hour_hand2 = ((BitmapDrawable) Hourhand2).getBitmap();
        Drawable Hourhand3 = getResources().getDrawable(R.drawable.hour_hand2, null);
        Hour_hand3 = ((BitmapDrawable) Hourhand3).getBitmap();
        Drawable Hourhand3a = getResources().getDrawable(R.drawable.hour_hand_upper, null);
        Hour_hand3_upper = ((BitmapDrawable) Hourhand3a).getBitmap();


        Drawable min_handupper = getResources().getDrawable(R.drawable.min_hand4_upper, null);
        Min_hand_uppper = ((BitmapDrawable) min_handupper).getBitmap();
        Drawable minhand = getResources().getDrawable(R.drawable.min_hand4, null);
        Min_hand = ((BitmapDrawable) minhand).getBitmap();

        Drawable Minhand2 = getResources().getDrawable(R.drawable.min_hand, null);
        Min_hand2 = ((BitmapDrawable) Minhand2).getBitmap();
        Drawable minhand3 = getResources().getDrawable(R.drawable.min_hand2, null);
        Min_hand3 = ((BitmapDrawable) minhand3).getBitmap();
        Drawable minhand3a = getResources().getDrawable(R.drawable.min_hand_upper, null);
        Min_hand3_upper = ((BitmapDrawable) minhand3a).getBitmap();



        // Second-hand images. The *4 pair serves hand style 0, sec_hand and its shadow serve the
        // other styles, and sec_hand_off is the fixed hand shown when seconds are hidden.
        Drawable sec_hand4 = getResources().getDrawable(R.drawable.sec_hand4, null);
        Sec_hand4 = ((BitmapDrawable) sec_hand4).getBitmap();
        Drawable sec_handshadow4 = getResources().getDrawable(R.drawable.sec_hand4_shadow, null);
        Sec_hand_shadow4 = ((BitmapDrawable) sec_handshadow4).getBitmap();
        Drawable sec_handshadow_off = getResources().getDrawable(R.drawable.sec_hand_off, null);
        Sec_hand_off = ((BitmapDrawable) sec_handshadow_off).getBitmap();

        Drawable sec_hand = getResources().getDrawable(R.drawable.sec_hand, null);
        Sec_hand = ((BitmapDrawable) sec_hand).getBitmap();
        Drawable sec_handshadow = getResources().getDrawable(R.drawable.sec_hand_shadow, null);
        Sec_hand_shadow = ((BitmapDrawable) sec_handshadow).getBitmap();

        Drawable sechandupper = getResources().getDrawable(R.drawable.sec_hand_upper, null);
        // Cap drawn over the pivot for hand style 0 and over the fixed second hand.
        Sec_hand4_upper_center = ((BitmapDrawable) sechandupper).getBitmap();

        Drawable centerdot = getResources().getDrawable(R.drawable.center_dot, null);
        // center_dot covers the pivot of style 0; center_dot3, tinted, covers the pivot of the
        // third style.
        Center_dot = ((BitmapDrawable) centerdot).getBitmap();
        Drawable centerdot3 = getResources().getDrawable(R.drawable.center_dot3, null);
        Center_dot3 = ((BitmapDrawable) centerdot3).getBitmap();

        Drawable lines = getResources().getDrawable(R.drawable.middle_lines, null);
        // Full-face middle-lines overlay, tinted with the accent in drawBg.
        Center_lines = ((BitmapDrawable) lines).getBitmap();

        /*DATES*/
        Drawable sund = getResources().getDrawable(R.drawable.sund, null);
        // Weekday images for the date ring; Complication_circle resizes them each time a side
        // shows the date.
        Sund = ((BitmapDrawable) sund).getBitmap();
        Drawable mon = getResources().getDrawable(R.drawable.mon, null);
        Mon = ((BitmapDrawable) mon).getBitmap();
        Drawable tue = getResources().getDrawable(R.drawable.tue, null);
        Tue = ((BitmapDrawable) tue).getBitmap();
        Drawable wed = getResources().getDrawable(R.drawable.wed, null);
        Wed = ((BitmapDrawable) wed).getBitmap();
        Drawable thu = getResources().getDrawable(R.drawable.thur, null);
        Thu = ((BitmapDrawable) thu).getBitmap();
        Drawable fri = getResources().getDrawable(R.drawable.fri, null);
        Fri = ((BitmapDrawable) fri).getBitmap();
        Drawable sat = getResources().getDrawable(R.drawable.sat, null);
        Sat = ((BitmapDrawable) sat).getBitmap();

        /*Weather Icons*/
        Drawable sun = getResources().getDrawable(R.drawable.sun, null);
        // The local Drawable named sun hides the field, hence this.sun.
        this.sun = ((BitmapDrawable) sun).getBitmap();
        Drawable pc = getResources().getDrawable(R.drawable.partlycloud, null);
        partly_cloudy = ((BitmapDrawable) pc).getBitmap();
        Drawable cl = getResources().getDrawable(R.drawable.cloud, null);
        cloudy = ((BitmapDrawable) cl).getBitmap();
        Drawable cln = getResources().getDrawable(R.drawable.cloud_night, null);
        cloudy_night = ((BitmapDrawable) cln).getBitmap();
        Drawable bc = getResources().getDrawable(R.drawable.broken_cloud, null);
        broken_cloud = ((BitmapDrawable) bc).getBitmap();

        Drawable ts = getResources().getDrawable(R.drawable.thunderstorm, null);
        thunderstorm = ((BitmapDrawable) ts).getBitmap();
        Drawable shower = getResources().getDrawable(R.drawable.showrs, null);
        showers = ((BitmapDrawable) shower).getBitmap();
        Drawable sn = getResources().getDrawable(R.drawable.snow, null);
        snow = ((BitmapDrawable) sn).getBitmap();
        Drawable night = getResources().getDrawable(R.drawable.night, null);
        // The local Drawable named night hides the field, hence this.night.
        this.night = ((BitmapDrawable) night).getBitmap();
        Drawable win = getResources().getDrawable(R.drawable.wind, null);
        wind = ((BitmapDrawable) win).getBitmap();

        /*Sunrise / Sunset*/
        Drawable sr = getResources().getDrawable(R.drawable.sunrise_big, null);
        // Sunrise and sunset icons, resized by each complication that shows them.
        sunrise_icon = ((BitmapDrawable) sr).getBitmap();
        Drawable st = getResources().getDrawable(R.drawable.sunset_big, null);
        sunset_icon = ((BitmapDrawable) st).getBitmap();

        /*ICON*/
        //Smartphone
        Drawable pi = getResources().getDrawable(R.drawable.smartphone_white, null);
        Phone_icon = ((BitmapDrawable) pi).getBitmap();
        //Steps Circle
        Drawable sc = getResources().getDrawable(R.drawable.round_circle_steps, null);
        // Ring overlay, its progress indicator and the indicator's shadow; Complication_circle
        // resizes all three to 0.565 × radius on each draw.
        Steps_circle = ((BitmapDrawable) sc).getBitmap();
        Drawable sci = getResources().getDrawable(R.drawable.steps_progress_indicator, null);
        Steps_circle_indicator = ((BitmapDrawable) sci).getBitmap();
        Drawable scis = getResources().getDrawable(R.drawable.steps_progress_indicator_shadow, null);
        Steps_circle_indicator_shadow = ((BitmapDrawable) scis).getBitmap();
        Drawable stepsi = getResources().getDrawable(R.drawable.run_icon, null);
        Steps_icon = ((BitmapDrawable) stepsi).getBitmap();
        Drawable stepsis = getResources().getDrawable(R.drawable.steps, null);
        Steps_icon_small = ((BitmapDrawable) stepsis).getBitmap();
        Drawable dis = getResources().getDrawable(R.drawable.distance_icon, null);
        Distance_icon = ((BitmapDrawable) dis).getBitmap();
        // This local cal hides the Calendar field of the same name only inside init; the field the
        // hands read is untouched.
        Drawable cal = getResources().getDrawable(R.drawable.calorie_icon, null);
        Calorie_icon = ((BitmapDrawable) cal).getBitmap();
    }

    /**
     * Paints the static face: an optional wall layer, the round or square background, the marker
     * ring, the tinted middle lines and the "60" label at the top. Everything drawn here was
     * scaled in config, so it must not run before config.
     */
    private void drawBg(Canvas canvas) {
        // Re-applies the accent filter to the shared tint paint on every frame, keeping it in step
        // with the colorfilter_rgb1 that config rebuilds.
        ColorFilterRGB1.setFilterBitmap(true);
        ColorFilterRGB1.setColorFilter(colorfilter_rgb1);
        // The wall bitmap goes under everything else and follows the same round-or-square choice
        // as the face.
        if (Transparent_widget_bg == 1) {
            if (Widget_shape == 0) {
                canvas.drawBitmap(Scaled_Bg_wall, x - radius, y - radius, null);
            } else {
                canvas.drawBitmap(Scaled_Bg_wall_square, x - radius, y - radius, null);
            }
        }

        // Round and square faces share the same placement; only the bitmaps differ.
        if (Widget_shape == 0) {
            canvas.drawBitmap(scaledbackground_round, x - radius, y - radius, null);

            if (Clock_Shadow == 0) {
                // The shadow marker is 1.33 × size, so it is centered on (x, y) by its own half
                // width. With size 400 it starts at x − 266 and reaches 66 px past the face on
                // every side.
                canvas.drawBitmap(Scaled_markerShadow, x - Scaled_markerShadow.getWidth() / 2f, y - Scaled_markerShadow.getHeight() / 2f, scaledmFilterPaint);
            } else {
                canvas.drawBitmap(Scaled_marker, x - radius, y - radius, scaledmFilterPaint);
            }
        } else {
            canvas.drawBitmap(scaledbackground_square, x - radius, y - radius, null);

            if (Clock_Shadow == 0) {
                canvas.drawBitmap(Scaled_marker_squareShadow, x - Scaled_marker_squareShadow.getWidth() / 2f, y - Scaled_marker_squareShadow.getHeight() / 2f, scaledmFilterPaint);
            } else {
                canvas.drawBitmap(Scaled_marker_square, x - radius, y - radius, scaledmFilterPaint);
            }
        }

        // Drawn with the tint paint, so the lines take the accent.
        if (Middle_lines == 0) {
            canvas.drawBitmap(Scaled_Center_lines, x - radius, y - radius, ColorFilterRGB1);
        }
        // The label size is 0.114 × radius and its baseline sits 0.88 × radius above center, so
        // radius 200 gives 22.8 px text at y − 176.
        float hour_size = 0.114f * radius;
        mPaint_date1.setTextSize(hour_size);
        if (Widget_shape == 0) {
            canvas.drawText("60", x, y - (0.88f * radius), mPaint_date1);
        } else {
            canvas.drawText("60", x, y - (0.88f * radius), mPaint_date1);
        }


    }

    /**
     * Rotates each hand bitmap about the center and draws it centered there, so an unrotated image
     * must point to 12 o'clock. Within each layered hand the tinted layer goes down first and the
     * plain one over it, and the second hand comes last so it lies over the other two.
     */
    private void drawClockHands(Canvas canvas) {
        // Seconds and minutes are whole numbers from cal, so the minute hand jumps once a minute
        // and the second hand once a second.
        float sec = cal.get(Calendar.SECOND);
        float min = cal.get(Calendar.MINUTE);
        // The half-degree-per-minute part of the hour angle comes from mCalendar, the live clock
        // that Calendar_data refreshed just before; the hour itself comes from cal.
        float mMinutes = ((mCalendar.get(Calendar.MINUTE) / 2.0f));
        // Hour hand angle in degrees
        float hours = (float) (cal.get(Calendar.HOUR_OF_DAY) * (360 / 12)) + mMinutes;
        // Style 0: each hand is a tinted upper layer covered by its plain base, with the center
        // dot over both.
        if (Clockhandswitcher == 0) {
            canvas.save();
            // The hour angle uses HOUR_OF_DAY × 30, and values past 360 wrap: 15:40 gives 450 + 20
            // = 470°, drawn like 110°, the same angle as 3:40.
            canvas.rotate(hours, x, y);
            canvas.drawBitmap(Hour_hand_upper, x - Hour_hand_upper.getWidth() / 2f, y - Hour_hand_upper.getHeight() / 2f, ColorFilterRGB1);
            canvas.drawBitmap(Scaled_Hour_hand, x - Scaled_Hour_hand.getWidth() / 2f, y - Scaled_Hour_hand.getHeight() / 2f, scaledmFilterPaint);
            canvas.restore();
            canvas.save();
            // The minute angle is min / 60 × 360, so minute 15 gives 90°, a quarter turn clockwise
            // from 12.
            canvas.rotate(((min / 60.0f) * 360.0f), x, y);
            canvas.drawBitmap(Min_hand_uppper, x - Min_hand_uppper.getWidth() / 2f, y - Min_hand_uppper.getHeight() / 2f, ColorFilterRGB1);
            canvas.drawBitmap(Scaled_Min_hand, x - Scaled_Min_hand.getWidth() / 2f, y - Scaled_Min_hand.getHeight() / 2f, scaledmFilterPaint);
            canvas.restore();
            // Drawn unrotated after both hands so it covers their shared pivot.
            canvas.drawBitmap(Center_dot, x - Center_dot.getWidth() / 2f, y - Center_dot.getHeight() / 2f, scaledmFilterPaint);
        } else if (Clockhandswitcher == 1) {
            canvas.save();
            canvas.rotate(hours, x, y);
            canvas.drawBitmap(Hour_hand2, x - Hour_hand2.getWidth() / 2f, y - Hour_hand2.getHeight() / 2f, scaledmFilterPaint);
            canvas.restore();
            canvas.save();
            canvas.rotate(((min / 60.0f) * 360.0f), x, y);
            canvas.drawBitmap(Min_hand2, x - Min_hand2.getWidth() / 2f, y - Min_hand2.getHeight() / 2f, scaledmFilterPaint);
            canvas.restore();
        } else {
            // Any other style: tinted upper layers under plain hands, then the tinted Center_dot3.
            canvas.save();
            canvas.rotate(hours, x, y);
            canvas.drawBitmap(Hour_hand3_upper, x - Hour_hand3_upper.getWidth() / 2f, y - Hour_hand3_upper.getHeight() / 2f, ColorFilterRGB1);
            canvas.drawBitmap(Hour_hand3, x - Hour_hand3.getWidth() / 2f, y - Hour_hand3.getHeight() / 2f, scaledmFilterPaint);
            canvas.restore();
            canvas.save();
            canvas.rotate(((min / 60.0f) * 360.0f), x, y);
            canvas.drawBitmap(Min_hand3_upper, x - Min_hand3_upper.getWidth() / 2f, y - Min_hand3_upper.getHeight() / 2f, ColorFilterRGB1);
            canvas.drawBitmap(Min_hand3, x - Min_hand3.getWidth() / 2f, y - Min_hand3.getHeight() / 2f, scaledmFilterPaint);
            canvas.restore();
            // Center_dot3 is nudged 1 px left of the true center.
            canvas.drawBitmap(Center_dot3, x - Center_dot3.getWidth() / 2f - 1, y - Center_dot3.getHeight() / 2f, ColorFilterRGB1);
        }

        // 0 animates the second hand. Its angle is sec / 60 × 360, so second 30 points straight
        // down.
        if (Show_seconds_hand == 0) {
            if (Clockhandswitcher == 0) {
                //Second hand
                canvas.save();
                // The shadow is rotated about (x + 6, y + 6) and centered there. That gives the
                // same shape as the hand moved 6 px right and 6 px down at every angle, so the
                // shadow keeps one fixed direction.
                canvas.rotate(((sec / 60.0f) * 360.0f), x + 6f, y + 6f);
                canvas.drawBitmap(Scaled_Sec_hand_shadow4, x - Scaled_Sec_hand_shadow4.getWidth() / 2f + 6f, y - Scaled_Sec_hand_shadow4.getHeight() / 2f + 6f, scaledmFilterPaint);
                canvas.restore();
                canvas.save();
                // The tinted hand is drawn after its shadow so it covers it.
                canvas.rotate(((sec / 60.0f) * 360.0f), x, y);
                canvas.drawBitmap(Scaled_Sec_hand4, x - Scaled_Sec_hand4.getWidth() / 2f, y - Scaled_Sec_hand4.getHeight() / 2f, ColorFilterRGB1);
                canvas.restore();
                // Cap drawn unrotated over the pivot.
                canvas.drawBitmap(Sec_hand4_upper_center, x - Sec_hand4_upper_center.getWidth() / 2f, y - Sec_hand4_upper_center.getHeight() / 2f, scaledmFilterPaint);
            } else {
                //Second hand
                canvas.save();
                // The other hand styles use the plain second-hand pair with an 8 px shadow offset
                // and no cap.
                canvas.rotate(((sec / 60.0f) * 360.0f), x + 8f, y + 8f);
                canvas.drawBitmap(Scaled_Sec_hand_shadow, x - Scaled_Sec_hand_shadow.getWidth() / 2f + 8f, y - Scaled_Sec_hand_shadow.getHeight() / 2f + 8f, scaledmFilterPaint);
                canvas.restore();
                canvas.save();
                canvas.rotate(((sec / 60.0f) * 360.0f), x, y);
                canvas.drawBitmap(Scaled_Sec_hand, x - Scaled_Sec_hand.getWidth() / 2f, y - Scaled_Sec_hand.getHeight() / 2f, ColorFilterRGB1);
                canvas.restore();
            }
        } else {
            // Seconds hidden: the off-state hand is drawn unrotated, with the cap over it.
            canvas.drawBitmap(Scaled_Sec_hand_off, x - Scaled_Sec_hand_off.getWidth() / 2f, y - Scaled_Sec_hand_off.getHeight() / 2f, ColorFilterRGB1);
            canvas.drawBitmap(Sec_hand4_upper_center, x - Sec_hand4_upper_center.getWidth() / 2f, y - Sec_hand4_upper_center.getHeight() / 2f, scaledmFilterPaint);
        }
    }

    // Calendar data
    private void Calendar_data() {
        // Reads the current time and rebuilds the shared text for the clock, date, distance and
        // calorie complications. onDraw calls it once per frame before the complication methods,
        // and it also sets mCalendar, whose minute the hour hand uses.
        mCalendar = Calendar.getInstance();
        long now = System.currentTimeMillis();
        mCalendar.setTimeInMillis(now);

        // Angle-ready values: secondss includes milliseconds (12.5 at 12 s 500 ms), minutess is
        // minute × 6 degrees, and hourss is the 12-hour angle, with 3:40 giving 90 + 20 = 110.
        secondss = mCalendar.get(Calendar.SECOND)
                + (mCalendar.get(Calendar.MILLISECOND) / 1000f);
        minutess = mCalendar.get(Calendar.MINUTE) * 6.0f;
        float mMinutes = ((mCalendar.get(Calendar.MINUTE) / 2.0f));
        hourss = (mCalendar.get(Calendar.HOUR) * (360 / 12) + mMinutes);
        // Calendar months run 0 to 11, so 0 maps to JAN.
        month = mCalendar.get(Calendar.MONTH);
        dates = mCalendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK is 1 for Sunday up to 7 for Saturday; the chain below and the date rings
        // both rely on that.
        weekday = mCalendar.get(Calendar.DAY_OF_WEEK);
        // The hour strings start unpadded and are adjusted by the format and leading-zero rules
        // below.
        t24hours = mCalendar.get(Calendar.HOUR_OF_DAY);
        used24hours = "" + t24hours;
        used24hours1 = "" + t24hours;
        t12hours = mCalendar.get(Calendar.HOUR);
        used12hours = "" + t12hours;
        // Reset on every frame, so 24-hour mode never keeps a stale AM or PM.
        am = "Am";
        twntmintues = mCalendar.get(Calendar.MINUTE);
        usedtwntymintues = "" + twntmintues;

        // Any value outside 0 to 11 would keep the previous month text.
        if (month == 0) {
            usedmonth = "JAN";
        } else if (month == 1) {
            usedmonth = "FEB";
        } else if (month == 2) {
            usedmonth = "MAR";
        } else if (month == 3) {
            usedmonth = "APR";
        } else if (month == 4) {
            usedmonth = "MAY";
        } else if (month == 5) {
            usedmonth = "JUN";
        } else if (month == 6) {
            usedmonth = "JUL";
        } else if (month == 7) {
            usedmonth = "AUG";
        } else if (month == 8) {
            usedmonth = "SEP";
        } else if (month == 9) {
            usedmonth = "OCT";
        } else if (month == 10) {
            usedmonth = "NOV";
        } else if (month == 11) {
            usedmonth = "DEC";
        }
        /////////////////////////////////////////////////// Day

        if (weekday == 2) {
            usedweekday = "MON";
        } else if (weekday == 3) {
            usedweekday = "TUE";
        } else if (weekday == 4) {
            usedweekday = "WED";
        } else if (weekday == 5) {
            usedweekday = "THU";
        } else if (weekday == 6) {
            usedweekday = "FRI";
        } else if (weekday == 7) {
            usedweekday = "SAT";
        } else if (weekday == 1) {
            usedweekday = "SUN";
        }

        ///////////////////////////////////////////////// Date

        if (dates < 10) {
            // The day of the month always gets two digits, so 7 becomes "07".
            useddate = "0" + dates;
        } else {
            useddate = "" + dates;
        }


        //digiclockswitcher
        //0 mean 24 hour formate
        //1 means 12 hour formate
        if (digiclockswitcher == 1) {

            // used24hours is forced to "12" at midnight and noon; the 24-hour clocks print
            // used24hours1, which this leaves alone.
            if (t12hours == 0) {
                used24hours = "12";

            }
            if (t24hours == 0) {
                used24hours = "12";
            }
            // HOUR_OF_DAY 12 to 23 gives PM and 0 to 11 gives AM.
            if (t24hours >= 12) {
                am = "PM";
            } else {
                am = "AM";
            }
            if (t24hours == 24) {
                am = "AM";
            }

            // Calendar.HOUR is 0 at midnight and noon and both display as 12, so 00:15 shows 12:15
            // AM and 12:15 shows 12:15 PM.
            if (t12hours == 0) {
                used12hours = "12";
            }
        }

        // 0 means leading zero on
        if (leadingzero == 0) {

            // 12 hour time view
            if (t12hours < 10) {
                // With leading zeros, 9 o'clock becomes "09" in both the 12-hour and 24-hour
                // strings; at 00:05 used24hours1 becomes "00" and used12hours "00", which the next
                // checks turn into "12".
                used12hours = "0" + t12hours;
            }
            if (twntmintues < 10) {
                usedtwntymintues = "0" + twntmintues;
            }
            if (t24hours < 10) {
                used24hours = "0" + t24hours;
                used24hours1 = "0" + t24hours;
            }
            if (twntmintues < 10) {
                usedtwntymintues = "0" + twntmintues;
            }
            // Runs after the padding so the "00" just produced at midnight or noon is replaced by
            // 12.
            if (t12hours == 0) {
                used12hours = "12";
            }

            //  24 hour time View

            if (t12hours == 0) {
                used24hours = "12";
            }
        } else {


            // Without leading zeros the hours stay bare, so 9:05 prints as "9:05"; the minutes are
            // still padded.
            if (t12hours < 10) {
                used12hours = "" + t12hours;
            }
            if (twntmintues < 10) {
                usedtwntymintues = "0" + twntmintues;
            }
            if (t24hours < 10) {
                used24hours = "" + t24hours;
                used24hours1 = "" + t24hours;
            }
            if (twntmintues < 10) {
                usedtwntymintues = "0" + twntmintues;
            }
            // Midnight and noon show 12 in this branch too.
            if (t12hours == 0) {
                used12hours = "12";
            }
            if (t12hours == 0) {
                used24hours = "12";
            }
        }
        /*DATE AND DISTANCE*/
        final int c = mStepsTotal;
        // 0 uses 0.000762 km per step and 1 uses 0.0004734848 mi per step, which is the same 0.762
        // m stride expressed in miles; other values keep the last factor and unit.
        if (distanceswitcher == 0) {
            valusefordistance = 0.000762; // km per step
            distanceunit = " KM";
        } else if (distanceswitcher == 1) {
            valusefordistance = 0.0004734848484848; // miles per step
            distanceunit = " Mi";
        }
        try {
            // Calories are steps × 0.045, truncated, so 10,000 steps give 450.
            double coladj = 0.045; // Calorie Count
            calories = (int) (mStepsTotal * coladj);
        } catch (Exception e) {
        }

        // Any failure while shortening the text is swallowed, leaving miles2 as set before the
        // failing step.
        try {
            // miles holds the full decimal text, never in E notation. milesforif holds its whole
            // part and decides whether the decimals are dropped below.
            miles = BigDecimal.valueOf(c * valusefordistance).toPlainString();
            // In km, 10,000 steps give "7.62" and milesforif 7, and 150,000 steps give "114.3" and
            // 114.
            milesforif = (int) (c * valusefordistance);
            // miles2 first takes the full text, so it keeps that value if the shortening below
            // throws.
            miles2 = miles;

            if (distanceswitcher == 0) {
                // Keeps the first four characters, truncating rather than rounding: "0.940308"
                // becomes "0.94" and "15.24" becomes "15.2". A text shorter than four characters,
                // such as "0.0" for zero steps, throws, and the catch leaves miles2 as the full
                // text.
                miles2 = miles.substring(0, 4);
                // From 100 upward only the part before the decimal point is kept, so "114.3"
                // becomes "114".
                if (milesforif >= 100) {
                    StringTokenizer tokens = new StringTokenizer(miles, ".");
                    miles2 = tokens.nextToken();
                }
            } else if (distanceswitcher == 1) {
                // Miles follow the same rule: 10,000 steps give 4.7348… mi, shown as "4.73".
                miles2 = miles.substring(0, 4);
                if (milesforif >= 100) {
                    StringTokenizer tokens = new StringTokenizer(miles, ".");
                    miles2 = tokens.nextToken();
                }
            }
        } catch (Exception e) {
        }

        /*DATE AND DISTANCE ENDS*/
    }

    // Complication circle
    private void Complication_circle(Canvas canvas) {
        // Draws the ring gauges behind the left and right complications. Each side gets either a
        // full accent disc or a wedge whose sweep shows a fraction (battery, hour, steps,
        // distance, calories), then the ring overlay and a rotated indicator; the date variant
        // shows a weekday image instead. Values outside 1 to 10 draw no ring.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Ring images are 0.565 × radius square, so radius 200 gives 113 px.
        double stepscircle = (0.565) * radius;
        // These fields are replaced by their scaled copy on every draw, so each frame scales from
        // the previous frame's result and not from the resource.
        Steps_circle = Bitmap.createScaledBitmap(Steps_circle, (int) stepscircle, (int) stepscircle, true);
        Steps_circle_indicator = Bitmap.createScaledBitmap(Steps_circle_indicator, (int) stepscircle, (int) stepscircle, true);
        Steps_circle_indicator_shadow = Bitmap.createScaledBitmap(Steps_circle_indicator_shadow, (int) stepscircle, (int) stepscircle, true);

        if (Left_Complication == 1 || Left_Complication == 9 || Left_Complication == 10) { // Weather, sunrise and sunset: full ring
            final RectF slice = new RectF();
            // The disc radius is 0.27 × radius around (x − 0.397 × radius, y + 0.005 × radius), so
            // radius 200 gives a 54 px disc at (x − 79.4, y + 1).
            Float radius2 = (float) (0.27 * radius);
            slice.set((float) (x - (0.397 * radius) - radius2), (float) ((y + (0.005 * radius)) - radius2), (float) ((x - (0.397 * radius)) + radius2), (float) ((y + (0.005 * radius)) + radius2));
            // Starting at 270°, which is 12 o'clock, and sweeping 360° with useCenter fills the
            // whole disc.
            canvas.drawArc(slice, 270f, 360f, true, mPaint_complication_bg);

            // The 0.565 × radius overlay placed at x − 0.68 × radius has its center at x − 0.3975
            // × radius, matching the disc; radius 200 puts its 113 px box at x − 136.
            canvas.drawBitmap(Steps_circle, (float) (x - (0.68 * radius)), (float) (y - (0.281 * radius)), scaledmFilterPaint);
            canvas.save();
            if (Left_Complication == 4) {
                if (am.equals("AM")) {
                    canvas.rotate(180, (float) (x - (0.4 * radius)), y);
                } else if (am.equals("PM")) {
                    canvas.rotate(360, (float) (x - (0.4 * radius)), y);
                }
            } else if (Left_Complication == 9) {
                // Sunrise turns the indicator a full turn, which leaves it where the image has it;
                // weather and sunset turn it half a turn.
                canvas.rotate(360, (float) (x - (0.4 * radius)), y);
            } else {
                canvas.rotate(180, (float) (x - (0.4 * radius)), y);
            }
            // The indicator and its shadow are centered on (x − 0.4 × radius, y), the pivot of the
            // rotation above, and tinted; restore then undoes the rotation for later drawing.
            canvas.drawBitmap(Steps_circle_indicator_shadow, (float) (x - (Steps_circle_indicator.getWidth() / 2f) - (0.4 * radius)), y - (Steps_circle_indicator.getHeight() / 2f), ColorFilterRGB1);
            canvas.drawBitmap(Steps_circle_indicator, (float) (x - (Steps_circle_indicator.getWidth() / 2f) - (0.4 * radius)), y - (Steps_circle_indicator.getHeight() / 2f), ColorFilterRGB1);
            canvas.restore();


        } else if (Left_Complication == 2 || Left_Complication == 3 || Left_Complication == 4 || Left_Complication == 5 || Left_Complication == 6 || Left_Complication == 7) { // Progress ring
            // Sweep in degrees. It stays 0, an empty ring, when a value or goal fails to parse.
            float Stepslevel2 = 0;
            try {
                float Stepslevel;
                float Stepsgoal2;
                float Distancegoal2;
                float Caloriegoal2;
                if (Left_Complication == 2 || Left_Complication == 3) {//Battery Complication
                    // Battery text "57" gives 360 × 57 / 100 = 205.2, cast to 205°.
                    Stepslevel = Integer.parseInt(mSmartPhoneLevel);
                    Stepslevel2 = ((int) ((360f * Stepslevel) / 100));
                } else if (Left_Complication == 4) {//Time Complication
                    // Hour "03" gives 90° and "12" a full 360°; the 12-hour string is parsed even
                    // while the clock shows 24-hour time.
                    Stepslevel = Integer.parseInt(used12hours);
                    Stepslevel2 = ((int) ((360f * Stepslevel) / 12));
                } else if (Left_Complication == 5) {//Steps Complication
                    // 7,500 steps of a 10,000 goal give 270°, and counts above the goal push the
                    // sweep past 360. A goal of "0" gives Integer.MAX_VALUE for any positive
                    // count, from the int cast of Infinity.
                    Stepslevel = mStepsTotal;
                    Stepsgoal2 = Float.parseFloat(Steps_Goal);
                    Stepslevel2 = (int) ((360f * Stepslevel) / Stepsgoal2);
                } else if (Left_Complication == 6) {//Distance Complication
                    // Distance uses the shortened text from Calendar_data, so "7.62" of a "10"
                    // goal gives 274°.
                    Stepslevel = Float.parseFloat(miles2);
                    Distancegoal2 = Float.parseFloat(Distance_Goal);
                    Stepslevel2 = ((int) ((360f * Stepslevel) / Distancegoal2));
                } else if (Left_Complication == 7) {//Calories Complication
                    // Calories: 450 of a 2000 goal give 81°.
                    Stepslevel = calories;
                    Caloriegoal2 = Float.parseFloat(Calorie_Goal);
                    Stepslevel2 = ((int) ((360f * Stepslevel) / Caloriegoal2));
                }
            } catch (Exception e) {

            }

            final RectF slice = new RectF();
            Float radius2 = (float) (0.27 * radius);
            slice.set((float) (x - (0.397 * radius) - radius2), (float) ((y + (0.005 * radius)) - radius2), (float) ((x - (0.397 * radius)) + radius2), (float) ((y + (0.005 * radius)) + radius2));
            // The wedge runs clockwise from 12 o'clock by the sweep; sweeps of 360 or more draw a
            // complete disc.
            canvas.drawArc(slice, 270f, Stepslevel2, true, mPaint_complication_bg);

            canvas.drawBitmap(Steps_circle, (float) (x - (0.68 * radius)), (float) (y - (0.281 * radius)), scaledmFilterPaint);
            canvas.save();
            // The indicator turns by the same angle about the ring center, so it follows the end
            // of the wedge.
            canvas.rotate(Stepslevel2, (float) (x - (0.4 * radius)), y);
            canvas.drawBitmap(Steps_circle_indicator_shadow, (float) (x - (Steps_circle_indicator.getWidth() / 2f) - (0.4 * radius)), y - (Steps_circle_indicator.getHeight() / 2f), ColorFilterRGB1);
            canvas.drawBitmap(Steps_circle_indicator, (float) (x - (Steps_circle_indicator.getWidth() / 2f) - (0.4 * radius)), y - (Steps_circle_indicator.getHeight() / 2f), ColorFilterRGB1);
            canvas.restore();

        } else if (Left_Complication == 8) {//DATE Complication
            // The date variant rescales all seven weekday fields in place on each draw, like the
            // ring images above.
            double stepscircledate = (0.565) * radius;
            Mon = Bitmap.createScaledBitmap(Mon, (int) stepscircledate, (int) stepscircledate, true);
            Tue = Bitmap.createScaledBitmap(Tue, (int) stepscircledate, (int) stepscircledate, true);
            Wed = Bitmap.createScaledBitmap(Wed, (int) stepscircledate, (int) stepscircledate, true);
            Thu = Bitmap.createScaledBitmap(Thu, (int) stepscircledate, (int) stepscircledate, true);
            Fri = Bitmap.createScaledBitmap(Fri, (int) stepscircledate, (int) stepscircledate, true);
            Sat = Bitmap.createScaledBitmap(Sat, (int) stepscircledate, (int) stepscircledate, true);
            Sund = Bitmap.createScaledBitmap(Sund, (int) stepscircledate, (int) stepscircledate, true);

            final RectF slice = new RectF();
            Float radius2 = (float) (0.27 * radius);
            slice.set((float) (x - (0.397 * radius) - radius2), (float) ((y + (0.005 * radius)) - radius2), (float) ((x - (0.397 * radius)) + radius2), (float) ((y + (0.005 * radius)) + radius2));
            canvas.drawArc(slice, 270f, 360f, true, mPaint_complication_bg);


            // DAY_OF_WEEK picks the image, from 1 for Sunday to 7 for Saturday; Left_Complication
            // draws the day number over it.
            if (weekday == 2) {
                canvas.drawBitmap(Mon, (float) (x - (0.68 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 3) {
                canvas.drawBitmap(Tue, (float) (x - (0.68 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 4) {
                canvas.drawBitmap(Wed, (float) (x - (0.68 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 5) {
                canvas.drawBitmap(Thu, (float) (x - (0.68 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 6) {
                canvas.drawBitmap(Fri, (float) (x - (0.68 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 7) {
                canvas.drawBitmap(Sat, (float) (x - (0.68 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 1) {
                canvas.drawBitmap(Sund, (float) (x - (0.68 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            }
        }

        // The right side mirrors the left, with the ring centered at x + 0.4 × radius instead of x
        // − 0.397 × radius.
        if (Right_Complication == 1 || Right_Complication == 9 || Right_Complication == 10) { // Weather, sunrise and sunset: full ring


            final RectF slice = new RectF();
            Float radius2 = (float) (0.27 * radius);
            slice.set((float) (x + (0.4 * radius) - radius2), (float) ((y + (0.005 * radius)) - radius2), (float) ((x + (0.4 * radius)) + radius2), (float) ((y + (0.005 * radius)) + radius2));
            canvas.drawArc(slice, 270f, 360f, true, mPaint_complication_bg);

            // The overlay placed at x + 0.12 × radius is centered on x + 0.4025 × radius, matching
            // the right disc.
            canvas.drawBitmap(Steps_circle, (float) (x + (0.12 * radius)), (float) (y - (0.281 * radius)), scaledmFilterPaint);
            canvas.save();
            if (Right_Complication == 4) {
                if (am.equals("AM")) {
                    canvas.rotate(180, (float) (x + (0.4 * radius)), y);
                } else if (am.equals("PM")) {
                    canvas.rotate(360, (float) (x + (0.4 * radius)), y);
                }
            } else if (Right_Complication == 9) {
                canvas.rotate(360, (float) (x + (0.4 * radius)), y);
            } else {
                // Weather and sunset turn the right indicator half a turn, as on the left.
                canvas.rotate(180, (float) (x + (0.4 * radius)), y);
            }
            canvas.drawBitmap(Steps_circle_indicator_shadow, (float) (x - (Steps_circle_indicator.getWidth() / 2f) + (0.4 * radius)), y - (Steps_circle_indicator.getHeight() / 2f), ColorFilterRGB1);
            canvas.drawBitmap(Steps_circle_indicator, (float) (x - (Steps_circle_indicator.getWidth() / 2f) + (0.4 * radius)), y - (Steps_circle_indicator.getHeight() / 2f), ColorFilterRGB1);
            canvas.restore();

        } else if (Right_Complication == 2 || Right_Complication == 3 || Right_Complication == 4 || Right_Complication == 5 || Right_Complication == 6 || Right_Complication == 7) { // Progress ring
            // Same sweep rules as on the left; a parse failure leaves an empty ring.
            float Stepslevel2 = 0;
            try {
                float Stepslevel;
                float Stepsgoal2;
                float Distancegoal2;
                float Caloriegoal2;
                if (Right_Complication == 2 || Right_Complication == 3) {//Battery Complication
                    Stepslevel = Integer.parseInt(mSmartPhoneLevel);
                    Stepslevel2 = ((int) ((360f * Stepslevel) / 100));
                } else if (Right_Complication == 4) {//Time Complication
                    Stepslevel = Integer.parseInt(used12hours);
                    Stepslevel2 = ((int) ((360f * Stepslevel) / 12));
                } else if (Right_Complication == 5) {//Steps Complication
                    Stepslevel = mStepsTotal;
                    Stepsgoal2 = Float.parseFloat(Steps_Goal);
                    Stepslevel2 = (int) ((360f * Stepslevel) / Stepsgoal2);
                } else if (Right_Complication == 6) {//Distance Complication
                    Stepslevel = Float.parseFloat(miles2);
                    Distancegoal2 = Float.parseFloat(Distance_Goal);
                    Stepslevel2 = ((int) ((360f * Stepslevel) / Distancegoal2));
                } else if (Right_Complication == 7) {//Calories Complication
                    Stepslevel = calories;
                    Caloriegoal2 = Float.parseFloat(Calorie_Goal);
                    Stepslevel2 = ((int) ((360f * Stepslevel) / Caloriegoal2));
                }
            } catch (Exception e) {

            }

            final RectF slice = new RectF();
            Float radius2 = (float) (0.27 * radius);
            slice.set((float) (x + (0.4 * radius) - radius2), (float) ((y + (0.005 * radius)) - radius2), (float) ((x + (0.4 * radius)) + radius2), (float) ((y + (0.005 * radius)) + radius2));
            canvas.drawArc(slice, 270f, Stepslevel2, true, mPaint_complication_bg);


            canvas.drawBitmap(Steps_circle, (float) (x + (0.12 * radius)), (float) (y - (0.281 * radius)), scaledmFilterPaint);
            canvas.save();
            // The indicator turns by the sweep about the right ring center.
            canvas.rotate(Stepslevel2, (float) (x + (0.4 * radius)), y);
            canvas.drawBitmap(Steps_circle_indicator_shadow, (float) (x - (Steps_circle_indicator.getWidth() / 2f) + (0.4 * radius)), y - (Steps_circle_indicator.getHeight() / 2f), ColorFilterRGB1);
            canvas.drawBitmap(Steps_circle_indicator, (float) (x - (Steps_circle_indicator.getWidth() / 2f) + (0.4 * radius)), y - (Steps_circle_indicator.getHeight() / 2f), ColorFilterRGB1);
            canvas.restore();
        } else if (Right_Complication == 8) {//DATE Complication
            double stepscircledate = (0.565) * radius;
            // Same in-place weekday rescaling as the left date ring.
            Mon = Bitmap.createScaledBitmap(Mon, (int) stepscircledate, (int) stepscircledate, true);
            Tue = Bitmap.createScaledBitmap(Tue, (int) stepscircledate, (int) stepscircledate, true);
            Wed = Bitmap.createScaledBitmap(Wed, (int) stepscircledate, (int) stepscircledate, true);
            Thu = Bitmap.createScaledBitmap(Thu, (int) stepscircledate, (int) stepscircledate, true);
            Fri = Bitmap.createScaledBitmap(Fri, (int) stepscircledate, (int) stepscircledate, true);
            Sat = Bitmap.createScaledBitmap(Sat, (int) stepscircledate, (int) stepscircledate, true);
            Sund = Bitmap.createScaledBitmap(Sund, (int) stepscircledate, (int) stepscircledate, true);

            final RectF slice = new RectF();
            Float radius2 = (float) (0.27 * radius);
            slice.set((float) (x + (0.4 * radius) - radius2), (float) ((y + (0.005 * radius)) - radius2), (float) ((x + (0.4 * radius)) + radius2), (float) ((y + (0.005 * radius)) + radius2));
            canvas.drawArc(slice, 270f, 360f, true, mPaint_complication_bg);


            if (weekday == 2) {
                // Same weekday choice, placed at x + 0.12 × radius.
                canvas.drawBitmap(Mon, (float) (x + (0.12 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 3) {
                canvas.drawBitmap(Tue, (float) (x + (0.12 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 4) {
                canvas.drawBitmap(Wed, (float) (x + (0.12 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 5) {
                canvas.drawBitmap(Thu, (float) (x + (0.12 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 6) {
                canvas.drawBitmap(Fri, (float) (x + (0.12 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 7) {
                canvas.drawBitmap(Sat, (float) (x + (0.12 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            } else if (weekday == 1) {
                canvas.drawBitmap(Sund, (float) (x + (0.12 * radius)), (float) (y - (0.279 * radius)), scaledmFilterPaint);
            }
        }

    }

    // Top complications
    private void Top_Complication(Canvas canvas) {
        /*Weather Complication*/
        if (Top_Complication == 1) {
            // Draws the top complication above the center according to Top_Complication: 1
            // weather, 2 or 3 battery, 4 digital clock, 5 steps, 6 distance, 7 calories, 8 date, 9
            // sunrise, 10 sunset; other values draw nothing. All ten weather icons are rescaled to
            // 0.18 × radius on each draw, even though at most one is drawn.
            double weathericonsize = (0.18) * radius;
            Scaled_sun = Bitmap.createScaledBitmap(sun, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_wind = Bitmap.createScaledBitmap(wind, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_showers = Bitmap.createScaledBitmap(showers, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_snow = Bitmap.createScaledBitmap(snow, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_night = Bitmap.createScaledBitmap(night, (int) weathericonsize, (int) weathericonsize, true);
            // The icon code is reread from the weather file on every draw, with "32" as the
            // default.
            Text3 = weathersharedpreferences.getString("mainIcon", "32");
            // No icon is drawn when the temperature is "00", the default when none is stored, or
            // "290".
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                // Each branch matches a fixed set of code strings, both bare numbers and codes
                // ending in d or n. A code in no set draws no icon, but the temperature still
                // appears.
                if (Text3.equals("32") || Text3.equals("34") || Text3.equals("36") || Text3.equals("01d")) {
                    // The 0.18 × radius icon at x − 0.085 × radius sits roughly centered on x:
                    // radius 200 gives a 36 px icon starting at x − 17.
                    canvas.drawBitmap(Scaled_sun, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("19") || Text3.equals("20") || Text3.equals("21") || Text3.equals("22") || Text3.equals("23") || Text3.equals("24") || Text3.equals("50d") || Text3.equals("50n")) {
                    canvas.drawBitmap(Scaled_wind, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("11") || Text3.equals("12") || Text3.equals("17") || Text3.equals("18") || Text3.equals("35") || Text3.equals("40") || Text3.equals("09d") || Text3.equals("09n") || Text3.equals("10d") || Text3.equals("10n")) { //Showers
                    canvas.drawBitmap(Scaled_showers, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("5") || Text3.equals("6") || Text3.equals("7") || Text3.equals("8") || Text3.equals("9") || Text3.equals("10") || Text3.equals("13") || Text3.equals("14") || Text3.equals("15") || Text3.equals("16") || Text3.equals("41") || Text3.equals("42") || Text3.equals("43") || Text3.equals("46") || Text3.equals("13d") || Text3.equals("13n")) { // Snow
                    canvas.drawBitmap(Scaled_snow, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("0") || Text3.equals("1") || Text3.equals("2") || Text3.equals("3") || Text3.equals("4") || Text3.equals("37") || Text3.equals("38") || Text3.equals("39") || Text3.equals("45") || Text3.equals("47") || Text3.equals("11d") || Text3.equals("11n")) { //Thunderstorm
                    canvas.drawBitmap(Scaled_thunderstorm, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("25") || Text3.equals("26") || Text3.equals("27") || Text3.equals("28") || Text3.equals("03d") || Text3.equals("03n")) { //Cloudy
                    canvas.drawBitmap(Scaled_cloudy, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("30") || Text3.equals("44") || Text3.equals("02d")) { // Partly Cloudy
                    canvas.drawBitmap(Scaled_partly_cloudy, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("29") || Text3.equals("02n")) { // Cloudy Night
                    canvas.drawBitmap(Scaled_cloudy_night, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("31") || Text3.equals("33") || Text3.equals("01n")) { //Night
                    canvas.drawBitmap(Scaled_night, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("04d") || Text3.equals("04n")) {
                    canvas.drawBitmap(Scaled_broken_cloud, (float) (x - (0.085 * radius)), (float) (y - (0.63 * radius)), scaledmFilterPaint);
                }
            }
            // The temperature text is 0.13 × radius, centered at x + 0.01 × radius, 0.34 × radius
            // above center.
            double weathersize = ((0.13) * radius);
            Weather_Temp_X_offset = (float) (x + (0.01 * radius));
            Weather_Temp_Y_offset = (float) (y - (0.34 * radius));
            mPaintWeather_Temp.setTextSize((float) weathersize);

            try {
                // Temperatures from 1 to 9 get a leading zero, so 5 becomes "05"; 0 stays "0", not
                // the "00" of no reading. Negative and non-numeric values are left as they are.
                // The padded text is written back into the static field.
                int tempss = Integer.parseInt(Temp3);
                if (tempss > 0 && tempss < 10) {
                    Temp3 = "0" + tempss;
                }
            } catch (Exception e) {

            }
            // Checked after the padding, so a padded single digit such as "05" still counts as a
            // reading.
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                // 0 and 2 print Celsius and 1 prints Fahrenheit, for example "21°C"; other values
                // print nothing.
                switch (celsiusswitcher) {
                    case 0:
                        canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        break;
                    case 1:
                        canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        break;
                    case 2:
                        canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        break;
                }
            } else {
                // With no reading a larger "- -" at 0.23 × radius replaces the temperature, and
                // the paint keeps that size until the next weather draw resets it.
                float noevent_size = (float) (0.23 * radius);
                mPaintWeather_Temp.setTextSize(noevent_size);
                canvas.drawText("- -", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
            }

        } else if (Top_Complication == 2 || Top_Complication == 3) {
            //BATTERY COMPLICATION DRAWING
            float watchiconheight;
            // Battery: a phone icon 0.15 × radius square and the shared level text, for example
            // "57%".
            double phonesizetext2;
            phonesizetext2 = (0.13) * radius;
            mPaintBatteryText.setTextSize((float) phonesizetext2); // Text size

            watchiconheight = (int) (0.15 * radius);
            Scaled_Phone_icon = Bitmap.createScaledBitmap(Phone_icon, (int) watchiconheight, (int) watchiconheight, true);
            canvas.drawBitmap(Scaled_Phone_icon, (float) (x - (0.08 * radius)), (float) (y - (0.6 * radius)), scaledmFilterPaint);
            canvas.drawText(mSmartPhoneLevel + "%", (float) (x + (0.01 * radius)), (float) (y - (0.34 * radius)), mPaintBatteryText);
        } else if (Top_Complication == 4) {
            //DIGITAL CLOCK COMPLICATION DRAWING
            //Hour
            float hour_size = (float) (0.14 * radius);
            // The clock text comes from the strings Calendar_data built this frame.
            mPaintDigital_time_Hour.setTextSize(hour_size);
            //AM PM
            float am_size = (float) (0.11 * radius);
            mPaintDigital_time_AM_PM.setTextSize(am_size);

            // Draw Canvas Hour
            if (digiclockswitcher == 1) {
                // 12-hour mode prints "9:05" or "09:05" depending on the leading-zero setting,
                // with AM or PM below in the accent paint.
                canvas.drawText(used12hours + ":" + usedtwntymintues, (float) (x + (0.01 * radius)), (float) (y - (0.48 * radius)), mPaintDigital_time_Hour);
                // Draw Canvas AM/PM
                canvas.drawText(am, (float) (x + (0.01 * radius)), (float) (y - (0.36 * radius)), mPaintDigital_time_AM_PM);
            } else if (digiclockswitcher == 0) {
                // 24-hour mode prints used24hours1, for example "21:05", with no AM/PM line.
                canvas.drawText(used24hours1 + ":" + usedtwntymintues, (float) (x + (0.01 * radius)), (float) (y - (0.48 * radius)), mPaintDigital_time_Hour);
            }

        }
        /*Steps Pedometer*/
        else if (Top_Complication == 5) {
            float stepsizetext;
            float stepsiconsize2;

            stepsiconsize2 = (0.30f) * radius;
            Scaled_Steps_small_icon = Bitmap.createScaledBitmap(Steps_icon_small, (int) stepsiconsize2, (int) stepsiconsize2, true);
            // The steps icon is 0.30 × radius, placed 0.14 × radius left of center so it sits
            // roughly centered above the count.
            canvas.drawBitmap(Scaled_Steps_small_icon, (float) (x - (0.14 * radius)), (float) (y - (0.64 * radius)), scaledmFilterPaint);

            stepsizetext = (float) (0.13f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size
            // Resets the steps paint to near-white on each draw; the distance and calorie cases
            // reuse this paint without setting a color.
            mPaintPedometer_Steps.setARGB(255, 250, 250, 250);
            canvas.drawText(mStepsTotal + "", (float) (x + (0.01 * radius)), (float) (y - (0.345 * radius)), mPaintPedometer_Steps);
        }
        /*Distance Complication*/
        else if (Top_Complication == 6) {
            float stepsizetext;
            double disiconwidth;

            disiconwidth = (0.18f) * radius;
            Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) disiconwidth, (int) disiconwidth, true);
            stepsizetext = (float) (0.12f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size

            canvas.drawBitmap(Scaled_Distance_icon, (float) (x - (0.08 * radius)), (float) (y - (0.6 * radius)), scaledmFilterPaint);
            // The distance text joins the shortened value and the unit, for example "7.62 KM".
            canvas.drawText(miles2 + distanceunit + "", (float) (x + (0.01 * radius)), (float) (y - (0.345 * radius)), mPaintPedometer_Steps);
        }
        /*Calorie Complication*/
        else if (Top_Complication == 7) {
            float stepsizetext;
            double caliconwidth;

            caliconwidth = (0.14f) * radius;
            Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) caliconwidth, (int) caliconwidth, true);
            stepsizetext = (float) (0.12f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size

            canvas.drawBitmap(Scaled_Calorie_icon, (float) (x - (0.06 * radius)), (float) (y - (0.6 * radius)), scaledmFilterPaint);
            // The calorie count is printed as a bare integer.
            canvas.drawText(calories + "", (float) (x + (0.01 * radius)), (float) (y - (0.345 * radius)), mPaintPedometer_Steps);
        }
        /*DATE COMLICATION*/
        else if (Top_Complication == 8) {//DATE Complication
            // Date: "07 MAR" above and "SAT" below, in the hour paint and the accent AM/PM paint.
            float hour_size = (float) (0.13 * radius);
            mPaintDigital_time_Hour.setTextSize(hour_size);
            //AM PM
            float am_size = (float) (0.115 * radius);
            mPaintDigital_time_AM_PM.setTextSize(am_size);
            // Date and month
            canvas.drawText(useddate + " " + usedmonth, (float) (x + (0.01 * radius)), (float) (y - (0.49 * radius)), mPaintDigital_time_Hour);
            // Weekday
            canvas.drawText(usedweekday, (float) (x + (0.01 * radius)), (float) (y - (0.37 * radius)), mPaintDigital_time_AM_PM);
        }
        /*SUNRISE SET COMPLICATIONS*/
        else if (Top_Complication == 9) {
            float sunrisesetsize = (float) (0.126 * radius);
            mPaintDigital_time_Hour.setTextSize(sunrisesetsize);
            float sunriseiconwidth1;
            sunriseiconwidth1 = (0.18f) * radius;
            Scaled_sunrise_icon = Bitmap.createScaledBitmap(sunrise_icon, (int) sunriseiconwidth1, (int) sunriseiconwidth1, true);
            canvas.drawBitmap(Scaled_sunrise_icon, (float) (x - (0.08 * radius)), (float) (y - (0.626 * radius)), scaledmFilterPaint);
            // Sunrise text is drawn as stored, for example the default "5.28 am".
            canvas.drawText(SunRise, (float) (x + (0.01 * radius)), (float) (y - (0.345 * radius)), mPaintDigital_time_Hour);
        } else if (Top_Complication == 10) {
            float sunrisesetsize = (float) (0.126 * radius);
            mPaintDigital_time_Hour.setTextSize(sunrisesetsize);
            float sunriseiconwidth1;
            sunriseiconwidth1 = (0.18f) * radius;
            Scaled_sunset_icon = Bitmap.createScaledBitmap(sunset_icon, (int) sunriseiconwidth1, (int) sunriseiconwidth1, true);
            canvas.drawBitmap(Scaled_sunset_icon, (float) (x - (0.08 * radius)), (float) (y - (0.626 * radius)), scaledmFilterPaint);
            // Sunset text is drawn as stored, under the sunset icon.
            canvas.drawText(SunSet, (float) (x + (0.01 * radius)), (float) (y - (0.345 * radius)), mPaintDigital_time_Hour);
        }
    }

    // Bottom complications
    private void Bottom_Complication(Canvas canvas) {
        // Same ten cases as the top complication, moved below the center: icons near y + 0.3 ×
        // radius and text baselines at y + 0.59 × radius.
        if (Bottom_Complication == 1) { //Weather Complication DRAWING
            double weathericonsize = (0.18) * radius;
            Scaled_sun = Bitmap.createScaledBitmap(sun, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_wind = Bitmap.createScaledBitmap(wind, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_showers = Bitmap.createScaledBitmap(showers, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_snow = Bitmap.createScaledBitmap(snow, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_night = Bitmap.createScaledBitmap(night, (int) weathericonsize, (int) weathericonsize, true);
            // The icon code is reread and the same code sets choose the icon.
            Text3 = weathersharedpreferences.getString("mainIcon", "32");
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                if (Text3.equals("32") || Text3.equals("34") || Text3.equals("36") || Text3.equals("01d")) {
                    canvas.drawBitmap(Scaled_sun, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("19") || Text3.equals("20") || Text3.equals("21") || Text3.equals("22") || Text3.equals("23") || Text3.equals("24") || Text3.equals("50d") || Text3.equals("50n")) {
                    canvas.drawBitmap(Scaled_wind, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("11") || Text3.equals("12") || Text3.equals("17") || Text3.equals("18") || Text3.equals("35") || Text3.equals("40") || Text3.equals("09d") || Text3.equals("09n") || Text3.equals("10d") || Text3.equals("10n")) { //Showers
                    canvas.drawBitmap(Scaled_showers, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("5") || Text3.equals("6") || Text3.equals("7") || Text3.equals("8") || Text3.equals("9") || Text3.equals("10") || Text3.equals("13") || Text3.equals("14") || Text3.equals("15") || Text3.equals("16") || Text3.equals("41") || Text3.equals("42") || Text3.equals("43") || Text3.equals("46") || Text3.equals("13d") || Text3.equals("13n")) { // Snow
                    canvas.drawBitmap(Scaled_snow, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("0") || Text3.equals("1") || Text3.equals("2") || Text3.equals("3") || Text3.equals("4") || Text3.equals("37") || Text3.equals("38") || Text3.equals("39") || Text3.equals("45") || Text3.equals("47") || Text3.equals("11d") || Text3.equals("11n")) { //Thunderstorm
                    canvas.drawBitmap(Scaled_thunderstorm, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("25") || Text3.equals("26") || Text3.equals("27") || Text3.equals("28") || Text3.equals("03d") || Text3.equals("03n")) { //Cloudy
                    canvas.drawBitmap(Scaled_cloudy, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("30") || Text3.equals("44") || Text3.equals("02d")) { // Partly Cloudy
                    canvas.drawBitmap(Scaled_partly_cloudy, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("29") || Text3.equals("02n")) { // Cloudy Night
                    canvas.drawBitmap(Scaled_cloudy_night, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("31") || Text3.equals("33") || Text3.equals("01n")) { //Night
                    canvas.drawBitmap(Scaled_night, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("04d") || Text3.equals("04n")) {
                    canvas.drawBitmap(Scaled_broken_cloud, (float) (x - (0.085 * radius)), (float) (y + (0.3 * radius)), scaledmFilterPaint);
                }
            }

            // The temperature baseline sits 0.59 × radius below center, with the same padding and
            // checks as the top.
            double weathersize = ((0.13) * radius);
            Weather_Temp_X_offset = (float) (x + (0.01 * radius));
            Weather_Temp_Y_offset = (float) (y + (0.59 * radius));
            mPaintWeather_Temp.setTextSize((float) weathersize);
            try {
                // The padded value is written back into the shared static field, so the other
                // complications and later draws see "05" too.
                int tempss = Integer.parseInt(Temp3);
                if (tempss > 0 && tempss < 10) {
                    Temp3 = "0" + tempss;
                }
            } catch (Exception e) {
            }
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                switch (celsiusswitcher) {
                    case 0:
                        canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        break;
                    case 1:
                        canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        break;
                    case 2:
                        canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        break;
                }
            } else {
                float noevent_size = (float) (0.23 * radius);
                mPaintWeather_Temp.setTextSize(noevent_size); // Text size
                canvas.drawText("- -", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
            }
        } else if (Bottom_Complication == 2 || Bottom_Complication == 3) {
            // Battery icon at y + 0.33 × radius with the percentage below it.
            float watchiconheight;
            double phonesizetext2;
            phonesizetext2 = (0.13) * radius;
            mPaintBatteryText.setTextSize((float) phonesizetext2); // Text size

            watchiconheight = (int) (0.15 * radius);
            Scaled_Phone_icon = Bitmap.createScaledBitmap(Phone_icon, (int) watchiconheight, (int) watchiconheight, true);
            canvas.drawBitmap(Scaled_Phone_icon, (float) (x - (0.08 * radius)), (float) (y + (0.33 * radius)), scaledmFilterPaint);
            canvas.drawText(mSmartPhoneLevel + "%", (float) (x + (0.01 * radius)), (float) (y + (0.59 * radius)), mPaintBatteryText);
        } else if (Bottom_Complication == 4) {
            //Hour
            float hour_size = (float) (0.14 * radius);
            mPaintDigital_time_Hour.setTextSize(hour_size);
            //AM PM
            float am_size = (float) (0.11 * radius);
            mPaintDigital_time_AM_PM.setTextSize(am_size);
            // Draw Canvas Hour
            if (digiclockswitcher == 1) {
                // The time sits at y + 0.47 × radius, with AM or PM below at y + 0.59 × radius.
                canvas.drawText(used12hours + ":" + usedtwntymintues, (float) (x + (0.01 * radius)), (float) (y + (0.47 * radius)), mPaintDigital_time_Hour);
                // Draw Canvas AM/PM
                canvas.drawText(am, (float) (x + (0.01 * radius)), (float) (y + (0.59 * radius)), mPaintDigital_time_AM_PM);
            } else if (digiclockswitcher == 0) {
                canvas.drawText(used24hours1 + ":" + usedtwntymintues, (float) (x + (0.01 * radius)), (float) (y + (0.47 * radius)), mPaintDigital_time_Hour);
            }

        }
        /*Steps Pedometer*/
        else if (Bottom_Complication == 5) {
            float stepsizetext;
            float stepsiconsize2;

            stepsiconsize2 = (0.30f) * radius;
            Scaled_Steps_small_icon = Bitmap.createScaledBitmap(Steps_icon_small, (int) stepsiconsize2, (int) stepsiconsize2, true);
            canvas.drawBitmap(Scaled_Steps_small_icon, (float) (x - (0.14 * radius)), (float) (y + (0.29 * radius)), scaledmFilterPaint);

            stepsizetext = (float) (0.13f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size

            // Near-white reset, as in the top steps case.
            mPaintPedometer_Steps.setARGB(255, 250, 250, 250);
            canvas.drawText(mStepsTotal + "", (float) (x + (0.01 * radius)), (float) (y + (0.59 * radius)), mPaintPedometer_Steps);
        }
        /*Distance Complication*/
        else if (Bottom_Complication == 6) {
            float stepsizetext;
            double disiconwidth;

            disiconwidth = (0.18f) * radius;
            Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) disiconwidth, (int) disiconwidth, true);
            stepsizetext = (float) (0.12f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size

            canvas.drawBitmap(Scaled_Distance_icon, (float) (x - (0.08 * radius)), (float) (y + (0.33 * radius)), scaledmFilterPaint);
            // Distance text such as "4.73 Mi" under its icon.
            canvas.drawText(miles2 + distanceunit + "", (float) (x + (0.01 * radius)), (float) (y + (0.59 * radius)), mPaintPedometer_Steps);
        }
        /*Calorie Complication*/
        else if (Bottom_Complication == 7) {
            float stepsizetext;
            double caliconwidth;

            caliconwidth = (0.14f) * radius;
            Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) caliconwidth, (int) caliconwidth, true);
            stepsizetext = (float) (0.12f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size

            canvas.drawBitmap(Scaled_Calorie_icon, (float) (x - (0.06 * radius)), (float) (y + (0.33 * radius)), scaledmFilterPaint);
            // Calorie count under its icon.
            canvas.drawText(calories + "", (float) (x + (0.01 * radius)), (float) (y + (0.59 * radius)), mPaintPedometer_Steps);
        }
        /*DATE COMLICATION*/
        else if (Bottom_Complication == 8) {

            float hour_size = (float) (0.13 * radius);
            mPaintDigital_time_Hour.setTextSize(hour_size);
            //AM PM
            float am_size = (float) (0.115 * radius);
            mPaintDigital_time_AM_PM.setTextSize(am_size);

            // Date and month at y + 0.47 × radius, with the weekday below.
            canvas.drawText(useddate + " " + usedmonth, (float) (x + (0.01 * radius)), (float) (y + (0.47 * radius)), mPaintDigital_time_Hour);
            // Weekday
            canvas.drawText(usedweekday, (float) (x + (0.01 * radius)), (float) (y + (0.59 * radius)), mPaintDigital_time_AM_PM);
        }
        /*SUNRISE SET COMPLICATIONS*/
        else if (Bottom_Complication == 9) {
            float sunrisesetsize = (float) (0.126 * radius);
            mPaintDigital_time_Hour.setTextSize(sunrisesetsize);
            float sunriseiconwidth1;
            sunriseiconwidth1 = (0.18f) * radius;
            Scaled_sunrise_icon = Bitmap.createScaledBitmap(sunrise_icon, (int) sunriseiconwidth1, (int) sunriseiconwidth1, true);
            canvas.drawBitmap(Scaled_sunrise_icon, (float) (x - (0.08 * radius)), (float) (y + (0.31 * radius)), scaledmFilterPaint);
            // Sunrise time under its icon, drawn as stored.
            canvas.drawText(SunRise, (float) (x + (0.01 * radius)), (float) (y + (0.59 * radius)), mPaintDigital_time_Hour);
        } else if (Bottom_Complication == 10) {
            float sunrisesetsize = (float) (0.126 * radius);
            mPaintDigital_time_Hour.setTextSize(sunrisesetsize);
            float sunriseiconwidth1;
            sunriseiconwidth1 = (0.18f) * radius;
            Scaled_sunset_icon = Bitmap.createScaledBitmap(sunset_icon, (int) sunriseiconwidth1, (int) sunriseiconwidth1, true);
            canvas.drawBitmap(Scaled_sunset_icon, (float) (x - (0.08 * radius)), (float) (y + (0.31 * radius)), scaledmFilterPaint);
            // Sunset time under its icon, drawn as stored.
            canvas.drawText(SunSet, (float) (x + (0.01 * radius)), (float) (y + (0.59 * radius)), mPaintDigital_time_Hour);
        }
    }

    // Left complications
    private void Left_Complication(Canvas canvas) {
        // Draws the left complication inside its ring, centered near x − 0.4 × radius, using the
        // same numbering as the top. Weather adds max and low lines, the clock adds a date line,
        // and the date case shows only the day number over the weekday image.
        if (Left_Complication == 1) { //Weather Complication DRAWING

            double weathericonsize = (0.18) * radius;
            Scaled_sun = Bitmap.createScaledBitmap(sun, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_wind = Bitmap.createScaledBitmap(wind, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_showers = Bitmap.createScaledBitmap(showers, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_snow = Bitmap.createScaledBitmap(snow, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_night = Bitmap.createScaledBitmap(night, (int) weathericonsize, (int) weathericonsize, true);
            Text3 = weathersharedpreferences.getString("mainIcon", "32");
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                if (Text3.equals("32") || Text3.equals("34") || Text3.equals("36") || Text3.equals("01d")) {
                    // The icon sits right of the temperature at x − 0.33 × radius, 0.09 × radius
                    // above center.
                    canvas.drawBitmap(Scaled_sun, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("19") || Text3.equals("20") || Text3.equals("21") || Text3.equals("22") || Text3.equals("23") || Text3.equals("24") || Text3.equals("50d") || Text3.equals("50n")) {
                    canvas.drawBitmap(Scaled_wind, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("11") || Text3.equals("12") || Text3.equals("17") || Text3.equals("18") || Text3.equals("35") || Text3.equals("40") || Text3.equals("09d") || Text3.equals("09n") || Text3.equals("10d") || Text3.equals("10n")) { //Showers
                    canvas.drawBitmap(Scaled_showers, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("5") || Text3.equals("6") || Text3.equals("7") || Text3.equals("8") || Text3.equals("9") || Text3.equals("10") || Text3.equals("13") || Text3.equals("14") || Text3.equals("15") || Text3.equals("16") || Text3.equals("41") || Text3.equals("42") || Text3.equals("43") || Text3.equals("46") || Text3.equals("13d") || Text3.equals("13n")) { // Snow
                    canvas.drawBitmap(Scaled_snow, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("0") || Text3.equals("1") || Text3.equals("2") || Text3.equals("3") || Text3.equals("4") || Text3.equals("37") || Text3.equals("38") || Text3.equals("39") || Text3.equals("45") || Text3.equals("47") || Text3.equals("11d") || Text3.equals("11n")) { //Thunderstorm
                    canvas.drawBitmap(Scaled_thunderstorm, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("25") || Text3.equals("26") || Text3.equals("27") || Text3.equals("28") || Text3.equals("03d") || Text3.equals("03n")) { //Cloudy
                    canvas.drawBitmap(Scaled_cloudy, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("30") || Text3.equals("44") || Text3.equals("02d")) { // Partly Cloudy
                    canvas.drawBitmap(Scaled_partly_cloudy, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("29") || Text3.equals("02n")) { // Cloudy Night
                    canvas.drawBitmap(Scaled_cloudy_night, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("31") || Text3.equals("33") || Text3.equals("01n")) { //Night
                    canvas.drawBitmap(Scaled_night, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("04d") || Text3.equals("04n")) {
                    canvas.drawBitmap(Scaled_broken_cloud, (float) (x - (0.33 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                }
            }

            // The current temperature is 0.157 × radius; the max and low lines are 0.09 × radius.
            double weathersize = ((0.157) * radius);
            Weather_Temp_X_offset = (float) (x - (0.48 * radius));
            Weather_Temp_Y_offset = (float) (y + (0.059 * radius));
            mPaintWeather_Temp.setTextSize((float) weathersize);

            float maxweathersize = (float) (0.09 * radius);
            mPaintWeather_Max_Low_temp.setTextSize(maxweathersize);

            // One try covers all five values, so a non-numeric Temp3 skips the padding of the max
            // and low values too.
            try {
                int tempss = Integer.parseInt(Temp3);
                if (tempss > 0 && tempss < 10) {
                    Temp3 = "0" + tempss;
                }
                tempss = Integer.parseInt(MaxTemp3);
                // Max, low and their Fahrenheit forms are padded from 0 up, so 0 becomes "00"
                // here; the current temperature starts at 1 because "00" there means no reading.
                if (tempss >= 0 && tempss < 10) {
                    MaxTemp3 = "0" + tempss;

                }
                tempss = Integer.parseInt(LowTemp3);
                if (tempss >= 0 && tempss < 10) {
                    LowTemp3 = "0" + tempss;
                }
                tempss = Integer.parseInt(fMaxTemp3);
                if (tempss >= 0 && tempss < 10) {
                    fMaxTemp3 = "0" + tempss;

                }
                tempss = Integer.parseInt(fLowTemp3);
                if (tempss >= 0 && tempss < 10) {
                    fLowTemp3 = "0" + tempss;

                }
            } catch (Exception e) {

            }

            // Only the current temperature decides whether a reading exists; max and low are drawn
            // beside it.
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                switch (celsiusswitcher) {

                    case 0:
                        canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        // Max above and low below the current value, for example "↑24°C" and
                        // "↓12°C".
                        canvas.drawText("↑" + MaxTemp3 + "°C", (float) (x - (0.415 * radius)), (float) (y - (0.12 * radius)), mPaintWeather_Max_Low_temp);
                        canvas.drawText("↓" + LowTemp3 + "°C", (float) (x - (0.415 * radius)), (float) (y + (0.177 * radius)), mPaintWeather_Max_Low_temp);

                        break;
                    case 1:
                        canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        canvas.drawText("↑" + fMaxTemp3 + "°F", (float) (x - (0.415 * radius)), (float) (y - (0.12 * radius)), mPaintWeather_Max_Low_temp);
                        canvas.drawText("↓" + fLowTemp3 + "°F", (float) (x - (0.415 * radius)), (float) (y + (0.177 * radius)), mPaintWeather_Max_Low_temp);

                        break;
                    case 2:
                        canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        canvas.drawText("↑" + MaxTemp3 + "°C", (float) (x - (0.415 * radius)), (float) (y - (0.12 * radius)), mPaintWeather_Max_Low_temp);
                        canvas.drawText("↓" + LowTemp3 + "°C", (float) (x - (0.415 * radius)), (float) (y + (0.177 * radius)), mPaintWeather_Max_Low_temp);

                        break;
                }
            } else {
                // With no reading, "- -" at 0.25 × radius replaces all three lines.
                float noevent_size = (float) (0.25 * radius);
                mPaintWeather_Temp.setTextSize(noevent_size); // Text size
                canvas.drawText("- -", (float) (x - (0.4 * radius)), (float) (y + (0.09 * radius)), mPaintWeather_Temp);
            }
        } else if (Left_Complication == 2 || Left_Complication == 3) { //Battery Complication DRAWING
            float watchiconheight;
            double phonesizetext2;
            // Battery text is 0.15 × radius and the phone icon 0.2 × radius, both inside the left
            // ring.
            phonesizetext2 = (0.15) * radius;
            mPaintBatteryText.setTextSize((float) phonesizetext2); // Text size

            watchiconheight = (float) (0.2 * radius);
            Scaled_Phone_icon = Bitmap.createScaledBitmap(Phone_icon, (int) watchiconheight, (int) watchiconheight, true);
            canvas.drawBitmap(Scaled_Phone_icon, (float) (x - (0.49 * radius)), (float) (y - (0.182 * radius)), scaledmFilterPaint);
            canvas.drawText(mSmartPhoneLevel + "%", (float) (x - (0.375 * radius)), (float) (y + (0.15 * radius)), mPaintBatteryText);
        } else if (Left_Complication == 4) { //Digital Clock
            // The clock has a 0.162 × radius hour line and a 0.08 × radius date line.
            float hour_size = (float) (0.162 * radius);
            mPaintDigital_time_Hour.setTextSize(hour_size);
            float am_size = (float) (0.08 * radius);
            mPaintDigital_time_Min.setTextSize(am_size);
            // Draw Canvas Hour

            if (digiclockswitcher == 1) {
                // The time sits on the ring center line, with "07 MAR" under it in the accent
                // minute paint; 24-hour mode keeps the same date line.
                canvas.drawText(used12hours + ":" + usedtwntymintues, (float) (x - (0.4 * radius)), (float) (y + (0.039 * radius)), mPaintDigital_time_Hour);
                // Date
                canvas.drawText(useddate + " " + usedmonth, (float) (x - (0.4 * radius)), (float) (y + (0.14 * radius)), mPaintDigital_time_Min);
            } else if (digiclockswitcher == 0) {
                canvas.drawText(used24hours1 + ":" + usedtwntymintues, (float) (x - (0.4 * radius)), (float) (y + (0.039 * radius)), mPaintDigital_time_Hour);
                // Date
                canvas.drawText(useddate + " " + usedmonth, (float) (x - (0.4 * radius)), (float) (y + (0.14 * radius)), mPaintDigital_time_Min);
            }

        }
        /*Steps Pedometer*/
        else if (Left_Complication == 5) { //Pedometer
            float stepsizetext;
            float stepsiconsize2;
            // The steps icon is 0.22 × radius, above the count at y + 0.12 × radius.
            stepsiconsize2 = (0.22f) * radius;
            Scaled_Steps_icon = Bitmap.createScaledBitmap(Steps_icon, (int) stepsiconsize2, (int) stepsiconsize2, true);
            canvas.drawBitmap(Scaled_Steps_icon, (float) (x - (0.513 * radius)), (float) (y - (0.22 * radius)), scaledmFilterPaint);
            stepsizetext = (float) (0.13f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size
            canvas.drawText(mStepsTotal + "", (float) (x - (0.4 * radius)), (float) (y + (0.12 * radius)), mPaintPedometer_Steps);
        }
        /*Distance Complication*/
        else if (Left_Complication == 6) {
            float stepsizetext;
            float disiconwidth;

            // The distance icon is 0.25 × radius, with the value and unit in 0.11 × radius text.
            disiconwidth = (0.25f) * radius;
            Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) disiconwidth, (int) disiconwidth, true);
            stepsizetext = (float) (0.11f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size
            canvas.drawBitmap(Scaled_Distance_icon, (float) (x - (0.52 * radius)), (float) (y - (0.2 * radius)), scaledmFilterPaint);
            canvas.drawText(miles2 + distanceunit + "", (float) (x - (0.4 * radius)), (float) (y + (0.115 * radius)), mPaintPedometer_Steps);
        }
        /*Calorie Complication*/
        else if (Left_Complication == 7) {
            float stepsizetext;
            float caliconwidth;

            // The calorie icon is 0.17 × radius, with the count in 0.11 × radius text.
            caliconwidth = (0.17f) * radius;
            Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) caliconwidth, (int) caliconwidth, true);
            stepsizetext = (float) (0.11f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size
            canvas.drawBitmap(Scaled_Calorie_icon, (float) (x - (0.48 * radius)), (float) (y - (0.2 * radius)), scaledmFilterPaint);
            canvas.drawText(calories + "", (float) (x - (0.4 * radius)), (float) (y + (0.115 * radius)), mPaintPedometer_Steps);
        }
        /*DATE COMLICATION*/
        else if (Left_Complication == 8) {
            //Date
            float hour_size = (float) (0.19 * radius);
            // Only the two-digit day, 0.19 × radius, drawn over the weekday image from
            // Complication_circle.
            mPaintDigital_time_Hour.setTextSize(hour_size);
            canvas.drawText(useddate, (float) (x - (0.405 * radius)), (float) (y + (0.06 * radius)), mPaintDigital_time_Hour);
        }
        /*SUNRISE COMPLICATION*/
        else if (Left_Complication == 9) {
            // Sunrise icon at 0.22 × radius and 0.114 × radius time text inside the ring.
            float sunrisesetsize = (float) (0.114 * radius);
            mPaintDigital_time_Hour.setTextSize(sunrisesetsize);
            float sunriseiconwidth1;
            sunriseiconwidth1 = (0.22f) * radius;
            Scaled_sunrise_icon = Bitmap.createScaledBitmap(sunrise_icon, (int) sunriseiconwidth1, (int) sunriseiconwidth1, true);
            canvas.drawBitmap(Scaled_sunrise_icon, (float) (x - (0.51 * radius)), (float) (y - (0.2 * radius)), scaledmFilterPaint);
            canvas.drawText(SunRise, (float) (x - (0.4 * radius)), (float) (y + (0.115 * radius)), mPaintDigital_time_Hour);
        }    /*SUNSET COMPLICATION*/
        else if (Left_Complication == 10) {
            // Sunset uses the same layout as sunrise, with its own icon.
            float sunrisesetsize = (float) (0.114 * radius);
            mPaintDigital_time_Hour.setTextSize(sunrisesetsize);
            float sunsetwidth1;
            sunsetwidth1 = (0.22f) * radius;
            Scaled_sunset_icon = Bitmap.createScaledBitmap(sunset_icon, (int) sunsetwidth1, (int) sunsetwidth1, true);
            canvas.drawBitmap(Scaled_sunset_icon, (float) (x - (0.51 * radius)), (float) (y - (0.2 * radius)), scaledmFilterPaint);
            canvas.drawText(SunSet, (float) (x - (0.4 * radius)), (float) (y + (0.115 * radius)), mPaintDigital_time_Hour);
        }

    }

    // Right complications
    private void Right_Complication(Canvas canvas) {
        // Mirror of the left complication around x + 0.4 × radius. The icon moves to x + 0.47 ×
        // radius and the temperature to x + 0.323 × radius.
        if (Right_Complication == 1) { //Weather Complication DRAWING
            double weathericonsize = (0.18) * radius;
            Scaled_sun = Bitmap.createScaledBitmap(sun, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_wind = Bitmap.createScaledBitmap(wind, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_showers = Bitmap.createScaledBitmap(showers, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_snow = Bitmap.createScaledBitmap(snow, (int) weathericonsize, (int) weathericonsize, true);
            Scaled_night = Bitmap.createScaledBitmap(night, (int) weathericonsize, (int) weathericonsize, true);
            Text3 = weathersharedpreferences.getString("mainIcon", "32");
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                if (Text3.equals("32") || Text3.equals("34") || Text3.equals("36") || Text3.equals("01d")) {
                    canvas.drawBitmap(Scaled_sun, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("19") || Text3.equals("20") || Text3.equals("21") || Text3.equals("22") || Text3.equals("23") || Text3.equals("24") || Text3.equals("50d") || Text3.equals("50n")) {
                    canvas.drawBitmap(Scaled_wind, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("11") || Text3.equals("12") || Text3.equals("17") || Text3.equals("18") || Text3.equals("35") || Text3.equals("40") || Text3.equals("09d") || Text3.equals("09n") || Text3.equals("10d") || Text3.equals("10n")) { //Showers
                    canvas.drawBitmap(Scaled_showers, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("5") || Text3.equals("6") || Text3.equals("7") || Text3.equals("8") || Text3.equals("9") || Text3.equals("10") || Text3.equals("13") || Text3.equals("14") || Text3.equals("15") || Text3.equals("16") || Text3.equals("41") || Text3.equals("42") || Text3.equals("43") || Text3.equals("46") || Text3.equals("13d") || Text3.equals("13n")) { // Snow
                    canvas.drawBitmap(Scaled_snow, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("0") || Text3.equals("1") || Text3.equals("2") || Text3.equals("3") || Text3.equals("4") || Text3.equals("37") || Text3.equals("38") || Text3.equals("39") || Text3.equals("45") || Text3.equals("47") || Text3.equals("11d") || Text3.equals("11n")) { //Thunderstorm
                    canvas.drawBitmap(Scaled_thunderstorm, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("25") || Text3.equals("26") || Text3.equals("27") || Text3.equals("28") || Text3.equals("03d") || Text3.equals("03n")) { //Cloudy
                    canvas.drawBitmap(Scaled_cloudy, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("30") || Text3.equals("44") || Text3.equals("02d")) { // Partly Cloudy
                    canvas.drawBitmap(Scaled_partly_cloudy, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("29") || Text3.equals("02n")) { // Cloudy Night
                    canvas.drawBitmap(Scaled_cloudy_night, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("31") || Text3.equals("33") || Text3.equals("01n")) { //Night
                    canvas.drawBitmap(Scaled_night, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                } else if (Text3.equals("04d") || Text3.equals("04n")) {
                    canvas.drawBitmap(Scaled_broken_cloud, (float) (x + (0.47 * radius)), (float) (y - (0.09 * radius)), scaledmFilterPaint);
                }
            }

            double weathersize = ((0.157) * radius);
            // The temperature anchor sits left of the icon here, the reverse of the left side.
            Weather_Temp_X_offset = (float) (x + (0.323 * radius));
            Weather_Temp_Y_offset = (float) (y + (0.059 * radius));
            mPaintWeather_Temp.setTextSize((float) weathersize);

            float maxweathersize = (float) (0.09 * radius);
            mPaintWeather_Max_Low_temp.setTextSize(maxweathersize); // Text size
            // Same single try as the left side: a non-numeric Temp3 skips all the padding after
            // it.
            try {
                int tempss = Integer.parseInt(Temp3);
                if (tempss > 0 && tempss < 10) {
                    Temp3 = "0" + tempss;
                }
                tempss = Integer.parseInt(MaxTemp3);
                // As on the left, max and low values are padded from 0 up.
                if (tempss >= 0 && tempss < 10) {
                    MaxTemp3 = "0" + tempss;

                }
                tempss = Integer.parseInt(LowTemp3);
                if (tempss >= 0 && tempss < 10) {
                    LowTemp3 = "0" + tempss;
                }
                tempss = Integer.parseInt(fMaxTemp3);
                if (tempss >= 0 && tempss < 10) {
                    fMaxTemp3 = "0" + tempss;

                }
                tempss = Integer.parseInt(fLowTemp3);
                if (tempss >= 0 && tempss < 10) {
                    fLowTemp3 = "0" + tempss;

                }
            } catch (Exception e) {

            }
            // Only the current temperature decides whether a reading exists.
            if (!Temp3.equals("00") && !Temp3.equals("290")) {
                switch (celsiusswitcher) {

                    case 0:
                        canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        // The max and low lines are centered at x + 0.38 × radius, above and below
                        // the current value.
                        canvas.drawText("↑" + MaxTemp3 + "°C", (float) (x + (0.38 * radius)), (float) (y - (0.12 * radius)), mPaintWeather_Max_Low_temp);
                        canvas.drawText("↓" + LowTemp3 + "°C", (float) (x + (0.38 * radius)), (float) (y + (0.177 * radius)), mPaintWeather_Max_Low_temp);

                        break;
                    case 1:
                        canvas.drawText(fTemp3 + "°F", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        canvas.drawText("↑" + fMaxTemp3 + "°F", (float) (x + (0.38 * radius)), (float) (y - (0.12 * radius)), mPaintWeather_Max_Low_temp);
                        canvas.drawText("↓" + fLowTemp3 + "°F", (float) (x + (0.38 * radius)), (float) (y + (0.177 * radius)), mPaintWeather_Max_Low_temp);

                        break;
                    case 2:
                        canvas.drawText(Temp3 + "°C", Weather_Temp_X_offset, Weather_Temp_Y_offset, mPaintWeather_Temp);
                        canvas.drawText("↑" + MaxTemp3 + "°C", (float) (x + (0.38 * radius)), (float) (y - (0.12 * radius)), mPaintWeather_Max_Low_temp);
                        canvas.drawText("↓" + LowTemp3 + "°C", (float) (x + (0.38 * radius)), (float) (y + (0.177 * radius)), mPaintWeather_Max_Low_temp);

                        break;
                }
            } else {
                // With no reading, "- -" is centered on the right ring.
                float noevent_size = (float) (0.25 * radius);
                mPaintWeather_Temp.setTextSize(noevent_size); // Text size
                canvas.drawText("- -", (float) (x + (0.4 * radius)), (float) (y + (0.09 * radius)), mPaintWeather_Temp);
            }
        } else if (Right_Complication == 2 || Right_Complication == 3) { //Battery Complication DRAWING
            float watchiconheight;

            double phonesizetext2;
            // Battery text is 0.15 × radius and the phone icon 0.2 × radius, both inside the right
            // ring.
            phonesizetext2 = (0.15) * radius;
            mPaintBatteryText.setTextSize((float) phonesizetext2); // Text size

            watchiconheight = (float) (0.2 * radius);
            Scaled_Phone_icon = Bitmap.createScaledBitmap(Phone_icon, (int) watchiconheight, (int) watchiconheight, true);
            canvas.drawBitmap(Scaled_Phone_icon, (float) (x + (0.31 * radius)), (float) (y - (0.182 * radius)), scaledmFilterPaint);
            canvas.drawText(mSmartPhoneLevel + "%", (float) (x + (0.43 * radius)), (float) (y + (0.15 * radius)), mPaintBatteryText);
        } else if (Right_Complication == 4) { //Digital Clock Complication DRAWING
            // Same clock layout as the left, centered at x + 0.4 × radius.
            float hour_size = (float) (0.162 * radius);
            mPaintDigital_time_Hour.setTextSize(hour_size);

            float am_size = (float) (0.08 * radius);
            mPaintDigital_time_Min.setTextSize(am_size);
            // Draw Canvas Hour
            if (digiclockswitcher == 1) {
                // Time and "07 MAR" date line, the date in the accent minute paint.
                canvas.drawText(used12hours + ":" + usedtwntymintues, (float) (x + (0.4 * radius)), (float) (y + (0.039 * radius)), mPaintDigital_time_Hour);
                // Date
                canvas.drawText(useddate + " " + usedmonth, (float) (x + (0.4 * radius)), (float) (y + (0.14 * radius)), mPaintDigital_time_Min);
            } else if (digiclockswitcher == 0) {
                canvas.drawText(used24hours1 + ":" + usedtwntymintues, (float) (x + (0.4 * radius)), (float) (y + (0.039 * radius)), mPaintDigital_time_Hour);
                // Date
                canvas.drawText(useddate + " " + usedmonth, (float) (x + (0.4 * radius)), (float) (y + (0.14 * radius)), mPaintDigital_time_Min);
            }
        }
        /*Steps Pedometer*/
        else if (Right_Complication == 5) {
            float stepsizetext;
            float stepsiconsize2;
            // The steps icon is 0.22 × radius, above the count.
            stepsiconsize2 = (0.22f) * radius;
            Scaled_Steps_icon = Bitmap.createScaledBitmap(Steps_icon, (int) stepsiconsize2, (int) stepsiconsize2, true);
            canvas.drawBitmap(Scaled_Steps_icon, (float) (x + (0.28 * radius)), (float) (y - (0.22 * radius)), scaledmFilterPaint);
            stepsizetext = (float) (0.13f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size
            canvas.drawText(mStepsTotal + "", (float) (x + (0.4 * radius)), (float) (y + (0.12 * radius)), mPaintPedometer_Steps);
        }
        /*Distance Complication*/
        else if (Right_Complication == 6) {
            float stepsizetext;
            float disiconwidth;

            // The distance icon is 0.25 × radius, with the value and unit below.
            disiconwidth = (0.25f) * radius;
            Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) disiconwidth, (int) disiconwidth, true);
            stepsizetext = (float) (0.11f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size
            canvas.drawBitmap(Scaled_Distance_icon, (float) (x + (0.28 * radius)), (float) (y - (0.2 * radius)), scaledmFilterPaint);
            canvas.drawText(miles2 + distanceunit + "", (float) (x + (0.4 * radius)), (float) (y + (0.115 * radius)), mPaintPedometer_Steps);
        }
        /*Calorie Complication*/
        else if (Right_Complication == 7) {
            float stepsizetext;
            float caliconwidth;

            // The calorie icon is 0.17 × radius, with the count below.
            caliconwidth = (0.17f) * radius;
            Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) caliconwidth, (int) caliconwidth, true);
            stepsizetext = (float) (0.11f * radius);
            mPaintPedometer_Steps.setTextSize(stepsizetext); // Text size

            canvas.drawBitmap(Scaled_Calorie_icon, (float) (x + (0.32 * radius)), (float) (y - (0.2 * radius)), scaledmFilterPaint);
            canvas.drawText(calories + "", (float) (x + (0.4 * radius)), (float) (y + (0.115 * radius)), mPaintPedometer_Steps);
        }
        /*DATE COMLICATION*/
        else if (Right_Complication == 8) {
            //Date
            float hour_size = (float) (0.19 * radius);
            // Only the two-digit day, over the right weekday image.
            mPaintDigital_time_Hour.setTextSize(hour_size);
            canvas.drawText(useddate, (float) (x + (0.405 * radius)), (float) (y + (0.06 * radius)), mPaintDigital_time_Hour);
        }

        /*SUNRISE COMPLICATION*/
        else if (Right_Complication == 9) {
            // Sunrise icon and time inside the right ring.
            float sunrisesetsize = (float) (0.114 * radius);
            mPaintDigital_time_Hour.setTextSize(sunrisesetsize);
            float sunriseiconwidth1;
            sunriseiconwidth1 = (0.22f) * radius;
            Scaled_sunrise_icon = Bitmap.createScaledBitmap(sunrise_icon, (int) sunriseiconwidth1, (int) sunriseiconwidth1, true);
            canvas.drawBitmap(Scaled_sunrise_icon, (float) (x + (0.29 * radius)), (float) (y - (0.2 * radius)), scaledmFilterPaint);
            canvas.drawText(SunRise, (float) (x + (0.4 * radius)), (float) (y + (0.115 * radius)), mPaintDigital_time_Hour);
        }    /*SUNSET COMPLICATION*/
        else if (Right_Complication == 10) {
            // Sunset icon and time inside the right ring.
            float sunrisesetsize = (float) (0.114 * radius);
            mPaintDigital_time_Hour.setTextSize(sunrisesetsize);
            float sunsetwidth1;
            sunsetwidth1 = (0.22f) * radius;
            Scaled_sunset_icon = Bitmap.createScaledBitmap(sunset_icon, (int) sunsetwidth1, (int) sunsetwidth1, true);
            canvas.drawBitmap(Scaled_sunset_icon, (float) (x + (0.29 * radius)), (float) (y - (0.2 * radius)), scaledmFilterPaint);
            canvas.drawText(SunSet, (float) (x + (0.4 * radius)), (float) (y + (0.115 * radius)), mPaintDigital_time_Hour);
        }
    }
}
