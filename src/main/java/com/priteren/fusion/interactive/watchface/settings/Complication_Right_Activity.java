/*
 * Lets the user choose what the right complication slot shows from an eleven-row list, and saves
 * the tapped row index under the "Right_Complication" preference. onCreate builds the rows and
 * scrolls to the saved choice. onClick records the tap, writes it and calls fire1, which reads the
 * other thirteen settings from the same "settings" preferences, sends a local broadcast and packs
 * all fourteen values into a DataMap. SendThread then delivers that map off the main thread, as a
 * message on "/message_path1", to every connected node.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.view.WearableListView;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.priteren.fusion.interactive.watchface.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import static android.content.ContentValues.TAG;

/**
 * The activity is its own click listener, so taps on any row arrive at onClick below.
 */
public class Complication_Right_Activity extends Activity implements WearableListView.ClickListener {

    /**
     * Holds the chosen row index, 0 to 10. onCreate loads it, onClick replaces it, and fire1 sends
     * the field as it stands without reading it back from preferences.
     */
    int Right_Complication;
    /**
     * This field and the ones after it are overwritten from preferences on every fire1 call, so
     * they carry nothing from one call to the next.
     */
    int Bottom_Complication;
    int Left_Complication;
    int Top_Complication;
    int Background_texture;
    int Clock_Hand_Switcher;
    int Weather_Unit;
    int Weather_Provider;
    int Hourly_sound_switch;
    int Hourly_vibration_switch;
    int Touch_sound_switch;
    int Touch_vibration_switch;
    int Screen_Time;
    int Distance_Switcher;

    /**
     * A row's position in this list is the number saved for that choice.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Path attached to every message this activity sends.
     */
    String datapath1 = "/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complication_right_list_activity);

        WearableListView wearableListView =
                (WearableListView) findViewById(R.id.wearable_list_view);

        // Eleven rows, indices 0 (Empty) to 10 (Sunset). onClick stores these indices, so
        // reordering or inserting rows changes the meaning of values already saved.
        viewItemList.add(new ListViewItem(R.drawable.disable_icon, "Empty"));
        viewItemList.add(new ListViewItem(R.drawable.weather_icon, "Weather"));
        viewItemList.add(new ListViewItem(R.drawable.watch_battery_icon, "Watch Battery"));
        viewItemList.add(new ListViewItem(R.drawable.phone_battery_icon, "Phone Battery"));
        viewItemList.add(new ListViewItem(R.drawable.digital_clock_icon, "Digital Clock"));
        viewItemList.add(new ListViewItem(R.drawable.fit_steps_iocn, "Fit Steps"));
        viewItemList.add(new ListViewItem(R.drawable.distnace_cover_icon, "Distance Cover"));
        viewItemList.add(new ListViewItem(R.drawable.calorie_burn_icon1, "Calories Burn"));
        viewItemList.add(new ListViewItem(R.drawable.date_icon, "Date"));
        viewItemList.add(new ListViewItem(R.drawable.sunrise_com_icon, "Sunrise"));
        viewItemList.add(new ListViewItem(R.drawable.sunset_com_icon, "Sunset"));

        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Defaults to 8, the ninth row (Date), when nothing has been saved yet.
        Right_Complication = settings.getInt("Right_Complication", 8);

        // Brings the saved choice into view when the list opens.
        wearableListView.scrollToPosition(Right_Complication);
        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {

        // The layout position equals the row's index in viewItemList, because the adapter is given
        // that list in order.
        int position = viewHolder.getLayoutPosition();

        // Each branch stores the position and calls finish(). finish() only schedules closing, so
        // execution continues below and the choice is still saved and sent. A position outside
        // 0..10 matches no branch: it leaves the field at its loaded value and keeps the activity
        // open, yet that value is still written and sent.
        if (position == 0) {
            Right_Complication = 0;
            finish();
        } else if (position == 1) {
            Right_Complication = 1;
            finish();
        } else if (position == 2) {
            Right_Complication = 2;
            finish();
        } else if (position == 3) {
            Right_Complication = 3;
            finish();
        } else if (position == 4) {
            Right_Complication = 4;
            finish();
        } else if (position == 5) {
            Right_Complication = 5;
            finish();
        } else if (position == 6) {
            Right_Complication = 6;
            finish();
        } else if (position == 7) {
            Right_Complication = 7;
            finish();
        } else if (position == 8) {
            Right_Complication = 8;
            finish();
        } else if (position == 9) {
            Right_Complication = 9;
            finish();
        } else if (position == 10) {
            Right_Complication = 10;
            finish();
        }

        SharedPreferences settings = this.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the tap does not wait on storage.
        editor.putInt("Right_Complication", Right_Complication);
        editor.apply();
        // Runs after saving, so the broadcast and the outgoing map follow the new choice.
        fire1();

    }

    /**
     * Taps above the list are ignored.
     */
    @Override
    public void onTopEmptyRegionClick() {

    }

    /**
     * Builds a full snapshot rather than just the changed slot. Each other setting is read with
     * its own default (bottom 2, left 5, top 1, background 1, the rest 0), while the right slot
     * comes from the field set in onClick.
     */
    private void fire1(){
        DataMap config = new DataMap();
        SharedPreferences settings = this.getSharedPreferences("settings", Context.MODE_PRIVATE);

        Bottom_Complication = settings.getInt("Bottom_Complication", 2);
        Left_Complication = settings.getInt("Left_Complication", 5);
        Top_Complication = settings.getInt("Top_Complication", 1);
        Background_texture = settings.getInt("Background_switcher", 1);
        Clock_Hand_Switcher = settings.getInt("clockhandswitcher", 0);
        Weather_Unit = settings.getInt("TempSwitch", 0);
        Weather_Provider = settings.getInt("weatherprovider", 0);
        Hourly_sound_switch = settings.getInt("hourly_sound_switch", 0);
        Hourly_vibration_switch = settings.getInt("hourly_vibration_switch", 0);
        Touch_sound_switch = settings.getInt("touch_sound_switch", 0);
        Touch_vibration_switch = settings.getInt("touch_vibration_switch", 0);
        Screen_Time = settings.getInt("Screentime_switcher", 0);
        Distance_Switcher = settings.getInt("distanceswitcher", 0);

        // The local broadcast stays inside this app's process and carries no setting values, only
        // the UpdateActivator extra holding the string "True".
        Intent in = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        in.putExtra("UpdateActivator","True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(in);

        // Each value goes under a key ending in _Wear, which differs from the preference key it
        // was read from; for example, TempSwitch becomes Weather_Unit_Switcher_Wear.
        config.putInt("Bottom_Complication_Wear", Bottom_Complication);
        config.putInt("Right_Complication_Wear", Right_Complication);
        config.putInt("Left_Complication_Wear", Left_Complication);
        config.putInt("Top_Complication_Wear", Top_Complication);
        config.putInt("Background_texture_Wear", Background_texture);
        config.putInt("Clock_Hand_Switcher_Wear", Clock_Hand_Switcher);
        config.putInt("Weather_Unit_Switcher_Wear", Weather_Unit);
        config.putInt("Weather_Provider_Switcher_Wear", Weather_Provider);
        config.putInt("Hourly_Sound_Switcher_Wear", Hourly_sound_switch);
        config.putInt("Hourly_Vibration_Switcher_Wear", Hourly_vibration_switch);
        config.putInt("Touch_Sound_Switcher_Wear", Touch_sound_switch);
        config.putInt("Touch_Vibration_Switcher_Wear", Touch_vibration_switch);
        config.putInt("Screen_Time_Switcher_Wear", Screen_Time);
        config.putInt("Distance_Switcher_Wear", Distance_Switcher);

        // Starts a new thread on every tap, because SendThread blocks on Tasks.await, which must
        // not be called on the main thread.
        SendThread sendThread1 = new SendThread(datapath1, config);
        sendThread1.start();

    }


    /**
     * Sends one path and one DataMap to all connected nodes a single time, then ends.
     */
    class SendThread extends Thread {
        String path;
        /**
         * The constructor replaces this initial empty map.
         */
        DataMap config = new DataMap();

        SendThread(String p, DataMap configuration) {
            path = p;
            config = configuration;

        }

        @Override
        public void run() {
            // Node lookup uses the application context, while the message client below is taken
            // from the enclosing activity.
            com.google.android.gms.wearable.NodeClient nodeClient = Wearable.getNodeClient(getApplicationContext());
            // Retrieve the connected devices

            try {
                Task<List<Node>> connectedNodes = nodeClient.getConnectedNodes();
                // Blocks until the list of connected nodes is known. An empty list sends nothing
                // and logs nothing.
                List<Node> nodes = Tasks.await(connectedNodes);
                for (Node node : nodes) {
                    try {
                        // The map is serialised with toByteArray for each node. Each send is
                        // awaited inside its own try, so a failure on one node is logged and the
                        // loop moves on to the next.
                        Task<Integer> sendMessageTask = Wearable.getMessageClient(Complication_Right_Activity.this).sendMessage(node.getId(), path, config.toByteArray());
                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());
                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }

            } catch (ExecutionException exception) {
                // Reached when fetching the node list fails, in which case no message is sent.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {
                // Catches interruption while waiting for the node list; an interruption during a
                // single send is caught by the inner handler instead.
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
}
