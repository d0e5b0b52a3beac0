/*
 * Lets the user type a city name and, on the keyboard's search action, asks OpenWeatherMap for
 * that city's current weather and daily forecast in two parallel asynchronous requests, while also
 * sending the typed name to every connected Wear node as a DataMap message on "/message_path2".
 * Each HTTP success handler parses its JSON into the shared string fields and then calls
 * sendweather. sendweather closes this screen and two settings screens, rounds the temperatures,
 * derives Fahrenheit values, and writes every field into the "weather" SharedPreferences. Because
 * both handlers call sendweather, the later response rewrites all stored values with both halves
 * filled in.
 */
package com.priteren.fusion.interactive.watchface.weather;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.priteren.fusion.interactive.watchface.R;
import com.priteren.fusion.interactive.watchface.settings.ConfigMainActivity;
import com.priteren.fusion.interactive.watchface.settings.WeatherActivity;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

/**
 * Fields are shared state between the two HTTP callbacks and sendweather: each callback fills its
 * own subset, and sendweather reads all of them.
 */
public class ManualLocation extends Activity {

    //Constants:
    final String WEATHER_CURRENT_URL = "http://api.openweathermap.org/data/2.5/weather";
    /**
     * The daily forecast answer holds a "list" of day entries; the success handler reads entries 0
     * to 4, so it needs at least five.
     */
    final String WEATHER_FORECAST_URL = "http://api.openweathermap.org/data/2.5/forecast/daily";
    final String APP_ID = "YOUR_OPENWEATHERMAP_APP_ID";
    /**
     * Metric units mean the service returns Celsius, which the Fahrenheit formula in sendweather
     * takes as its input.
     */
    final String UNITS = "metric";
    String city3;
    String Temp;
    String MaxTemp;
    String LowTemp;
    String fTemp;
    String fMaxTemp;
    String fLowTemp;
    String AtmosText;
    String Icon;
    String Humidity;
    String windspeed;
    String SunRise;
    String SunSet;
    String Location;

    /**
     * Name of the preferences file that sendweather writes the weather results to; the typed
     * location goes to a separate "settings" file instead.
     */
    public static final String WeatherPREFERENCES = "weather" ;

    SharedPreferences weathersharedpreferences;

    //Forecast
    String day1code;
    /**
     * The day1 to day4 slots hold list entries 1 to 4: the weekday name, the rounded high and low,
     * and the first condition's icon code.
     */
    String day1day;
    String day1hightemp;
    String day1lowtemp;
    String day2code;
    String day2day;
    String day2hightemp;
    String day2lowtemp;
    String day3code;
    String day3day;
    String day3hightemp;
    String day3lowtemp;
    String day4code;
    String day4day;
    String day4hightemp;
    String day4lowtemp;
    /**
     * Entry 0 is only used for its high and low, which are rounded into MaxTemp and LowTemp;
     * day0day is set but never stored.
     */
    String day0day;
    String day0hightemp;
    String day0lowtemp;


    EditText cityInput;

    RelativeLayout progressView;

    RelativeLayout progressView2;

    int provider_switcher;

    /**
     * Message path that fire1 sends the city name on; the receiving node has to listen on the same
     * path.
     */
    String datapath1 = "/message_path2";

    /**
     * Static handle to the running instance, set in onCreate, so that sendweather can close this
     * screen after a response arrives.
     */
    public static Activity fa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weather_location_activity);

        cityInput = (EditText)findViewById(R.id.editText_city);

        progressView = (RelativeLayout) findViewById(R.id.progressBarview);

        progressView2 = (RelativeLayout) findViewById(R.id.progressBarview2);

        weathersharedpreferences = getSharedPreferences(WeatherPREFERENCES, Context.MODE_PRIVATE);

        fa = this;

        // Default location, used until getLocation replaces it with the typed text.
        Location = "mohali";

        // An "EXIT" extra closes the screen straight away, without wiring up the input listener.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        } else{

            // Makes the soft keyboard show a search action, which the listener below turns into a
            // call to getLocation.
            cityInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            cityInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
            cityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId==EditorInfo.IME_ACTION_SEARCH){
                        getLocation(v);
                    }
                    // Returning false leaves the action unconsumed, so the framework's default
                    // handling for it still runs.
                    return false;
                }
            });
        }
    }

    // Looks up the weather for the city typed by the user
    public void getLocation(View v) {
        //Show Progress Bar
        progressView.setVisibility(View.VISIBLE);
        // Shows the progress view and hides the input view; only the current-weather failure
        // handler switches them back.
        progressView2.setVisibility(View.INVISIBLE);

        //EditText input value

        Location = cityInput.getText().toString();
        // Both requests are asynchronous, so this returns at once and the save and fire1 below run
        // before any weather arrives.
        getWeatherForManualCity(Location);

        //Saving to Sharedpreference_settings
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("location", Location);
        editor.apply();

        // The watch gets the typed name independently of the HTTP outcome.
        fire1();
    }


    /**
     * Builds one parameter set (city query, app id, metric units) that both requests share; the
     * two requests run at the same time and may finish in either order.
     */
    private void getWeatherForManualCity(String city) {
        RequestParams params = new RequestParams();
        params.put("q", city);
        params.put("appid", APP_ID);
        params.put("units", UNITS);
        gettingCurrentWeather(params);
        gettingForecastWeather(params);
    }

    //Forecast
    private void gettingForecastWeather(RequestParams params){
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(WEATHER_FORECAST_URL,params,new JsonHttpResponseHandler(){
            // With asynchronous mode the library posts callbacks to the looper of the thread that
            // built the handler, the UI thread here.
            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
            @Override
            public void onSuccess(int statusCode,Header[] headers, JSONObject response) {
                Log.d("Weather","Success, JSON: " + response.toString());
                try{
                    // If fewer than five entries come back, getJSONObject throws JSONException,
                    // the catch below runs, and nothing from this response is stored.
                    JSONArray list = response.getJSONArray("list");
                    JSONObject dayzero = list.getJSONObject(0);
                    JSONObject dayone = list.getJSONObject(1);
                    JSONObject daytwo = list.getJSONObject(2);
                    JSONObject daythree = list.getJSONObject(3);
                    JSONObject dayfour = list.getJSONObject(4);

                    // Each daily entry carries a "temp" object whose "max" and "min" become the
                    // high and low.
                    JSONObject temp0 = dayzero.getJSONObject("temp");
                    JSONObject temp1 = dayone.getJSONObject("temp");
                    JSONObject temp2 = daytwo.getJSONObject("temp");
                    JSONObject temp3 = daythree.getJSONObject("temp");
                    JSONObject temp4 = dayfour.getJSONObject("temp");

                    // "dt" is in Unix seconds; convertUnixTimeStamp2 turns it into a short weekday
                    // name such as "Mon".
                    day0day = convertUnixTimeStamp2(dayzero.getString("dt"));
                    day0hightemp = temp0.getString("max");
                    day0lowtemp = temp0.getString("min");

                    day1day = convertUnixTimeStamp2(dayone.getString("dt"));
                    day1hightemp = temp1.getString("max");
                    day1lowtemp = temp1.getString("min");
                    // Only the first element of the "weather" array supplies the icon code.
                    JSONArray weather1 = dayone.getJSONArray("weather");
                    JSONObject icon1 = weather1.getJSONObject(0);
                    day1code = icon1.getString("icon");

                    day2day = convertUnixTimeStamp2(daytwo.getString("dt"));
                    day2hightemp = temp2.getString("max");
                    day2lowtemp = temp2.getString("min");
                    JSONArray weather2 = daytwo.getJSONArray("weather");
                    JSONObject icon2 = weather2.getJSONObject(0);
                    day2code = icon2.getString("icon");

                    day3day = convertUnixTimeStamp2(daythree.getString("dt"));
                    day3hightemp = temp3.getString("max");
                    day3lowtemp = temp3.getString("min");
                    JSONArray weather3 = daythree.getJSONArray("weather");
                    JSONObject icon3 = weather3.getJSONObject(0);
                    day3code = icon3.getString("icon");

                    day4day = convertUnixTimeStamp2(dayfour.getString("dt"));
                    day4hightemp = temp4.getString("max");
                    day4lowtemp = temp4.getString("min");
                    JSONArray weather4 = dayfour.getJSONArray("weather");
                    JSONObject icon4 = weather4.getJSONObject(0);
                    day4code = icon4.getString("icon");

                    //changes to int
                    Double MaxTempDec = Double.valueOf(day0hightemp);
                    DecimalFormat MaxTempdecimal = new DecimalFormat("##");
                    MaxTemp=MaxTempdecimal.format(MaxTempDec);

                    Double LowTempDec = Double.valueOf(day0lowtemp);
                    DecimalFormat LowTempdecimal = new DecimalFormat("##");
                    LowTemp=LowTempdecimal.format(LowTempDec);

                    Double day1HightempDec = Double.valueOf(day1hightemp);
                    DecimalFormat day1Hightempdecimal = new DecimalFormat("##");
                    day1hightemp=day1Hightempdecimal.format(day1HightempDec);

                    Double day1LowtempDec = Double.valueOf(day1lowtemp);
                    DecimalFormat day1Lowtempdecimal = new DecimalFormat("##");
                    day1lowtemp=day1Lowtempdecimal.format(day1LowtempDec);

                    Double day2HightempDec = Double.valueOf(day2hightemp);
                    DecimalFormat day2Hightempdecimal = new DecimalFormat("##");
                    day2hightemp=day2Hightempdecimal.format(day2HightempDec);

                    Double day2LowtempDec = Double.valueOf(day2lowtemp);
                    DecimalFormat day2Lowtempdecimal = new DecimalFormat("##");
                    day2lowtemp=day2Lowtempdecimal.format(day2LowtempDec);

                    Double day3HightempDec = Double.valueOf(day3hightemp);
                    DecimalFormat day3Hightempdecimal = new DecimalFormat("##");
                    day3hightemp=day3Hightempdecimal.format(day3HightempDec);

                    Double day3LowtempDec = Double.valueOf(day3lowtemp);
                    DecimalFormat day3Lowtempdecimal = new DecimalFormat("##");
                    day3lowtemp=day3Lowtempdecimal.format(day3LowtempDec);

                    Double day4HightempDec = Double.valueOf(day4hightemp);
                    DecimalFormat day4Hightempdecimal = new DecimalFormat("##");
                    day4hightemp=day4Hightempdecimal.format(day4HightempDec);

                    Double day4LowtempDec = Double.valueOf(day4lowtemp);
                    DecimalFormat day4Lowtempdecimal = new DecimalFormat("##");
                    day4lowtemp=day4Lowtempdecimal.format(day4LowtempDec);

                    // Runs after every forecast success; the current-weather handler also calls
                    // it, and whichever runs second stores the complete set.
                    sendweather();

                }catch(JSONException e){
                    e.printStackTrace();

                }

            }

            @Override
            public void onFailure(int statusCode,Header[] headers, Throwable e,JSONObject response){
                // A forecast failure is only logged; the progress and input views stay as they
                // are.
                Log.e("Weather","Fail: " + e.toString());
                Log.d("Weather","Status code: " + statusCode);

            }

        });
    }


    private void gettingCurrentWeather(RequestParams params) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(WEATHER_CURRENT_URL,params,new JsonHttpResponseHandler(){
            // Asynchronous mode posts these callbacks to the UI thread, which is what lets the
            // failure handler below change view visibility.
            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
            @Override
            public void onSuccess(int statusCode,Header[] headers, JSONObject response) {
                try{
                    JSONArray jsonArrayWeather = response.getJSONArray("weather");
                    JSONObject jsonWeather = jsonArrayWeather.getJSONObject(0);
                    JSONObject jsonMain = response.getJSONObject("main");
                    JSONObject jsonWind = response.getJSONObject("wind");
                    response.getJSONObject("clouds");
                    JSONObject jsonSys = response.getJSONObject("sys");

                    // "name" is the city name as the service resolved it, which can differ from
                    // the typed text; it is stored as CityName.
                    city3 = response.getString("name");

                    Temp = jsonMain.getString("temp");

                    Icon = jsonWeather.getString("icon");

                    Humidity = jsonMain.getString("humidity");

                    windspeed = jsonWind.getString("speed");

                    // Sunrise and sunset arrive in Unix seconds and are turned into clock strings
                    // just below.
                    SunRise = jsonSys.getString("sunrise");

                    SunSet = jsonSys.getString("sunset");

                    //convert Unix time to normal time
                    SunRise = convertUnixTimeStamp(SunRise);

                    //convert Unix time to normal time
                    SunSet = convertUnixTimeStamp(SunSet);

                    sendweather();

                }catch(JSONException e){
                    // A malformed answer is logged and skips sendweather, and the progress view
                    // stays visible.
                    Log.e("Weather",e.toString());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode,Header[] headers, Throwable e,JSONObject response){
                Log.e("Weather","Fail: " + e.toString());
                Log.d("Weather","Status code: " + statusCode);
                // No such city, or no network: the city field shows again for another try
                progressView.setVisibility(View.INVISIBLE);
                progressView2.setVisibility(View.VISIBLE);

            }

        });

    }


    // Converting Unix to Normal time
    String convertUnixTimeStamp(String timestamp) {
        //need to multiple by 1000 to convert into milliseconds
        long dv = Long.valueOf(timestamp) * 1000;
        Date df = new Date(dv);
        // "h:mm aaa" gives 12-hour time with an AM/PM marker, such as "6:05 AM", in the device's
        // time zone rather than the city's.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm aaa");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(df);
    }

    //Converting UnixTimeStamp to Normal day
    String convertUnixTimeStamp2(String timestamp) {
        //need to multiple by 1000 to convert into milliseconds
        long dv = Long.valueOf(timestamp) * 1000;
        Date df = new Date(dv);
        // "EEE" gives the abbreviated weekday name in the default locale, such as "Tue".
        SimpleDateFormat sdf = new SimpleDateFormat("EEE");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(df);
    }

    private void sendweather() {

        DataMap config = new DataMap();

        // CALLS ALREADY ACTIVATED ACTIVITIES TO FINISH
        try {

            // Closes this screen and the two settings screens through their static handles; if one
            // call throws, the later ones are skipped, but the exception is swallowed so storing
            // still happens.
            fa.finish();

            WeatherActivity.fa1.finish();

            ConfigMainActivity.fa2.finish();


        }catch(Exception e)
        {

        }

        //changes to temprature to F from C
        try{
            // Rounds the current temperature the same half-even way as the forecast values, so
            // that parseInt below gets a whole number.
            Double TempDecimal = Double.valueOf(Temp);
            DecimalFormat Tempdecimal = new DecimalFormat("##");
            Temp=Tempdecimal.format(TempDecimal);

            // If any of the three strings is null or not an integer, for example because the other
            // request has not filled it yet, the catch skips the Fahrenheit values and the wind
            // formatting.
            int temp = Integer.parseInt(Temp);
            int maxTemp = Integer.parseInt(MaxTemp);
            int lowTemp = Integer.parseInt(LowTemp);
            // Rounded to the nearest degree: 21 gives 69.8, shown as 70. -3 gives 26.6, shown as
            // 27.
            int fahrenheitTemp = Math.round(temp * 9/5f + 32);
            fTemp = fahrenheitTemp + "";
            int fahrenheitMaxTemp = Math.round(maxTemp * 9/5f + 32);
            fMaxTemp = fahrenheitMaxTemp + "";
            int fahrenheitLowTemp = Math.round(lowTemp * 9/5f + 32);
            fLowTemp = fahrenheitLowTemp + "";

            //changes windspeed to 2 decimal value
            Double WindSpeed = Double.valueOf(windspeed);
            // "##.##" keeps at most two decimals and drops trailing zeros: 3.456 gives "3.46",
            // 4.10 gives "4.1".
            DecimalFormat windspeeddecimal = new DecimalFormat("##.##");
            windspeed=windspeeddecimal.format(WindSpeed);
        }catch(Exception e){
        }

        config.putString("mainIcon", Icon);

        config.putString("temp", Temp);
        config.putString("fTemp", fTemp);

        config.putString("fMaxTemp", fMaxTemp);
        config.putString("maxtemp", MaxTemp);

        config.putString("fLowTemp", fLowTemp);
        config.putString("lowtemp", LowTemp);

        config.putString("AtmosText", AtmosText);

        config.putString("cityname",city3);

        // Key names here, such as "Temp2", "Humidity" and "day1code", must match whatever reads
        // the "weather" file; each call overwrites every key with the current field values.
        SharedPreferences.Editor editor = weathersharedpreferences.edit();

        editor.putString("Temp2", Temp);
        editor.putString("fTemp2", fTemp);
        editor.putString("fMaxTemp2", fMaxTemp);
        editor.putString("MaxTemp2", MaxTemp);
        editor.putString("fLowTemp2",fLowTemp);
        editor.putString("LowTemp2", LowTemp);
        editor.putString("windspeed2", windspeed);
        editor.putString("mainIcon", Icon);
        editor.putString("AtmosText2", AtmosText);
        editor.putString("SunRise2", SunRise);
        editor.putString("SunSet2", SunSet);
        editor.putString("Humidity",Humidity);
        editor.putString("CityName",city3);
        editor.putString("day1code",day1code);
        editor.putString("day1day",day1day);
        editor.putString("day1hightemp",day1hightemp);
        editor.putString("day1lowtemp",day1lowtemp);
        editor.putString("day2code",day2code);
        editor.putString("day2day",day2day);
        editor.putString("day2hightemp",day2hightemp);
        editor.putString("day2lowtemp",day2lowtemp);
        editor.putString("day3code",day3code);
        editor.putString("day3day",day3day);
        editor.putString("day3hightemp",day3hightemp);
        editor.putString("day3lowtemp",day3lowtemp);
        editor.putString("day4code",day4code);
        editor.putString("day4day",day4day);
        editor.putString("day4hightemp",day4hightemp);
        editor.putString("day4lowtemp",day4lowtemp);
        // apply commits in memory right away and writes to disk in the background.
        editor.apply();

    }



    /**
     * Sends only the location string under "Weather_Location_Wear"; a separate thread is used
     * because SendThread blocks on Tasks.await.
     */
    private void fire1(){
        DataMap config1 = new DataMap();
        config1.putString("Weather_Location_Wear",Location);
        new ManualLocation.SendThread(datapath1, config1).start();

    }

    class SendThread extends Thread {
        /**
         * This initial map is replaced by the one passed to the constructor.
         */
        DataMap config = new DataMap();
        String path;
        // Constructor for sending data objects to the data layer
        SendThread(String p,DataMap config1) {
            path = p;
            config =config1;

        }
        @Override
        public void run() {

            // First gets the list of connected nodes, then sends the same message to each one.
            Task<List<Node>> connectedNodes =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();

            try {
                // Tasks.await blocks, which is why this runs on a worker thread rather than the UI
                // thread.
                List<Node> nodes = Tasks.await(connectedNodes);
                for (Node node : nodes) {
                    Task<Integer> sendMessageTask;
                    try {
                        sendMessageTask  = Wearable.getMessageClient(ManualLocation.this)
                                .sendMessage(node.getId(), path, config.toByteArray());
                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {

                        // A failed send to one node is logged and the loop moves on to the next
                        // node.
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }
            } catch (ExecutionException exception) {

                // If the node list cannot be fetched, nothing is sent and the thread ends.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {

                Log.e(TAG, "Interrupt occurred: " + exception);

            }
        }
    }
}
