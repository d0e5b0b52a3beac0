package com.priteren.fusion.interactive.watchface;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.view.Gravity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;
import java.text.DecimalFormat;
import java.util.Calendar;

public class AnalogWatchFaceService extends CanvasWatchFaceService {

    /**
     * This static is shared by every engine of the service and rewritten from onDraw. It is 30 for
     * the sweeping second hand and in most stopwatch states, and 1000 for the ticking hand. The
     * hand block that sets it is skipped while the stopwatch panel is open, so the stopwatch's
     * value stands then.
     */
    public static long INTERACTIVE_UPDATE_RATE_MS = 1000;


    /**
     * This is rewritten from preferences on every frame. "00" here means no weather has been
     * stored.
     */
    static  String Temp3 = "0";

    static String fTemp3 = "0";

    static String fLowTemp3 = "0";

    static String LowTemp3 = "0";

    static String fMaxTemp3 = "0";

    static String MaxTemp3 = "0";

    static String windspeed3 = "0";

    static String AtmosText = "Null";

    static String SunSet = "?";

    static String SunRise = "?";

    static String Humidity = "?";

    /**
     * The ring code parses these with Integer.parseInt as 0–100 percentages, so they must hold
     * whole-number text.
     */
    public static String mSmartphoneLevel = "00";
    public static String mWatchLevel = "50";

    protected boolean isRound;

    /**
     * This engine paints the face. Any panel flag set to 1 (stopwatch, weather, pedometer, agenda,
     * app launcher) hides the hands, buttons, side rings and complications in favor of that panel.
     */
    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener,
            ResultCallback<DailyTotalResult> {

        Bitmap Back_button;
        int Background_switcher;
        int Bottom_Complication;
        String Calorie_Goal;
        Bitmap Center_round_dot;
        Bitmap Center_round_dot_amnient;
        Paint ColorFilterRGB1;
        float Digital_time_Hours_X_offset;
        float Digital_time_Hours_Y_offset;
        String Distance_Goal;
        Bitmap Fri;
        int Green1;
        int Left_Complication;
        Bitmap Mon;
        int Red1;
        int Right_Complication;
        Bitmap Sat;
        Bitmap ScaledMarker;
        Bitmap ScaledMarker_Ambient;
        Bitmap ScaledMarker_Square;
        Bitmap ScaledMarker_Square_Ambient;
        Bitmap ScaledMarker_back;
        Bitmap Scaled_Middle_lines;
        Bitmap Scaled_calorie_img;
        Bitmap Scaled_distance_img;
        Bitmap Scaledsteps_img;
        String Steps_Goal;
        Bitmap Steps_circle;
        Bitmap Steps_circle_indicator;
        Bitmap Steps_circle_indicator_shadow;
        Bitmap Stopwatch;
        Bitmap Sund;
        Bitmap Thu;
        int Top_Complication;
        Bitmap Tue;
        Bitmap Wed;
        int blue1;
        Bitmap calorie_img;
        ColorFilter colorfilter_rgb1;
        int customheight;
        int customwidth;
        int dig;
        Bitmap distance_img;
        int gravity;
        int hidepeekcardinambientmode;
        Bitmap hourhand2;
        Bitmap hourhand2_ambient;
        Bitmap hourhand4;
        Bitmap hourhand4_ambient;
        Bitmap hourhand4_upper;
        Bitmap hourhand_ambient;
        Bitmap hourhand_upper;
        Paint hourovel;
        float hourss;
        Bitmap lock_close_img;
        Bitmap lock_open_img;
        Calendar mCalendar;
        Paint mPaintAgenda_Events;
        Paint mPaintAgenda_No_Event_Found;
        Paint mPaintAgenda_text;
        Paint mPaintBattery;
        Paint mPaintCompass_Text;
        Paint mPaintDigital_time_AM_PM;
        Paint mPaintDigital_time_Hour; // Digital time Hour
        Paint mPaintDigital_time_Min; // Digital time Minutes
        Paint mPaintDigital_time_Seconds;
        Paint mPaintPedometer_Details;
        Paint mPaintPedometer_Steps;
        Paint mPaintPedometer_Steps1;
        Paint mPaintWeather_Temp;
        Paint mPaintWeather_sun_Details;
        Paint mPaintWeather_wind_speed;
        Paint mTouchTapPaint;
        Bitmap mintuehand2;
        Bitmap mintuehand2_ambient;
        Bitmap mintuehand4;
        Bitmap mintuehand4_ambient;
        Bitmap mintuehand4_upper;
        Bitmap mintuehand_ambient;
        Bitmap mintuehand_upper;
        float minutess;
        int okgooglegravity;
        int pedometerswitcher;
        int peekcardPeekOpacityMode;
        int peekcardinambientmode;
        int peekcardmode;
        Bitmap scaledbackground;
        Bitmap scaledbackground1;
        Bitmap scaledbackground10;
        Bitmap scaledbackground11;
        Bitmap scaledbackground12;
        Bitmap scaledbackground13;
        Bitmap scaledbackground14;
        Bitmap scaledbackground2;
        Bitmap scaledbackground3;
        Bitmap scaledbackground4;
        Bitmap scaledbackground5;
        Bitmap scaledbackground6;
        Bitmap scaledbackground7;
        Bitmap scaledbackground8;
        Bitmap scaledbackground9;
        Bitmap scaledhourhand;
        private Paint scaledmFilterPaint;
        Bitmap scaledmintuehand;
        Bitmap scaledsecondhand;
        Bitmap scaledsecondhand_shadow;
        int second_meter_switcher;
        Bitmap secondhand4;
        Bitmap secondhand4_shadow;
        Bitmap secondhand4_upper_center;
        float secondss;
        SharedPreferences sharedpreferencesSettings;
        int shortpeekcard;
        private boolean showTouchCircle;
        int startstopreset;
        Bitmap steps_img;
        int stopwatchanimation;
        int third_meter_switcher;
        private Runnable timerUpdater;
        private float touchX;
        private float touchX_bottom;
        private float touchX_left;
        private float touchX_right;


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
                        INTERACTIVE_UPDATE_RATE_MS = 30;
                        if (isRunning) {
                            INTERACTIVE_UPDATE_RATE_MS = 1000;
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
                            INTERACTIVE_UPDATE_RATE_MS = 30;
                            isRunning = true;
                        }

                    } else if (startstopreset == 2) {

                        // A reset only takes effect while the stopwatch is paused. During a run
                        // the counters are left alone.
                        if (!isRunning) {
                            INTERACTIVE_UPDATE_RATE_MS = 1000;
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
                            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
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
                        canvas.rotate(hourss*30.0f, centerX, centerY);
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
                        INTERACTIVE_UPDATE_RATE_MS = 30;
                        customdigsec = secondss * 6.0f;
                    } else if (secondhandswitcher ==1){
                        INTERACTIVE_UPDATE_RATE_MS = 1000;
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

                    canvas.drawCircle(touchX, touchY, bounds.width() * 40 / 320, mTouchTapPaint);

                }
            }
        }

    }
}
