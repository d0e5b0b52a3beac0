/*
 * Receives weather data from the paired device over the Wearable message API and caches it in the
 * "weather" preferences file. onCreate opens that file before any message is handled.
 * onMessageReceived builds and connects a GoogleApiClient the first time it is needed, then
 * handles only messages on the weather path: it decodes the payload into a DataMap, copies each
 * string into a field and writes them all with one editor. The fields hold values only between
 * reading and saving, and each matching message overwrites them.
 */
package com.priteren.fusion.interactive.watchface;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class WeatherListener extends WearableListenerService {
    /**
     * Name of the preferences file used as the weather cache; any code reading the cache must open
     * this same name.
     */
    public static final String WeatherPREFERENCES = "weather";
    String AtmosText;
    String SunRise;
    String SunSet;
    String Humidity;
    String windspeed;
    String Temp;
    String MaxTemp;
    String LowTemp;
    String fTemp;
    String fMaxTemp;
    String fLowTemp;
    String CityName;
    String Text;
    String day1date;
    String day1day;
    String day1hightemp;
    String day1lowtemp;
    String day1text;
    String day1code;
    String day2date;
    String day2day;
    String day2hightemp;
    String day2lowtemp;
    String day2text;
    String day2code;
    String day3date;
    String day3day;
    String day3hightemp;
    String day3lowtemp;
    String day3text;
    String day3code;
    String day4date;
    String day4day;
    String day4hightemp;
    String day4lowtemp;
    String day4text;
    String day4code;
    /**
     * Set in onCreate, so it is ready before any message is handled, and reused for every message.
     */
    SharedPreferences weathersharedpreferences;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Only messages sent on this exact path are decoded and saved; all other paths are ignored.
     */
    private static final String WEARABLE_WEATHER_DATA_PATH = "/WeatherDataPath";
    private static String path;

    @Override
    public void onCreate() {
        weathersharedpreferences = getSharedPreferences(WeatherPREFERENCES, Context.MODE_PRIVATE);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        //initialization
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Wearable.API)
                    .build();
        }
        //connection
        if (!mGoogleApiClient.isConnected())
            mGoogleApiClient.connect();
        //path type comparison
        if (messageEvent.getPath().equals(WEARABLE_WEATHER_DATA_PATH)) {
            // The sender must serialise a DataMap to bytes; decoding runs before the try block, so
            // the catch below covers only reading and saving.
            DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
            path = messageEvent.getPath();
            PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path);

            //dataMap
            putDataMapRequest.getDataMap();



            try {
                // Incoming keys and stored keys differ for some values: "temp" is saved as
                // "Temp2", "maxtemp" as "MaxTemp2" and "cityname" as "CityName", while "Humidity",
                // "mainIcon" and the day fields keep their names. A key missing from the map gives
                // null, which is then stored as is.
                Temp = dataMap.getString("temp");
                fTemp = dataMap.getString("fTemp");
                windspeed = dataMap.getString("windspeed");
                MaxTemp = dataMap.getString("maxtemp");
                fMaxTemp = dataMap.getString("fMaxTemp");
                fLowTemp = dataMap.getString("fLowTemp");
                LowTemp = dataMap.getString("lowtemp");
                Text = dataMap.getString("mainIcon");
                AtmosText = dataMap.getString("AtmosText");
                SunRise = dataMap.getString("SunRise");
                SunSet = dataMap.getString("SunSet");
                Humidity = dataMap.getString("Humidity");
                CityName = dataMap.getString("cityname");
                day1code = dataMap.getString("day1code");
                day1day = dataMap.getString("day1day");
                day1hightemp = dataMap.getString("day1hightemp");
                day1lowtemp = dataMap.getString("day1lowtemp");
                day2code = dataMap.getString("day2code");
                day2day = dataMap.getString("day2day");
                day2hightemp = dataMap.getString("day2hightemp");
                day2lowtemp = dataMap.getString("day2lowtemp");
                day3code = dataMap.getString("day3code");
                day3day = dataMap.getString("day3day");
                day3hightemp = dataMap.getString("day3hightemp");
                day3lowtemp = dataMap.getString("day3lowtemp");
                day4code = dataMap.getString("day4code");
                day4day = dataMap.getString("day4day");
                day4hightemp = dataMap.getString("day4hightemp");
                day4lowtemp = dataMap.getString("day4lowtemp");

                //Saving data
                SharedPreferences.Editor editor = weathersharedpreferences.edit();
                editor.putString("Temp2", Temp);
                editor.putString("fTemp2", fTemp);
                editor.putString("fMaxTemp2", fMaxTemp);
                editor.putString("MaxTemp2", MaxTemp);
                editor.putString("fLowTemp2", fLowTemp);

                editor.putString("LowTemp2", LowTemp);
                editor.putString("windspeed2", windspeed);
                editor.putString("mainIcon", Text);
                editor.putString("AtmosText2", AtmosText);
                editor.putString("SunRise2", SunRise);
                editor.putString("SunSet2", SunSet);
                editor.putString("Humidity", Humidity);
                editor.putString("CityName", CityName);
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



                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so readers in this process see the new weather right away.
                editor.apply();
            } catch (Exception e) {

                // Any exception while reading or saving is logged and the message is dropped;
                // nothing is retried.
                Log.e("error", "errpr");
            }
        }
    }
}
