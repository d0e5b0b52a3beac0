package com.priteren.fusion.interactive.watchface;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.provider.AlarmClock;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.util.Log;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.wearable.DataMap;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.priteren.fusion.interactive.watchface.settings.ConfigMainActivity;
import com.priteren.fusion.interactive.watchface.settings.WeatherActivity;
import com.priteren.fusion.interactive.watchface.weather.ManualLocation;

import cz.msebera.android.httpclient.Header;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watch face service. The weather engine pieces fetch current and forecast
 * conditions over HTTP, format times and temperatures, save the results to
 * shared preferences, launch shortcut apps, and draw the weather detail section.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {
    /**
     * Placeholders shown until weather has been saved or read from preferences.
     */
    static String Temp3 = "0";
    static String fTemp3 = "0";
    static String AtmosText = "Null";
    static String SunSet = "?";
    static String SunRise = "?";
    static String Humidity = "?";

    /**
     * Each forecast day keeps its weekday name, high, low and icon code. The highs and lows start
     * as raw API text and become rounded text once parsed.
     */
    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {

        String day0day, day0hightemp, day0lowtemp;
        String day1day, day1hightemp, day1lowtemp, day1code;
        String day2day, day2hightemp, day2lowtemp, day2code;
        String day3day, day3hightemp, day3lowtemp, day3code;
        String day4day, day4hightemp, day4lowtemp, day4code;
        Bitmap sunseticon_big;
        Bitmap sunriseicon_big;
        Bitmap Scaled_sunseticon_big;
        Bitmap Scaled_sunriseicon_big;
        float Weather_Temp_X_offset;
        float Weather_Temp_Y_offset;

        /**
         * Both requests share the same parameters and run independently. Each success saves on its
         * own through sendweather.
         */
        private void getWeatherForManualCity(String input) {

            RequestParams params = new RequestParams();
            params.put("q", input);
            params.put("appid", "YOUR_OPENWEATHERMAP_APP_ID");
            params.put("units", "metric");

            gettingCurrentWeather(params);
            gettingForecastWeather(params);
        }

        private void gettingForecastWeather(RequestParams params) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get("http://api.openweathermap.org/data/2.5/forecast/daily", params, new JsonHttpResponseHandler() {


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

            client.get("http://api.openweathermap.org/data/2.5/weather", params, new JsonHttpResponseHandler() {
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

                // Integer math truncates toward zero: 21 C gives 189/5 = 37, plus 32 = 69 (true
                // value 69.8). -3 C gives -27/5 = -5, plus 32 = 27 (true value 26.6).
                int Temp2 = (intTemp * 9 / 5 + 32);
                fTemp = "" + Temp2;
                int MaxTemp2 = (maxTempint * 9 / 5 + 32);
                fMaxTemp = "" + MaxTemp2;
                int LowTemp2 = (lowTempint * 9 / 5 + 32);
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

            SharedPreferences settings = getSharedPreferences("weather", 0);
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

        int pedometerswitcher;

        private void Steps_shortcut() {
            pedometerswitcher = 1;
        }

        int stopwatchswitcher = 0;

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
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK. This
            // intent is not checked for a handler before it is started.
            Intent i = new Intent(AlarmClock.ACTION_SET_TIMER);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(i);
        }

        int customwidth,customheight;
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
            // Pad single-digit temperatures to two digits
            if (temps >= 0 && temps < 10) {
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

        String city3, Temp, Icon, fTemp, LowTemp, fLowTemp, MaxTemp, fMaxTemp;
        String windspeed;
        SharedPreferences weathersharedpreferences;

        Paint ColorFilterRGB1;

        Paint mPaintWeather_Temp;
        Paint mPaintWeather_Atmos_Text;

        Paint mPaintWeather_Max_Low_temp;

    }
}
