/*
 * Receives Wearable API messages and, for each recognised path, decodes a DataMap payload, copies
 * its values into fields, sends a LocalBroadcastManager intent carrying UpdateActivator "True",
 * and stores the values in SharedPreferences. Colours go to the "color" file, and complication,
 * sound and display switches go to "mypref". A weather location is written to both "settings" and
 * "mypref" before WeatherUpdateService is started, while "/message_path_open" launches Newconfig
 * instead. The five path checks are separate if statements, so each message is tested against
 * every path.
 */
package com.priteren.fusion.interactive.watchface;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.priteren.fusion.interactive.watchface.weather.WeatherUpdateService;

public class WearSettingsListenerService extends WearableListenerService {

    /**
     * Both handles are opened in onCreate; onMessageReceived writes through them and assumes they
     * are set.
     */
    SharedPreferences Color_preferences;
    SharedPreferences sharedpreferencesSettings;
    public static final String MyPREFERENCES = "mypref";
    public static final String ColorMyPREFERENCES = "color";
    String TAG ="mobile Listener";
    /**
     * Hold the last received values; each message overwrites only the group its path covers.
     */
    int Colors1,Red1,Green1,Blue1;
    int Left_Complication,Right_Complication,Top_Complication,Bottom_Complication,Background_texture,Clock_Hand_Switcher;
    int Weather_Unit_Switcher,Weather_Provider_Switcher;
    int Hourly_sound_switch,Hourly_vibration_switch,Touch_sound_switch,Touch_vibration_switch,Scrreen_time,Distnace_Switcher;
    int  Seconds_Switcher,Digital_clock_Switcher,Tap_Indicator_Switcher,Full_Ambient_Mode,Glow_lines,Leading_Zero,Minimal_watchface,Tap_Color_Change;
    String Weather_Location;


    @Override
    public void onCreate() {
        // Opened before super.onCreate, so both are ready before any message callback arrives.
        Color_preferences = getSharedPreferences(ColorMyPREFERENCES,
                Context.MODE_PRIVATE);
        sharedpreferencesSettings = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        super.onCreate();
    }


    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Each non-matching check falls to super.onMessageReceived, so a message matching one path
        // still reaches super from the other four else branches, and an unknown path reaches it
        // five times.
        if (messageEvent.getPath().equals("/message_path")) {
                try {
                    // Missing keys read as 0 through getInt. A payload that fails to decode
                    // throws, and the empty catch drops the message with no broadcast and no
                    // write.
                    final DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
                    Red1 = dataMap.getInt("RED1");
                    Green1 = dataMap.getInt("GREEN1");
                    Blue1 = dataMap.getInt("BLUE1");
                    Colors1 = dataMap.getInt("colr1");

                    // Only receivers registered with LocalBroadcastManager for this exact action
                    // in this process get the broadcast.
                    Intent intent1 = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService2color");
                    intent1.putExtra("UpdateActivator", "True");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);

                    // Colour values are stored under the same keys they arrived with, so "RED1" in
                    // the payload becomes "RED1" in the "color" file.
                    SharedPreferences.Editor editor = Color_preferences.edit();
                    editor.putInt("RED1", Red1);
                    editor.putInt("GREEN1", Green1);
                    editor.putInt("BLUE1", Blue1);
                    editor.putInt("colr1", Colors1);

                    editor.apply();
                } catch (Exception e){
                }
        } else{
            super.onMessageReceived(messageEvent);
        }
        if (messageEvent.getPath().equals("/message_path1")) {
            try {
                final DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
                Left_Complication = dataMap.getInt("Left_Complication_Wear");
                Bottom_Complication = dataMap.getInt("Bottom_Complication_Wear");
                Right_Complication= dataMap.getInt("Right_Complication_Wear");
                Top_Complication= dataMap.getInt("Top_Complication_Wear");
                Background_texture = dataMap.getInt("Background_texture_Wear");
                Clock_Hand_Switcher = dataMap.getInt("Clock_Hand_Switcher_Wear");
                Weather_Unit_Switcher = dataMap.getInt("Weather_Unit_Switcher_Wear");
                Weather_Provider_Switcher = dataMap.getInt("Weather_Provider_Switcher_Wear");
                Hourly_sound_switch = dataMap.getInt("Hourly_Sound_Switcher_Wear");
                Hourly_vibration_switch = dataMap.getInt("Hourly_Vibration_Switcher_Wear");
                Touch_sound_switch = dataMap.getInt("Touch_Sound_Switcher_Wear");
                Touch_vibration_switch = dataMap.getInt("Touch_Vibration_Switcher_Wear");
                Scrreen_time = dataMap.getInt("Screen_Time_Switcher_Wear");
                Distnace_Switcher = dataMap.getInt("Distance_Switcher_Wear");

                Intent intent2 = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
                intent2.putExtra("UpdateActivator", "True");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);

                // Unlike the colour branch, keys are renamed on storage: "Left_Complication_Wear"
                // is saved as "Left_Complication_Setting_Switcher" and
                // "Weather_Unit_Switcher_Wear" as "temp".
                SharedPreferences.Editor editor = sharedpreferencesSettings.edit();
                editor.putInt("Left_Complication_Setting_Switcher", Left_Complication);
                editor.putInt("Bottom_Complication_Setting_Switcher", Bottom_Complication);
                editor.putInt("Right_Complication_Setting_Switcher", Right_Complication);
                editor.putInt("Top_Complication_Setting_Switcher", Top_Complication);
                editor.putInt("Background_setting_switcher", Background_texture);
                editor.putInt("clockhandswitchersetting", Clock_Hand_Switcher);
                editor.putInt("temp", Weather_Unit_Switcher);
                editor.putInt("providerselect", Weather_Provider_Switcher);
                editor.putInt("hourly_sound_switcher", Hourly_sound_switch);
                editor.putInt("hourly_vibration_switcher", Hourly_vibration_switch);
                editor.putInt("touch_sound_switcher", Touch_sound_switch);
                editor.putInt("touch_vibration_switcher", Touch_vibration_switch);
                editor.putInt("Screen_time_setting", Scrreen_time);
                editor.putInt("Fit_distance_Setting_Switcher", Distnace_Switcher);
                editor.apply();
            } catch (Exception e) {
            }
        } else {
            super.onMessageReceived(messageEvent);
        }
        // Display toggles are written to the same "mypref" file as the previous branch but under
        // different keys, so the two messages do not overwrite each other.
        if (messageEvent.getPath().equals("/message_path_settings")) {
            try {
                final DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
                Seconds_Switcher = dataMap.getInt("Seconds_switcher_Wear");
                Digital_clock_Switcher = dataMap.getInt("Digital_Clock_switcher_Wear");
                Tap_Indicator_Switcher= dataMap.getInt("Tap_Indicator_switcher_Wear");
                Full_Ambient_Mode= dataMap.getInt("Full_ambientmode_switcher_Wear");
                Glow_lines = dataMap.getInt("Glow_Lines_switcher_Wear");
                Leading_Zero = dataMap.getInt("Leading_Zero_switcher_Wear");
                Minimal_watchface= dataMap.getInt("Minimal_watchface_switcher_Wear");
                Tap_Color_Change= dataMap.getInt("Tap_Color_Change_Wear");

                Intent intent2 = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings");
                intent2.putExtra("UpdateActivator", "True");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);

                SharedPreferences.Editor editor = sharedpreferencesSettings.edit();
                editor.putInt("clock", Seconds_Switcher);
                editor.putInt("digitalclockltp", Digital_clock_Switcher);
                editor.putInt("hidetapindicatorsettings", Tap_Indicator_Switcher);
                editor.putInt("fullcolorambientmodesetting", Full_Ambient_Mode);
                editor.putInt("hideglowlinessettings", Glow_lines);
                editor.putInt("leadingzerosettings", Leading_Zero);
                editor.putInt("Minimal_Watch_face_Switcher", Minimal_watchface);
                editor.putInt("tapcolorchangesettings", Tap_Color_Change);
                editor.apply();

            } catch (Exception e){}
        } else{
            super.onMessageReceived(messageEvent);
        }
        if (messageEvent.getPath().equals("/message_path2")) {
            try {
                final DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
                // getString yields null when the key is absent, and that null is then passed to
                // all three putString calls.
                Weather_Location = dataMap.getString("Weather_Location_Wear");

                // Each branch uses its own action string, so a receiver learns which group changed
                // from the action alone.
                Intent intent3 = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService2");
                intent3.putExtra("UpdateActivator", "True");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent3);

                // The location ends up in three places: "locationwear" in "settings",
                // "location_wear" in "mypref", and "location" in "settings" through getLocation.
                SharedPreferences sharedpreferences = getSharedPreferences("settings",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("locationwear", Weather_Location);
                editor.apply();

                SharedPreferences.Editor editor1 = sharedpreferencesSettings.edit();
                editor1.putString("location_wear", Weather_Location);
                editor1.apply();
                getLocation();
                // apply updates the in-memory preferences at once, so the new location values are
                // already in memory when the service is started.
                startService(new Intent(this, WeatherUpdateService.class));

            } catch (Exception e){}
        } else{
            super.onMessageReceived(messageEvent);
        }
        if (messageEvent.getPath().equals("/message_path_open")) {
            try {
                // The decoded DataMap is discarded; decoding only decides whether the activity is
                // launched, since a failure throws into the empty catch.
                DataMap.fromByteArray(messageEvent.getData());
                    Intent startIntent = new Intent(this,Newconfig.class);
                    // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startIntent);

            } catch (Exception e){}
        } else{
            super.onMessageReceived(messageEvent);
        }
    }
    /**
     * Writes the current Weather_Location field under "location" in "settings", so it depends on
     * the "/message_path2" branch having set that field first.
     */
    public void getLocation() {
        SharedPreferences sharedpreferences = getSharedPreferences("settings",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("location", Weather_Location);
        editor.apply();
    }
}
