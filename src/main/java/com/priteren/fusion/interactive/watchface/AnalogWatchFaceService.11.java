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

public class AnalogWatchFaceService extends CanvasWatchFaceService {

    /**
     * These fields are static, so every engine instance reads and writes the same weather strings.
     */
    static String Temp3 = "0";static String fTemp3 = "0";
    static String Text3 = "0";
    static String fLowTemp3 = "0";
    static String LowTemp3 = "0";
    static String fMaxTemp3 = "0";
    static String MaxTemp3 = "0";static String SunSet = "?";
    static String SunRise = "?";
    /**
     * Both battery levels are kept as text and drawn as-is with "%" appended.
     */
    public static String mSmartphoneLevel = "00", mWatchLevel = "50";private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {
        Bitmap Scaled_distance_img, Scaled_Phone_Icon, Scaled_calorie_img, Scaledsteps_img,Scaled_Watch_Icon,Scaled_sunriseicon_big,Scaled_sunseticon_big;
        String miles2 = "0", distanceunit = " m";Bitmap steps_img, night1, broken_cloud1, sun1, thunderstorm1, cloudy1, partly_cloudy1, cloudy_night1, wind1, showers1, snow1, distance_img,Watch_Icon,Phone_icon,calorie_img,sunseticon_big,sunriseicon_big;
        float Weather_Temp_X_offset, Weather_Temp_Y_offset;
        float Digital_time_Hours_X_offset, Digital_time_Hours_Y_offset, Digital_time_AM_PM_X_offset, Digital_time_AM_PM_Y_offset;
        Paint mPaintWeather_Max_Low_temp,mPaintDigital_time_Min, mPaintDigital_time_Hour, mPaintWeather_Temp, mPaintPedometer_Steps, mPaintPedometer_Details, mPaintWatch_Battery_level;
        String usedtwntymintues, used12hours, used24hours1;
        private int mStepsTotal = 0;
        int celsiusswitcher = 0;
        int digiclockswitcher = 1;
        int calories = 0;
        int customheight, customwidth;int Right_Complication;
        SharedPreferences weathersharedpreferences;
        private Paint scaledmFilterPaint;
        String useddate = "", usedmonth = "MM";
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
                    // "07" again. The initial "0" becomes "00", which the check below then treats
                    // as having no reading.
                    if (tempss<10){Temp3="0"+tempss;}
                    int maxtempss = Integer.parseInt(MaxTemp3);
                    if (maxtempss<10){MaxTemp3="0"+maxtempss;}
                    int Lowtempss = Integer.parseInt(LowTemp3);
                    if (Lowtempss<10){LowTemp3="0"+Lowtempss;}
                    int fmaxtempss = Integer.parseInt(fMaxTemp3);
                    if (fmaxtempss<10){fMaxTemp3="0"+fmaxtempss;}
                    int fLowtempss = Integer.parseInt(fLowTemp3);
                    if (fLowtempss<10){fLowTemp3="0"+fLowtempss;}
                }catch (Exception e){}
                // Temp3 is checked again after padding. On the first frame, "0" passes the earlier
                // icon check, but by now it has become "00", so the icon is drawn next to "- -"
                // instead of a temperature.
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
    }
    }
