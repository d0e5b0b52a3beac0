package com.priteren.fusion.interactive.watchface;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.wearable.watchface.CanvasWatchFaceService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;

/**
 * Watch face service; the static strings carry weather, sun times and battery levels as display
 * text, so the draw code can use them without parsing.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {

    /**
     * Temperatures stay strings; the draw code pads 0 to 9 to two digits, and "00" or "290" in
     * Temp3 means no weather is shown.
     */
    static String Temp3 = "0";
    static String fTemp3 = "0";
    static String Text3 = "0";
    static String fLowTemp3 = "0";
    static String LowTemp3 = "0";
    static String fMaxTemp3 = "0";
    static String MaxTemp3 = "0";
    static String SunSet = "?";
    static String SunRise = "?";
    public static String mSmartphoneLevel = "00";
    public static String mWatchLevel = "50";

    /**
     * One engine draws the face; the interfaces it implements are the Google API client callbacks
     * and the callback for a daily fitness total.
     */
    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener,
            ResultCallback<DailyTotalResult> {

        int celsiusswitcher = 0;
        int digiclockswitcher = 1;
        int customwidth, customheight, Left_Complication;
        int calories = 0;

        String miles2 = "0";
        String distanceunit = " m";
        String useddate = "";
        String used12hours;
        String used24hours1;
        String usedtwntymintues;
        String usedmonth = "MM";

        Bitmap distance_img;
        Bitmap calorie_img;
        Bitmap steps_img;
        Bitmap Scaledsteps_img;
        Bitmap Scaled_distance_img;
        Bitmap Scaled_sunriseicon_big;
        Bitmap Scaled_sunseticon_big;
        Bitmap Scaled_calorie_img;
        Bitmap Watch_Icon;
        Bitmap Phone_icon;
        Bitmap Scaled_Watch_Icon;
        Bitmap Scaled_Phone_Icon;
        Bitmap sunriseicon_big;
        Bitmap sunseticon_big;

        float Weather_Temp_X_offset;
        float Weather_Temp_Y_offset;
        float Digital_time_AM_PM_X_offset;
        float Digital_time_AM_PM_Y_offset;
        float Digital_time_Hours_X_offset;
        float Digital_time_Hours_Y_offset;

        Bitmap wind1;
        Bitmap showers1;
        Bitmap snow1;
        Bitmap sun1;
        Bitmap thunderstorm1;
        Bitmap cloudy1;
        Bitmap cloudy_night1;
        Bitmap broken_cloud1;
        Bitmap partly_cloudy1;
        Bitmap night1;

        Paint mPaintWeather_Temp;
        Paint mPaintWeather_Max_Low_temp;
        Paint mPaintWatch_Battery_level;
        Paint mPaintPedometer_Details;
        Paint mPaintPedometer_Steps;
        Paint mPaintDigital_time_Hour;
        Paint mPaintDigital_time_Min;
        SharedPreferences weathersharedpreferences;
        private int mStepsTotal = 0;

        private Paint scaledmFilterPaint;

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

                // This test runs before the padding further down. On the first frame the default
                // "0" still draws an icon, but it then becomes "00" and from the next frame both
                // weather parts are skipped.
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
                    // sign with no zero: "7" becomes "07", "-3" stays "-3". fTemp3 is never
                    // padded.
                    int tempss = Integer.parseInt(Temp3);
                    if (tempss >= 0 && tempss < 10) {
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
                // Checked again after padding, so a reading of 0, now "00", is shown as no data.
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
    }
}
