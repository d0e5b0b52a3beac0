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
import java.util.Objects;

public class AnalogWatchFaceService extends CanvasWatchFaceService {

    /**
     * This is shared by every engine of the service. "00" suppresses the forecast text and icons,
     * "290" suppresses only the icons, and the default "0" shows everything.
     */
    static String Temp3 = "0";

    /**
     * Draws a two-day forecast from weathersharedpreferences. Each day shows a name, high and low
     * temperatures, and a condition icon.
     */
    private class Engine extends CanvasWatchFaceService.Engine
            implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {

        //Weather
        private Paint scaledmFilterPaint;

        //Weather
        SharedPreferences weathersharedpreferences;

        /**
         * Filled from the preferences on each draw. After a Fahrenheit draw, the temperature
         * fields hold converted text.
         */
        String day1code, day1day, day1hightemp, day1lowtemp;
        String day2code, day2day, day2hightemp, day2lowtemp;
        Paint mPaintWeather_sun_Details, mPaintWeather_Max_Low_temp;
        //Weather
        //Change weather temp scale
        int celsiusswitcher = 0;

        /**
         * Source icons. All of them must be loaded before any forecast draw, since every call
         * reads each one's width.
         */
        Bitmap sun1;
        Bitmap thunderstorm1;
        Bitmap cloudy1;
        Bitmap partly_cloudy1;
        Bitmap cloudy_night1;
        Bitmap broken_cloud1;
        Bitmap wind1;
        Bitmap showers1;
        Bitmap snow1;
        Bitmap night1;

        /**
         * Scaled copies, replaced on every forecast draw. Both days share them and use the same
         * target size.
         */
        Bitmap scaledsun1;
        Bitmap scaledthunderstorm1;
        Bitmap scaledcloudy1;
        Bitmap scaledpartly_cloudy1;
        Bitmap scaledcloudy_night1;
        Bitmap scaledbroken_cloud1;
        Bitmap scaledwind1;
        Bitmap scaledshowers1;
        Bitmap scaledsnow1;
        Bitmap scalednight1;

        int customwidth;
        int customheight;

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
                    // Integer arithmetic truncates toward zero before 32 is added, so 21 becomes
                    // 69 (not 69.8) and -3 becomes 27 (not 26.6). The result overwrites the field,
                    // which holds Fahrenheit text until the next call reads the preferences again.
                    day1hightemp = "" + ((day1htemp * 9 / 5) + 32);
                    day1lowtemp = "" + ((day1ltemp * 9 / 5) + 32);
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
                    day2hightemp = "" + ((day2htemp * 9 / 5) + 32);
                    day2lowtemp = "" + ((day2ltemp * 9 / 5) + 32);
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
    }
}
