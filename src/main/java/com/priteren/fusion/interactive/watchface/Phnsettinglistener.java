/*
 * Receives settings messages sent from the phone, copies their values into the watch's shared
 * preferences, and then sends a local broadcast so the watch face reloads them. onCreate opens the
 * "settings" and "Name" preference files that onMessageReceived writes into. A message on
 * "/phnsettingtowatch1" carries only a second set of colour values. A message on
 * "/phnsettingtowatch" carries the full settings set, which is stored under preference keys that
 * often differ from the message keys. The fields hold values only between reading the DataMap and
 * writing the editor within one call, and the service stops itself after every message.
 */
package com.priteren.fusion.interactive.watchface;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class Phnsettinglistener extends WearableListenerService {
    /**
     * Primary colour values and their ambient-mode counterparts, taken from the
     * "/phnsettingtowatch" message and saved under the same key names.
     */
    int    Red,Green,Blue,Colors;
    int    Red_ambient,Green_ambient,Blue_ambient,Colors_ambient;
       int hidepeekcardinambientmode,shortpeekcard,transparentpeekcard;

    /**
     * Red1, Green1, Blue1 and Colors1 are filled by the "/phnsettingtowatch1" message and stored
     * under "RED1", "GREEN1", "BLUE1" and "colr1".
     */
    int   Red1,Green1,Blue1,Colors1,Colors1_ambient,Red1_ambient,Green1_ambient,Blue1_ambient;
    /**
     * The goals arrive as strings and are stored as strings; nothing here parses them as numbers.
     */
    String Steps_Goal,Distance_Goal,Calorie_Goal;


    int touchsoundswitch,touchvibrationswitch,hourlysoundswitch,hourlyvibrationswitch,hidetapindicator,tapcolorchange,hideglowlines;
    boolean UpdateActivator=false;
    int bacgroundcolorswitcher,first_meter_switcher,second_meter_switcher,third_meter_switcher,secondhandswitch;
    int Top_Complication_switcher,Bottom_Complication_switcher,Left_Complication_switcher,Right_Complication_switcher;
    private GoogleApiClient mGoogleApiClient;
    /**
     * These paths select which branch of onMessageReceived runs; a message on any other path does
     * nothing except stop the service.
     */
    private static final String WEARABLE_DATA_PATH = "/phnsettingtowatch";
    private static final String WEARABLE_DATA_PATH1 = "/phnsettingtowatch1";
    private static String path1;
    private  static String path;
    int  stepswitch,intractiveswitch,tempswitch,digitalswitch,transparentbar,Minimal_watch_face_Switcher,leadingzero,stepreseter;
       int stopwatchanimation,watchbatteryshow,phonebatteryshow,ampmhidden,boldtext;
    int fullcolorambientmode,millisecondstopwatch,fontswitcher,clockhandswitcher,Background_switcher,paidwatchfaceswitch,Screentime_switcher;
    String Name;
                 int Fit_Distnace_switcher;
    /**
     * Opened in onCreate; onMessageReceived writes to both without checking for null, so onCreate
     * must have run first.
     */
    SharedPreferences sharedpreferencesSettings,sharedpreferencesName;
    public static final String MyPREFERENCES = "settings" ;
    public static final String MyPREFERENCES2 = "Name" ;

    @Override
    public void onCreate() {
        // The user name goes to the "Name" file alone, and every other setting goes to "settings".
        sharedpreferencesSettings = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferencesName = getSharedPreferences(MyPREFERENCES2, Context.MODE_PRIVATE);

        super.onCreate();
    }
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);

        // The client is built once per service instance and then reused. connect() is
        // asynchronous, so this method does not wait for it, and the preference writes below do
        // not depend on it.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Wearable.API)
                    .build();
        }

        if (!mGoogleApiClient.isConnected())
            mGoogleApiClient.connect();
        if (messageEvent.getPath().equals(WEARABLE_DATA_PATH1)) {
            try {
                // Any exception thrown while decoding or reading is caught, so a bad payload skips
                // both the write and the broadcast but still reaches stopService.
                final DataMap config1 = DataMap.fromByteArray(messageEvent.getData());
                path1 = messageEvent.getPath();
                PutDataMapRequest dataMapRequest1 = PutDataMapRequest.create(path1);
                dataMapRequest1.getDataMap();

                // getInt on a DataMap yields 0 when the key is absent, so a missing colour is
                // stored as 0.
                Red1 = config1.getInt("RED1");
                Green1 = config1.getInt("GREEN1");
                Blue1 = config1.getInt("BLUE1");
                Colors1 = config1.getInt("colr1");
                SharedPreferences.Editor Editor10 = sharedpreferencesSettings.edit();


                Editor10.putInt("RED1", Red1);
                Editor10.putInt("GREEN1", Green1);
                Editor10.putInt("BLUE1", Blue1);
                Editor10.putInt("colr1", Colors1);
                Editor10.apply();
                // The broadcast carries only the flag "True", not the values. Receivers read the
                // colours back from the "settings" preferences, so it goes after apply().
                Intent intent10 = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService2");
                intent10.putExtra("UpdateActivator", "True");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent10);
            }
            catch(Exception ignored)
            {}
            // Stopping the service does not end this call. Execution falls through to the second
            // path check, which does not match, and stopService runs again at the end.
            stopService(new Intent(this, Phnsettinglistener.class));
        }

        // Full settings update: every value is first read into a field, and then all of them are
        // written through one editor.
        if (messageEvent.getPath().equals(WEARABLE_DATA_PATH)) {
            final DataMap config = DataMap.fromByteArray(messageEvent.getData());
            path = messageEvent.getPath();
            PutDataMapRequest dataMapRequest = PutDataMapRequest.create(path);
            dataMapRequest.getDataMap();
            // Decides where the sound, vibration and complication values come from. Example: with
            // paidwatchfaceswitch 2 and Top_Complication_switcher 3, the value 3 is stored under
            // "Top_Complication". With any other value, say 1, top, bottom, left and right get 1,
            // 2, 0 and 0, whatever the message holds.
            paidwatchfaceswitch = config.getInt("paidwatchfaceswitch");
            if (paidwatchfaceswitch==2)
            {
                touchsoundswitch= config.getInt("touchsoundswitchptw");
                touchvibrationswitch= config.getInt("touchvibrationswitchptw");
                hourlysoundswitch= config.getInt("hourlysoundswitchptw");
                hourlyvibrationswitch= config.getInt("hourlyvibrationswitchptw");
                Top_Complication_switcher = config.getInt("Top_Complication_switcher");
                Bottom_Complication_switcher = config.getInt("Bottom_Complication_switcher");
                Left_Complication_switcher= config.getInt("Left_Complication_switcher");
                Right_Complication_switcher= config.getInt("Right_Complication_switcher");
            }
            else
            {
                // Fixed defaults when the paid face is not active
                touchsoundswitch=1;
                touchvibrationswitch=1;
                hourlysoundswitch=1;
                hourlyvibrationswitch=1;
                Top_Complication_switcher = 1;
                Bottom_Complication_switcher=2;
                Left_Complication_switcher = 0;
                Right_Complication_switcher=0;
            }

            // Several message keys are renamed on the way in. "ClockSwitch" is stored as
            // "SecondhandSwitch", "digiclockswitchptw" as "digitalclocklta", "intrativeswitch" as
            // "intractive2" and "Fit_distance_switcher" as "distanceswitcher", so readers must use
            // the stored names.
            secondhandswitch = config.getInt("ClockSwitch");
            stepswitch = config.getInt("footstepswitch");
            digitalswitch = config.getInt("digiclockswitchptw");
            Minimal_watch_face_Switcher=config.getInt("Minimal_Watch_face_Switcher");
            intractiveswitch = config.getInt("intrativeswitch");
            tempswitch= config.getInt("TempSwitch");
            // The three goal presets lose their "_Preset_to_wear" suffix when stored; for example,
            // "Steps_Goal_Preset_to_wear" becomes "Steps_Goal".
            Steps_Goal= config.getString("Steps_Goal_Preset_to_wear");
            Distance_Goal= config.getString("Distance_Goal_Preset_to_wear");
            Calorie_Goal= config.getString("Calorie_Goal_Preset_to_wear");
            second_meter_switcher= config.getInt("second_meter_switcher");
            first_meter_switcher=config.getInt("first_meter_switcher");
            third_meter_switcher=config.getInt("third_meter_switcher");
            fontswitcher=config.getInt("fontswitcher");
            clockhandswitcher=config.getInt("clockhandswitcher");
            Background_switcher=config.getInt("Background_switcher");
            Screentime_switcher=config.getInt("Screentime_switcher");
            Fit_Distnace_switcher=config.getInt("Fit_distance_switcher");
            Red = config.getInt("RED");
            Green = config.getInt("GREEN");
            Blue = config.getInt("BLUE");
            Colors = config.getInt("colr");
            Red_ambient = config.getInt("RED_ambient");
            Green_ambient = config.getInt("GREEN_ambient");
            Blue_ambient = config.getInt("BLUE_ambient");
            Colors_ambient = config.getInt("colr_ambient");

            // Most display toggles from here on are stored with "lta" added to the message key, so
            // "boldtext" becomes "boldtextlta" and "fontswitcher" becomes "fontswitcherlta".
            // "transparentbar" and "stepreseter" keep their names.
            transparentbar=config.getInt("transparentbar");
            stopwatchanimation=config.getInt("stopwatchanimation");
            millisecondstopwatch=config.getInt("millisecondstopwatch");
            watchbatteryshow=config.getInt("watchbatteryshow");
            phonebatteryshow=config.getInt("phonebatteryshow");
            ampmhidden=config.getInt("ampmhidden");
                leadingzero=config.getInt("leadingzero");
            boldtext=config.getInt("boldtext");
            fullcolorambientmode=config.getInt("fullcolorambientmode");
                 hidetapindicator=config.getInt("hidetapindicator");
                 tapcolorchange = config.getInt("tapcolorchange");
                 hideglowlines = config.getInt("hideglowlines");
            hidepeekcardinambientmode = config.getInt("hidepeekcardinambientmode");
            shortpeekcard = config.getInt("shortpeekcard");
            transparentpeekcard = config.getInt("transparentpeekcard");
            stepreseter = config.getInt("stepreseter");

            // The name is the only value written to the separate "Name" preferences.
            Name= config.getString("Name");
            SharedPreferences.Editor Editor = sharedpreferencesSettings.edit();

            // The meter switches change case when stored: "first_meter_switcher" becomes
            // "First_Meter_Switcher".
            Editor.putInt("First_Meter_Switcher", first_meter_switcher);
            Editor.putInt("Second_Meter_Switcher", second_meter_switcher);
            Editor.putInt("Third_Meter_Switcher", third_meter_switcher);
            Editor.putInt("Color", bacgroundcolorswitcher);
            Editor.putInt("fontswitcherlta", fontswitcher);
            Editor.putInt("stepreseter", stepreseter);
            Editor.putInt("RED", Red);
            Editor.putInt("GREEN", Green);
            Editor.putInt("BLUE", Blue);
            Editor.putInt("colr", Colors);
            Editor.putString("Steps_Goal", Steps_Goal);
            Editor.putString("Distance_Goal", Distance_Goal);
            Editor.putString("Calorie_Goal", Calorie_Goal);
            Editor.putInt("RED_ambient", Red_ambient);
            Editor.putInt("GREEN_ambient", Green_ambient);
            Editor.putInt("BLUE_ambient", Blue_ambient);
            Editor.putInt("colr_ambient", Colors_ambient);
            Editor.putInt("touch_sound_switch", touchsoundswitch);
            Editor.putInt("touch_vibration_switch", touchvibrationswitch);
            Editor.putInt("hourly_sound_switch", hourlysoundswitch);
            Editor.putInt("hourly_vibration_switch", hourlyvibrationswitch);
            Editor.putInt("RED1_ambient", Red1_ambient);
            Editor.putInt("GREEN1_ambient", Green1_ambient);
            Editor.putInt("BLUE1_ambient", Blue1_ambient);
            Editor.putInt("colr1_ambient", Colors1_ambient);


            Editor.putInt("TempSwitch", tempswitch);
            Editor.putInt("transparentbar", transparentbar);
            Editor.putInt("SecondhandSwitch", secondhandswitch);
            Editor.putInt("digitalclocklta", digitalswitch);
            Editor.putInt("Minimal_watch_face_SwitcherPTA", Minimal_watch_face_Switcher);

            Editor.putInt("intractive2",intractiveswitch);
            Editor.putInt("paidwatchface", paidwatchfaceswitch);
            Editor.putInt("stopwatchanimationlta", stopwatchanimation);
            Editor.putInt("millisecondstopwatchlta", millisecondstopwatch);
            Editor.putInt("watchbatteryshowlta", watchbatteryshow);
            Editor.putInt("phonebatteryshowlta", phonebatteryshow);
            Editor.putInt("ampmhiddenlta",ampmhidden);
            Editor.putInt("leadingzerolta",leadingzero);
            Editor.putInt("boldtextlta", boldtext);
            Editor.putInt("fullcolorambientmodelta", fullcolorambientmode);
            Editor.putInt("hidetapindicatorlta", hidetapindicator);
            Editor.putInt("tapcolorchangelta", tapcolorchange);
            Editor.putInt("hideglowlineslta", hideglowlines);
            Editor.putInt("hidepeekcardinambientmodelta", hidepeekcardinambientmode);
            Editor.putInt("shortpeekcardlta", shortpeekcard);
            Editor.putInt("transparentpeekcardlta", transparentpeekcard);
            Editor.putInt("clockhandswitcher", clockhandswitcher);
            Editor.putInt("Background_switcher", Background_switcher);
            Editor.putInt("Screentime_switcher", Screentime_switcher);
            // Complication values are stored without the "_switcher" suffix. They hold either the
            // message values or the fixed defaults chosen above, depending on paidwatchfaceswitch.
            Editor.putInt("Top_Complication", Top_Complication_switcher);
            Editor.putInt("Bottom_Complication", Bottom_Complication_switcher);
            Editor.putInt("Left_Complication", Left_Complication_switcher);
            Editor.putInt("Right_Complication", Right_Complication_switcher);
            Editor.putInt("distanceswitcher", Fit_Distnace_switcher);

             // apply() updates the preferences in memory at once and writes the file later.
             Editor.apply();
              // A second editor is needed because the name lives in its own preference file, and
              // its apply() updates that file independently of the one above.
              SharedPreferences.Editor Editor2 = sharedpreferencesName.edit();
             Editor2.putString("Name", Name);

            Editor2.apply();
            // Sent once the values are in the preferences, where the face reads them back.
            Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
            intent.putExtra("UpdateActivator", "True");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        }
        // Reached for every message whatever its path, so the service does not keep running
        // between messages. Its fields are lost with it, and the preferences hold the only lasting
        // copy.
        stopService(new Intent(this, Phnsettinglistener.class));
    }
}
