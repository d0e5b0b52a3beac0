/*
 * Fetches current and daily-forecast weather from OpenWeatherMap for the city stored in the
 * "settings" preferences, then pushes the results to connected wearable nodes. Each job run goes
 * onStartJob, BackgroundTask, Taskbg, RefreshWeather, then the two HTTP calls, whose success
 * handlers fill the shared string fields and call sendweather. sendweather turns those fields into
 * a DataMap, saves a subset to the "weather" preferences, and sends the map on a separate thread.
 * The GoogleApiClient built in onCreate is shared with that thread, so the service must be created
 * before any send.
 */
package com.priteren.fusion.interactive.watchface.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The job service is also the connection listener for its own GoogleApiClient, so the client's
 * callbacks arrive here.
 */
public class WeatherUpdateService extends JobService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    final int REQUEST_CODE = 123;
    final String WEATHER_CURRENT_URL = "http://api.openweathermap.org/data/2.5/weather";
    final String WEATHER_FORECAST_URL = "http://api.openweathermap.org/data/2.5/forecast/daily";
    final String APP_ID = "YOUR_OPENWEATHERMAP_APP_ID";
    final String UNITS = "metric";
    /**
     * Message path the wearable side must match to recognise weather payloads.
     */
    private static final String WEARABLE_WEATHER_DATA_PATH = "/WeatherDataPath";
    final long MIN_TIME = 5000;
    final float MIN_DISTANCE = 1000;
    GoogleApiClient googleClient;
    /**
     * Current-condition values shared by both HTTP handlers and sendweather; they persist between
     * handler calls, so each send uses whatever the other request last stored.
     */
    String Location_name, city3, Temp, MaxTemp, LowTemp, windspeed, AtmosText, SunRise, SunSet, Icon, Humidity, fMaxTemp, fLowTemp, fTemp;
    /**
     * Forecast fields for days one to four: weekday name, rounded high and low, and icon code,
     * each set only by the forecast handler.
     */
    String day1date, day1day, day1hightemp, day1lowtemp, day1code;
    String day2date, day2day, day2hightemp, day2lowtemp, day2code;
    String day3date, day3day, day3hightemp, day3lowtemp, day3code;
    String day4date, day4day, day4hightemp, day4lowtemp, day4code;
    /**
     * Day zero has no icon field; its rounded high and low are copied into MaxTemp and LowTemp
     * instead.
     */
    String day0day, day0hightemp, day0lowtemp;
    // Shared preference file names
    public static final String WeatherPREFERENCES = "weather";
    // The city the watch sends is kept in "settings" (WearSettingsListenerService).
    public static final String citywtnMyPREFERENCES = "settings";
    // Declaring the LocationManager
    public LocationManager locationManager;
    // Declaring the Shared Preferences
    SharedPreferences citywtnpreferences;
    SharedPreferences weatherpreferences;

    @Override
    public void onCreate() {
        super.onCreate();

        // connect() returns before the connection is made; the send thread later uses this client
        // for its blocking node and message calls.
        googleClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        googleClient.connect();


        //Initialize the preferences and the LocationManager
        citywtnpreferences = getSharedPreferences(citywtnMyPREFERENCES, Context.MODE_PRIVATE);
        weatherpreferences = getSharedPreferences(WeatherPREFERENCES, Context.MODE_PRIVATE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Read here and read again in Taskbg, so a city changed between runs is picked up by the
        // next job.
        Location_name = citywtnpreferences.getString("location", "Automatic");
    }

    BackgroundTask backgroundTask;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        // onPostExecute runs after doInBackground returns, which is after both blocking requests
        // have been handled, so the job is reported finished only then, with no reschedule
        // requested.
        backgroundTask = new BackgroundTask() {
            @Override
            protected void onPostExecute(String s) {
                jobFinished(jobParameters, false);
            } };
        backgroundTask.execute();
        // Returning true tells the dispatcher that work continues after this method returns, until
        // jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the dispatcher to retry the job when it is stopped before finishing.
        return true;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Moves the network work off the main thread, where onStartJob is called; the empty result
     * string only signals completion.
     */
    public class BackgroundTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            Taskbg();
            return "";
        }
    }

    public void Taskbg() {
        // Falls back to "Automatic" when no city has been stored, which makes RefreshWeather do
        // nothing on that run.
        Location_name = citywtnpreferences.getString("location", "Automatic");
        RefreshWeather();
    }

    public void RefreshWeather() {
        // Only a named city triggers a request; for "Automatic" no fetch is made and nothing is
        // sent.
        if (!"Automatic".equals(Location_name)) {
            getWeatherForManualCity(Location_name);
        }
    }

    private void getWeatherForManualCity(String city_name) {
        RequestParams params = new RequestParams();
        // The API looks the city up by name through the "q" parameter; metric units make every
        // temperature in Celsius before the Fahrenheit conversion in sendweather.
        params.put("q", city_name);
        params.put("appid", APP_ID);
        params.put("units", UNITS);
        // Both requests share the same params. They run one after the other on the job's thread,
        // so the job finishes only once both replies are handled.
        gettingCurrentWeather(params);

        gettingForecastWeather(params);
    }

    private void gettingForecastWeather(RequestParams params) {
        // SyncHttpClient blocks the calling background thread until the response handler has run.
        AsyncHttpClient client = new SyncHttpClient();
        client.get(WEATHER_FORECAST_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // At least five entries must be present; with fewer, getJSONObject throws
                    // JSONException, the catch only prints it, and nothing is sent from this
                    // reply.
                    JSONArray list = response.getJSONArray("list");

                    JSONObject day0 = list.getJSONObject(0);
                    JSONObject day1 = list.getJSONObject(1);
                    JSONObject day2 = list.getJSONObject(2);
                    JSONObject day3 = list.getJSONObject(3);
                    JSONObject day4 = list.getJSONObject(4);

                    //Details for Temperature extracted for each json object.
                    JSONObject tempday0 = day0.getJSONObject("temp");
                    JSONObject tempday1 = day1.getJSONObject("temp");
                    JSONObject tempday2 = day2.getJSONObject("temp");
                    JSONObject tempday3 = day3.getJSONObject("temp");
                    JSONObject tempday4 = day4.getJSONObject("temp");

                    //Details Weather Day,hightemp,lowtemp extracted for each json object.
                    day0day = convertUnixTimeStamp2(day0.getString("dt"));
                    day0hightemp = tempday0.getString("max");
                    day0lowtemp = tempday0.getString("min");
                    day1day = convertUnixTimeStamp2(day1.getString("dt"));
                    day1hightemp = tempday1.getString("max");
                    day1lowtemp = tempday1.getString("min");
                    JSONArray weather1 = day1.getJSONArray("weather");
                    JSONObject icon1 = weather1.getJSONObject(0);
                    day1code = icon1.getString("icon");
                    day2day = convertUnixTimeStamp2(day2.getString("dt"));
                    day2hightemp = tempday2.getString("max");
                    day2lowtemp = tempday2.getString("min");
                    JSONArray weather2 = day2.getJSONArray("weather");
                    JSONObject icon2 = weather2.getJSONObject(0);
                    day2code = icon2.getString("icon");
                    day3day = convertUnixTimeStamp2(day3.getString("dt"));
                    day3hightemp = tempday3.getString("max");
                    day3lowtemp = tempday3.getString("min");
                    JSONArray weather3 = day3.getJSONArray("weather");
                    JSONObject icon3 = weather3.getJSONObject(0);
                    day3code = icon3.getString("icon");
                    day4day = convertUnixTimeStamp2(day4.getString("dt"));
                    day4hightemp = tempday4.getString("max");
                    day4lowtemp = tempday4.getString("min");
                    JSONArray weather4 = day4.getJSONArray("weather");
                    JSONObject icon4 = weather4.getJSONObject(0);
                    day4code = icon4.getString("icon");


                    //Rounding the Temperature to zero decimal places
                    Double day0hightempx = Double.valueOf(day0hightemp);
                    MaxTemp = new DecimalFormat("##").format(day0hightempx);

                    Double day0lowtempx = Double.valueOf(day0lowtemp);
                    LowTemp = new DecimalFormat("##").format(day0lowtempx);

                    Double day1hightempx = Double.valueOf(day1hightemp);
                    day1hightemp = new DecimalFormat("##").format(day1hightempx);

                    Double day1lowtempx = Double.valueOf(day1lowtemp);
                    day1lowtemp = new DecimalFormat("##").format(day1lowtempx);

                    Double day2hightempx = Double.valueOf(day2hightemp);
                    day2hightemp = new DecimalFormat("##").format(day2hightempx);

                    Double day2lowtempx = Double.valueOf(day2lowtemp);
                    day2lowtemp = new DecimalFormat("##").format(day2lowtempx);

                    Double day3hightempx = Double.valueOf(day3hightemp);
                    day3hightemp = new DecimalFormat("##").format(day3hightempx);

                    Double day3lowtempx = Double.valueOf(day3lowtemp);
                    day3lowtemp = new DecimalFormat("##").format(day3lowtempx);

                    Double day4hightempx = Double.valueOf(day4hightemp);
                    day4hightemp = new DecimalFormat("##").format(day4hightempx);

                    Double day4lowtempx = Double.valueOf(day4lowtemp);
                    day4lowtemp = new DecimalFormat("##").format(day4lowtempx);

                    // Second send of a run; by now both replies have filled their fields, so this
                    // payload carries current and forecast data together.
                    sendweather();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                Log.e("Weather", "Fail: " + e.toString());
                Log.d("Weather", "Status code: " + statusCode);
            }

            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
        });
    }

    private void gettingCurrentWeather(RequestParams params) {
        AsyncHttpClient client = new SyncHttpClient();
        client.get(WEATHER_CURRENT_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {


                    // Only the first weather entry is used for the icon; the "clouds" lookup on
                    // 261 keeps no value but throws if the key is missing.
                    JSONArray jsonArrayWeather = response.getJSONArray("weather");
                    JSONObject jsonWeather = jsonArrayWeather.getJSONObject(0);
                    JSONObject jsonMain = response.getJSONObject("main");
                    JSONObject jsonWind = response.getJSONObject("wind");
                    response.getJSONObject("clouds");
                    JSONObject jsonSys = response.getJSONObject("sys");

                    city3 = response.getString("name");
                    Temp = jsonMain.getString("temp");
                    Icon = jsonWeather.getString("icon");
                    Humidity = jsonMain.getString("humidity");
                    windspeed = jsonWind.getString("speed");
                    // Sunrise and sunset arrive as Unix seconds and are formatted as local clock
                    // times.
                    SunRise = convertUnixTimeStamp(jsonSys.getString("sunrise"));
                    SunSet = convertUnixTimeStamp(jsonSys.getString("sunset"));

                    // First send of a run; forecast fields still hold earlier values, or null on a
                    // fresh service instance.
                    sendweather();

                } catch (JSONException e) {
                    Log.e("Weather", e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                Log.e("Weather", "Fail: " + e.toString());
                Log.d("Weather", "Status code: " + statusCode);
            }

            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
        });
    }

    /**
     * Turns a Unix-seconds string into a 12-hour time with AM/PM in the device's time zone, e.g.
     * "0" gives "12:00 AM" when that zone is UTC.
     */
    String convertUnixTimeStamp(String unixSeconds) {
        // convert seconds to milliseconds
        long dv = Long.valueOf(unixSeconds) * 1000;
        // the format of your date
        Date df = new Date(dv);
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm aaa");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(df);
    }

    /**
     * Same conversion but returns the abbreviated weekday in the default locale, e.g. "0" gives
     * "Thu" in UTC.
     */
    String convertUnixTimeStamp2(String unixSeconds) {
        // convert seconds to milliseconds
        long dv = Long.valueOf(unixSeconds) * 1000;
        // the format of your date
        Date df = new Date(dv);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(df);
    }

    private void sendweather() {
        DataMap config = new DataMap();
        // Any parse failure abandons the rest of this block: if MaxTemp is still null on the first
        // send, parseInt throws, so the Fahrenheit values and the windspeed reformat are skipped
        // for that send.
        try {

            Double Tempss = Double.valueOf(Temp);
            // Temp is overwritten with its rounded form, so a second call in the same run parses
            // an already whole value and leaves it unchanged.
            Temp = new DecimalFormat("##").format(Tempss);

            // parseInt needs the whole-number strings produced by the "##" rounding; a decimal
            // string here would throw.
            int Temp2 = Integer.parseInt(Temp);
            int maxTemp2 = Integer.parseInt(MaxTemp);
            int lowTemp2 = Integer.parseInt(LowTemp);
            // Rounded to the nearest degree: 21 °C gives 69.8, sent as 70; -3 °C gives 26.6, sent
            // as 27.
            fTemp = "" + Math.round(Temp2 * 9 / 5f + 32);
            fMaxTemp = "" + Math.round(maxTemp2 * 9 / 5f + 32);
            fLowTemp = "" + Math.round(lowTemp2 * 9 / 5f + 32);
            Double WindSpeed2 = Double.valueOf(windspeed);
            // Keeps at most two decimals, e.g. "3.456" becomes "3.46"; reapplying it to "3.46"
            // leaves it unchanged.
            windspeed = new DecimalFormat("##.##").format(WindSpeed2);
        } catch (Exception ignored) {
        }
        // Null fields are stored in the DataMap as they are, and the receiver gets them under
        // these keys.
        config.putString("mainIcon", Icon);

        config.putString("temp", Temp);
        config.putString("fTemp", fTemp);
        config.putString("fMaxTemp", fMaxTemp);
        config.putString("maxtemp", MaxTemp);
        config.putString("fLowTemp", fLowTemp);
        config.putString("lowtemp", LowTemp);

        config.putString("windspeed", windspeed);
        config.putString("AtmosText", AtmosText);
        config.putString("SunRise", SunRise);
        config.putString("SunSet", SunSet);
        config.putString("Humidity", Humidity);
        config.putString("cityname", city3);
        config.putString("day1code", day1code);
        config.putString("day1day", day1day);
        config.putString("day1hightemp", day1hightemp);
        config.putString("day1lowtemp", day1lowtemp);
        config.putString("day2code", day2code);
        config.putString("day2day", day2day);
        config.putString("day2hightemp", day2hightemp);
        config.putString("day2lowtemp", day2lowtemp);
        config.putString("day3code", day3code);
        config.putString("day3day", day3day);
        config.putString("day3hightemp", day3hightemp);
        config.putString("day3lowtemp", day3lowtemp);
        config.putString("day4code", day4code);
        config.putString("day4day", day4day);
        config.putString("day4hightemp", day4hightemp);
        config.putString("day4lowtemp", day4lowtemp);

        // Only the main icon and the three temperatures in both units are persisted, under keys
        // ending in "2"; apply() writes asynchronously.
        SharedPreferences.Editor editor = weatherpreferences.edit();
        editor.putString("mainIcon", Icon);
        editor.putString("Temp2", Temp);
        editor.putString("fTemp2", fTemp);
        editor.putString("fMaxTemp2", fMaxTemp);
        editor.putString("MaxTemp2", MaxTemp);
        editor.putString("fLowTemp2", fLowTemp);
        editor.putString("LowTemp2", LowTemp);
        editor.apply();

        // The send runs on its own thread because the Wearable calls are blocked on with await().
        new SendToDataLayerWeatherThread(WEARABLE_WEATHER_DATA_PATH, config).start();
    }

    /**
     * Delivers one DataMap as a message to every connected node, one node at a time.
     */
    class SendToDataLayerWeatherThread extends Thread {
        String path;
        /**
         * The initial empty map is replaced by the constructor argument before run() uses it.
         */
        DataMap config = new DataMap();

        // Constructor for sending information to the Data Layer
        SendToDataLayerWeatherThread(String p, DataMap config) {
            path = p;
            this.config = config;
        }

        public void run() {
            // await() blocks this thread until the node list is available; with no connected nodes
            // the loop does nothing.
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await();
            for (Node node : nodes.getNodes()) {

                // The map is serialised to bytes because MessageApi carries raw payloads; each
                // await() waits for that node's send before moving on.
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient, node.getId(), path, config.toByteArray()).await();

                if (result.getStatus().isSuccess()) {
                    //Wearable Received
                }
            }
        }
    }
}
