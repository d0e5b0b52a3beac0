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
 * The static fields below hold the latest weather, sun and battery values as strings; every Engine
 * reads the same copies.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {    
    /**
     * Temp3 is rewritten with a leading zero during drawing, so its stored value can change after
     * a frame is drawn.
     */
    static     String  Temp3 = "0";
    static     String  fTemp3 = "0";
    static     String  Text3 = "0";
    static     String  SunSet = "?";
    static     String  SunRise = "?";
    /**
     * Both levels are drawn with a "%" appended, so they hold only the number.
     */
    public static String mSmartphoneLevel= "00";
    public static String mWatchLevel= "50";

    /**
     * Draws the top complication using the shared static values and the engine's own bitmaps,
     * paints and preferences.
     */
    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {

        private Paint scaledmFilterPaint;
        /**
         * These weather bitmaps are replaced by scaled copies when the weather complication is
         * drawn.
         */
        Bitmap thunderstorm1, cloudy1, partly_cloudy1, broken_cloud1, cloudy_night1, wind1,  showers1, snow1, sun1, night1;
        int customheight, customwidth;
        /**
         * 0 and 2 show Temp3 in °C, 1 shows fTemp3 in °F, and any other value shows no
         * temperature.
         */
        int celsiusswitcher =0;
        /**
         * 1 selects 12-hour text, 0 selects 24-hour text, and any other value draws no time.
         */
        int digiclockswitcher =1;
        /**
         * The AM/PM label is drawn only when this is 0 and the clock is in 12-hour mode.
         */
        int ampmhidden = 1;
        int calories =0;
        String miles2 = "0";
        String distanceunit =" m";
        String usedweekday ="DD";
        String useddate ="";
        String usedmonth ="MM";
        String used24hours1;
        String used12hours;
        String usedtwntymintues;
        String am="Am";
        int Top_Complication;
        Paint mPaintDigital_time_Hour;
        Paint mPaintDigital_time_AM_PM;
        Paint mPaintWeather_Temp;
        Paint mPaintWatch_Battery_level;
        Paint mPaintPedometer_Steps;
        Paint mPaintPedometer_Details;
        SharedPreferences weathersharedpreferences;
        Bitmap Watch_Icon, Scaled_Watch_Icon, Steps, Phone_icon, Scaled_Phone_Icon, distance_img, Scaled_distance_img, calorie_img, Scaled_calorie_img;
        Bitmap sunriseicon_big, Scaled_sunriseicon_big, sunseticon_big, Scaled_sunseticon_big;
        float Digital_time_Hours_X_offset,Digital_time_Hours_Y_offset,Digital_time_AM_PM_Y_offset,Digital_time_AM_PM_X_offset,Weather_Temp_X_offset,Weather_Temp_Y_offset;
        private int    mStepsTotal = 0;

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
                // Values below 10 get a leading zero, e.g. 7 becomes "07" and 0 becomes "00". This
                // runs after the icon check, so the padded value is first seen by that check on
                // the next frame. A non-numeric Temp3 is left as it is.
                try {
                    int tempss = Integer.parseInt(Temp3);
                    if (tempss < 10) {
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
    }
}
