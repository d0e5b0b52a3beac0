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
 * Watch face whose bottom slot shows one of ten complications. The static fields are shared by
 * every engine of this service and are written elsewhere. "0" and "?" are what shows before data
 * arrives.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {
    static String Text3 = "0";
    static String Temp3 = "0";
    static String fTemp3 = "0";
    static String SunSet = "?";
    static String SunRise = "?";
    public static String mWatchLevel = "50";
    public static String mSmartphoneLevel = "00";

    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {

        int celsiusswitcher = 0;
        int digiclockswitcher = 1;
        int ampmhidden = 1;
        int calories = 0;
        String miles2 = "0";
        String distanceunit = " m";
        String usedweekday = "DD";
        String useddate = "";
        String usedmonth = "MM";
        String am = "Am";

        Paint mPaintWeather_Temp;
        Paint mPaintWatch_Battery_level;
        Paint mPaintPedometer_Steps;
        Paint mPaintPedometer_Details;
        Paint mPaintDigital_time_Hour;
        Paint mPaintDigital_time_AM_PM;
        SharedPreferences weathersharedpreferences;


        Bitmap Phone_icon;
        Bitmap Scaled_Phone_Icon;
        Bitmap Watch_Icon;
        Bitmap Scaled_Watch_Icon;
        Bitmap Steps;


        Bitmap distance_img;
        Bitmap Scaled_distance_img;


        Bitmap calorie_img;
        Bitmap Scaled_calorie_img;

        /**
         * Assigned only when the weather slot (case 1) is drawn. Until then both stay 0.
         */
        int customheight;
        int customwidth;

        String used12hours;
        String used24hours1;
        String usedtwntymintues;


        private int mStepsTotal = 0;


        int Bottom_Complication;

        Bitmap sun1;
        Bitmap thunderstorm1;
        Bitmap cloudy1;
        Bitmap partly_cloudy1;
        Bitmap broken_cloud1;
        Bitmap cloudy_night1;
        Bitmap wind1;
        Bitmap showers1;
        Bitmap snow1;
        Bitmap night1;

        float Weather_Temp_X_offset;
        float Weather_Temp_Y_offset;


        Bitmap sunriseicon_big;
        Bitmap sunseticon_big;
        Bitmap Scaled_sunriseicon_big;
        Bitmap Scaled_sunseticon_big;


        float Digital_time_Hours_X_offset;
        float Digital_time_Hours_Y_offset;
        float Digital_time_AM_PM_X_offset;
        float Digital_time_AM_PM_Y_offset;
        private Paint scaledmFilterPaint;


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
                // padding below. So the initial "0" still gets an icon on the first frame, and
                // once padded to "00" it hides the icon from the next frame on.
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
                // Pads 0 to 9 to two digits and writes the result back into the shared static,
                // e.g. "5" becomes "05". Padding "05" again gives "05", so repeated frames are
                // stable. Negative values and text that doesn't parse are left as they are, since
                // the exception is ignored.
                try {
                    int tempss = Integer.parseInt(Temp3);
                    if (tempss >= 0 && tempss < 10) {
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
    }

}
