/*
 * Fetches the device's last known location, asks the OpenWeatherMap current-weather and
 * daily-forecast endpoints about it, and saves the parsed values to shared preferences. onStart
 * checks the fine-location permission and either requests it or goes straight to getLastLocation,
 * and the permission callback resumes at the same point on a grant. Once a fix arrives, both HTTP
 * requests start with the same lat/lon parameters and the activity finishes without waiting for
 * them. Each response handler fills its own group of fields and then calls sendweather, which
 * rounds and converts them and writes every field, including those the other response has not
 * filled yet, to the "weather" preferences.
 */
package com.priteren.fusion.interactive.watchface.weather;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.DataMap;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.priteren.fusion.interactive.watchface.settings.ConfigMainActivity;
import com.priteren.fusion.interactive.watchface.settings.WeatherActivity;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationActivity extends Activity {
    private final static String TAG = LocationActivity.class.getSimpleName();

    /**
     * Both endpoints receive the same params built in getLastLocation; the forecast endpoint
     * answers with a "list" holding one entry per day.
     */
    final String WEATHER_CURRENT_URL = "http://api.openweathermap.org/data/2.5/weather";
    final String WEATHER_FORECAST_URL = "http://api.openweathermap.org/data/2.5/forecast/daily";
    final String APP_ID = "YOUR_OPENWEATHERMAP_APP_ID";
    /**
     * With metric units the service returns Celsius temperatures and wind speed in metres per
     * second, which is why sendweather derives the Fahrenheit values itself.
     */
    final String UNITS = "metric";

    /**
     * These fields are written by the two response callbacks and read by sendweather; since the
     * responses can arrive in either order, the first sendweather call sees the other response's
     * fields still null.
     */
    String AtmosText;
    String city3;
    String Icon;
    String Temp;
    String fTemp;
    String fMaxTemp;
    String fLowTemp;
    String MaxTemp;
    String LowTemp;
    String windspeed;
    String SunRise;
    String SunSet;
    /**
     * The dayN fields cover forecast entries 1 to 4: code is the icon id, day the short weekday
     * name, and the temperatures end up as whole-degree text.
     */
    String day1code, day1day, day1hightemp, day1lowtemp, day2code, day2day, day2hightemp, day2lowtemp, day3code, day3day, day3hightemp, day3lowtemp, day4code, day4day, day4hightemp, day4lowtemp, Humidity;
    String day0hightemp, day0lowtemp;
    String day0day;
    protected Location mLastLocation;
    private FusedLocationProviderClient mFusedLocationClient;

    private String mLatitudeLabel;
    private String mLongitudeLabel;
    /**
     * Latitude and longitude of the last fix in degrees, sent as the lat and lon parameters.
     */
    private double mLatitudeText;
    private double mLongitudeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Initialize the FusedLocationClient.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The result is only logged; the location lookup goes ahead either way.
        if (!hasGps()) {
            Log.d(TAG, "This hardware doesn't have GPS.");
        }

    }


    /**
     * Return whether the device has GPS hardware.
     */
    private boolean hasGps() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The fused location comes from the phone where the watch has no GPS, so it is asked for
        // either way, as after the permission dialog.
        if (!checkPermissions()) {
            // The answer arrives in onRequestPermissionsResult, which starts the lookup on a
            // grant.
            requestPermissions();
        } else {
            getLastLocation();
        }
    }






    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                finish();
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the first result is checked, matching the single permission asked for; the
                // lookup keeps running through its listener after finish.
                getLastLocation();
                finish();
            } else {
                // A denial closes the screen without any lookup.
                finish();
            }
        }
    }

    /**
     * Return the current state of the permissions needed.
     */
    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Only fine location counts here, while getLastLocation also proceeds on coarse location
        // alone.
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(LocationActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    private void requestPermissions() {
        // Both branches request the permission the same way; the rationale flag only changes what
        // is logged.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
                startLocationPermissionRequest();
        } else {
            Log.i(TAG, "Requesting permission");
                startLocationPermissionRequest();
        }
    }

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise this
     * request's answer.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;


    /**
     * Gets the most recent location currently available, which may be null, and requests
     * the current weather and the forecast for it.
     */
    private void getLastLocation() {
        // The if has no braces, so it governs the whole chained call: with neither permission no
        // lookup starts and the activity is left open.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED||ActivityCompat.checkSelfPermission(LocationActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            mFusedLocationClient.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            // A successful task can still carry a null result when no location is
                            // known; that case takes the else branch, where getException is then
                            // null.
                            if (task.isSuccessful() && task.getResult() != null) {
                                mLastLocation = task.getResult();

                                mLatitudeText = mLastLocation.getLatitude();
                                mLongitudeText = mLastLocation.getLongitude();

                                RequestParams params = new RequestParams();
                                params.put("lat",(mLatitudeText));
                                params.put("lon",(mLongitudeText));
                                params.put("appid",APP_ID);
                                params.put("units",UNITS);

                                // The current request is started first, but the responses can
                                // complete in either order and each triggers its own sendweather.
                                gettingCurrentWeather(params);
                                gettingForecastWeather(params);
                                // finish does not cancel the two requests; their handlers still
                                // run when the responses arrive.
                                finish();

                            } else {
                                Log.w(TAG, "getLastLocation:exception", task.getException());
                                // No fix to ask the weather for: the screen closes all the same.
                                finish();
                            }
                        }
                    });
    }

    private void gettingForecastWeather(RequestParams params) {

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(WEATHER_FORECAST_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {


                try {
                    // The list needs at least five entries: with fewer, getJSONObject throws a
                    // JSONException, the catch only prints it, and sendweather is not called,
                    // though fields assigned earlier in this block keep their new values.
                    JSONArray list = response.getJSONArray("list");

                    JSONObject day0 = list.getJSONObject(0);
                    JSONObject day1 = list.getJSONObject(1);
                    JSONObject day2 = list.getJSONObject(2);
                    JSONObject day3 = list.getJSONObject(3);
                    JSONObject day4 = list.getJSONObject(4);

                    JSONObject tempday0 = day0.getJSONObject("temp");
                    JSONObject tempday1 = day1.getJSONObject("temp");
                    JSONObject tempday2 = day2.getJSONObject("temp");
                    JSONObject tempday3 = day3.getJSONObject("temp");
                    JSONObject tempday4 = day4.getJSONObject("temp");

                    // Long.valueOf and Double.valueOf throw NumberFormatException on non-numeric
                    // text, which the JSONException catch does not handle.
                    day0day = convertUnixTimeStamp2(day0.getString("dt"));
                    day0hightemp = tempday0.getString("max");
                    day0lowtemp = tempday0.getString("min");

                    day1day = convertUnixTimeStamp2(day1.getString("dt"));
                    day1hightemp = tempday1.getString("max");
                    day1lowtemp = tempday1.getString("min");
                    // The icon comes from the first element of each day's weather array; day 0's
                    // icon is not read, since the main icon comes from the current-weather
                    // response.
                    JSONObject icon1 = day1.getJSONArray("weather").getJSONObject(0);
                    day1code = icon1.getString("icon");

                    day2day = convertUnixTimeStamp2(day2.getString("dt"));
                    day2hightemp = tempday2.getString("max");
                    day2lowtemp = tempday2.getString("min");
                    JSONObject icon2 = day2.getJSONArray("weather").getJSONObject(0);
                    day2code = icon2.getString("icon");


                    day3day = convertUnixTimeStamp2(day3.getString("dt"));
                    day3hightemp = tempday3.getString("max");
                    day3lowtemp = tempday3.getString("min");
                    JSONObject icon3 = day3.getJSONArray("weather").getJSONObject(0);
                    day3code = icon3.getString("icon");


                    day4day = convertUnixTimeStamp2(day4.getString("dt"));
                    day4hightemp = tempday4.getString("max");
                    day4lowtemp = tempday4.getString("min");
                    JSONObject icon4 = day4.getJSONArray("weather").getJSONObject(0);
                    day4code = icon4.getString("icon");

                    // Round the temperatures to whole degrees.
                    Double day0hightemp0 = Double.valueOf(day0hightemp);
                    // DecimalFormat "##" rounds half-even to whole numbers, so 21.5 gives "22",
                    // 22.5 gives "22" and -3.4 gives "-3"; day 0's extremes go to MaxTemp and
                    // LowTemp rather than the day0 fields.
                    MaxTemp = new DecimalFormat("##").format(day0hightemp0);
                    Double day0lowtemp1 = Double.valueOf(day0lowtemp);
                    LowTemp = new DecimalFormat("##").format(day0lowtemp1);

                    Double day1hightemp1 = Double.valueOf(day1hightemp);
                    day1hightemp = new DecimalFormat("##").format(day1hightemp1);
                    Double day1lowtemp1 = Double.valueOf(day1lowtemp);
                    day1lowtemp = new DecimalFormat("##").format(day1lowtemp1);

                    Double day2hightemp1 = Double.valueOf(day2hightemp);
                    day2hightemp = new DecimalFormat("##").format(day2hightemp1);
                    Double day2lowtemp1 = Double.valueOf(day2lowtemp);
                    day2lowtemp = new DecimalFormat("##").format(day2lowtemp1);

                    Double day3hightemp1 = Double.valueOf(day3hightemp);
                    day3hightemp = new DecimalFormat("##").format(day3hightemp1);
                    Double day3lowtemp1 = Double.valueOf(day3lowtemp);
                    day3lowtemp = new DecimalFormat("##").format(day3lowtemp1);

                    Double day4hightemp1 = Double.valueOf(day4hightemp);
                    day4hightemp = new DecimalFormat("##").format(day4hightemp1);
                    Double day4lowtemp1 = Double.valueOf(day4lowtemp);
                    day4lowtemp = new DecimalFormat("##").format(day4lowtemp1);

                    // Sends with the forecast fields filled; the current-weather fields are null
                    // here unless that response came first.
                    sendweather();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                // Failures are only logged: no field changes and sendweather is not called for
                // this response.
                Log.e("Weather", "Fail: " + e.toString());
                Log.d("Weather", "Status code: " + statusCode);
            }

            @Override
            public boolean getUseSynchronousMode() {
                // Returning false keeps the handler in asynchronous mode, so these callbacks are
                // posted back rather than run directly on the request thread.
                return false;
            }
        });

    }

    private void gettingCurrentWeather(RequestParams params) {

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(WEATHER_CURRENT_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                try {
                    JSONArray jsonArrayWeather = response.getJSONArray("weather");
                    JSONObject jsonWeather = jsonArrayWeather.getJSONObject(0);
                    JSONObject jsonMain = response.getJSONObject("main");
                    JSONObject jsonWind = response.getJSONObject("wind");
                    // Not used, but a response without "clouds" is treated as invalid.
                    response.getJSONObject("clouds");
                    JSONObject jsonSys = response.getJSONObject("sys");
                    city3 = response.getString("name");

                    Temp = jsonMain.getString("temp");
                    Icon = jsonWeather.getString("icon");
                    Humidity = jsonMain.getString("humidity");
                    windspeed = jsonWind.getString("speed");
                    // Sunrise and sunset arrive as Unix seconds and are stored as local clock
                    // times.
                    SunRise = convertUnixTimeStamp(jsonSys.getString("sunrise"));
                    SunSet = convertUnixTimeStamp(jsonSys.getString("sunset"));

                    String country = jsonSys.getString("country");
                    // Produces text such as "Paris, FR" from the name and country fields.
                    String locationsend = city3 + ", " + country;
                    // The location text goes to the separate "settings" preferences, before and
                    // independently of the "weather" preferences written by sendweather.
                    SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("location", locationsend);
                    editor.apply();

                    // Sends with the current-weather fields filled; the forecast fields are null
                    // here unless that response came first.
                    sendweather();

                } catch (JSONException e) {
                    Log.e("Weather", e.toString());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                Log.e("Weather", "Fail: " + e.toString());
                Log.d("Weather", "Status code: " + statusCode);
            }

            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
        });

    }

    String convertUnixTimeStamp(String dv) {

        long dv2 = Long.valueOf(dv) * 1000;    // it needs to be in milliseconds
        Date df = new Date(dv2);
        // 12-hour clock in the default time zone: a value of "0" formats as "12:00 AM" when that
        // zone is UTC, with the marker text taken from the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm aaa");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(df);

    }

    String convertUnixTimeStamp2(String dv) {

        long dv2 = Long.valueOf(dv) * 1000;    // it needs to be in milliseconds
        Date df = new Date(dv2);
        // Short weekday name: "0" gives "Thu" with a UTC default zone and English locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(df);

    }

    private void sendweather() {

        DataMap config = new DataMap();

        // close the settings screens

        try {

            // Each static reference is finished in turn; if one throws, for example because it is
            // null, the later ones are skipped and the exception is swallowed.
            ManualLocation.fa.finish();
            WeatherActivity.fa1.finish();
            ConfigMainActivity.fa2.finish();


        } catch (Exception e) {

        }

        try {
            // When the forecast response came first, Temp is still null, this line throws, and the
            // whole block is skipped, leaving the Fahrenheit fields unset and windspeed
            // unformatted.
            Double Tempss = Double.valueOf(Temp);
            Temp = new DecimalFormat("##").format(Tempss);



            int Temp2 = Integer.parseInt(Temp);
            // When the current weather came first, MaxTemp is still null and parseInt throws here,
            // after Temp has already been rounded, so the Fahrenheit fields stay unset on that
            // call.
            int maxTemp2 = Integer.parseInt(MaxTemp);
            int lowTemp2 = Integer.parseInt(LowTemp);

            // Temp2 * 9 is integer math and the division by 5f is float: 21 gives 189 / 5 = 37.8,
            // plus 32 is 69.8, rounded to "70"; -3 gives -5.4 + 32 = 26.6, rounded to "27".
            fTemp = "" + Math.round(Temp2 * 9 / 5f + 32);
            fMaxTemp = "" + Math.round(maxTemp2 * 9 / 5f + 32);
            fLowTemp = "" + Math.round(lowTemp2 * 9 / 5f + 32);

            Double WindSpeed2 = Double.valueOf(windspeed);
            // "##.##" keeps at most two decimals and drops trailing zeros: 5.678 gives "5.68" and
            // 4.0 gives "4".
            windspeed = new DecimalFormat("##.##").format(WindSpeed2);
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

        // Every field is written on each call, including those still null; a null value passed to
        // putString removes that key, so a key can vanish between the two calls.
        SharedPreferences settings = getSharedPreferences("weather", MODE_PRIVATE);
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

        // apply commits in memory at once and writes to disk in the background, so both calls'
        // edits land without blocking the callback.
        editor.apply();
    }
}
