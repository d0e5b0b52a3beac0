/*
 * Lets the user choose what the top complication slot shows, using the same eleven rows as the
 * other slot pickers, and saves the row index under "Top_Complication". onCreate loads and scrolls
 * to the saved choice. A tap stores the new index, persists it and calls fire1, which rereads
 * every other setting from the "settings" preferences. fire1 then fires a local update broadcast
 * and hands a DataMap of all values to SendThread. That thread sends the map on "/message_path1"
 * to each connected node without blocking the UI thread.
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
 * Receives row taps directly through the ClickListener interface it implements.
 */
public class Complication_Top_Activity extends Activity implements WearableListView.ClickListener {
    /**
     * Selected top-slot row index, 0 to 10. fire1 sends it straight from this field, so it must be
     * set before fire1 runs.
     */
    int Top_Complication;
    /**
     * Scratch copies that fire1 refills from preferences each time it packs the outgoing map.
     */
    int Bottom_Complication;
    int Left_Complication;
    int Right_Complication;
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
     * The index of each row in this list is the value stored for that choice.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Message path shared by every send from this screen.
     */
    String datapath1 = "/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates a layout resource different from the right-slot picker's, though both look up
        // the list under the same view id.
        setContentView(R.layout.complication_list_activity);

        WearableListView wearableListView =
                (WearableListView) findViewById(R.id.wearable_list_view);

        // Rows 0 (Empty) through 10 (Sunset). Inserting or reordering rows would change what
        // already-saved numbers mean.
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
        // With no saved value, the default 1 selects the second row, Weather.
        Top_Complication = settings.getInt("Top_Complication", 1);

        // Positions the list on the stored choice when the screen opens.
        wearableListView.scrollToPosition(Top_Complication);
        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {

        // The tapped row's layout position equals its index in viewItemList, since the adapter is
        // given that list in order.
        int position = viewHolder.getLayoutPosition();

        // finish() does not return from this method, so after any branch the code below still
        // saves and sends. An unexpected position outside 0..10 leaves Top_Complication unchanged
        // and the screen open, and that unchanged value is saved and sent.
        if (position == 0) {
            Top_Complication = 0;
            finish();
        } else if (position == 1) {
            Top_Complication = 1;
            finish();
        } else if (position == 2) {
            Top_Complication = 2;
            finish();
        } else if (position == 3) {
            Top_Complication = 3;
            finish();
        } else if (position == 4) {
            Top_Complication = 4;
            finish();
        } else if (position == 5) {
            Top_Complication = 5;
            finish();
        } else if (position == 6) {
            Top_Complication = 6;
            finish();
        } else if (position == 7) {
            Top_Complication = 7;
            finish();
        } else if (position == 8) {
            Top_Complication = 8;
            finish();
        } else if (position == 9) {
            Top_Complication = 9;
            finish();
        } else if (position == 10) {
            Top_Complication = 10;
            finish();
        }

        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt("Top_Complication", Top_Complication);
        // apply() makes the new value visible in memory immediately and persists it
        // asynchronously.
        editor.apply();
        // Called only after the write, so what goes out reflects the tap.
        fire1();

    }

    /**
     * Touches above the list have no effect.
     */
    @Override
    public void onTopEmptyRegionClick() {

    }

    /**
     * Packs every setting, not just the top slot. The other slots and switches come from
     * preferences with fixed defaults (bottom 2, left 5, right 8, background 1, others 0); the top
     * slot comes from the field.
     */
    private void fire1() {
        DataMap config = new DataMap();
        SharedPreferences settings = this.getSharedPreferences("settings", Context.MODE_PRIVATE);

        Bottom_Complication = settings.getInt("Bottom_Complication", 2);
        Left_Complication = settings.getInt("Left_Complication", 5);
        Right_Complication = settings.getInt("Right_Complication", 8);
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

        // The in-app broadcast contains only the extra UpdateActivator = "True" and no setting
        // values.
        Intent in = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        in.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(in);

        // Outgoing keys end in _Wear and do not match the preference names they were read from;
        // for example, Screentime_switcher is sent as Screen_Time_Switcher_Wear.
        config.putInt("Bottom_Complication_Wear", Bottom_Complication);
        config.putInt("Right_Complication_Wear", Right_Complication);
        config.putInt("Left_Complication_Wear", Left_Complication);
        config.putInt("Top_Complication_Wear", Top_Complication);
        config.putInt("Background_texture_Wear", Background_texture);
        config.putInt("Clock_Hand_Switcher_Wear", Clock_Hand_Switcher);
        config.putInt("Weather_Unit_Switcher_Wear", Weather_Unit);
        config.putInt("Weather_Provider_Switcher_Wear", Weather_Provider);
        config.putInt("Weather_Provider_Switcher_Wear", Weather_Provider);
        config.putInt("Hourly_Sound_Switcher_Wear", Hourly_sound_switch);
        config.putInt("Hourly_Vibration_Switcher_Wear", Hourly_vibration_switch);
        config.putInt("Touch_Sound_Switcher_Wear", Touch_sound_switch);
        config.putInt("Touch_Vibration_Switcher_Wear", Touch_vibration_switch);
        config.putInt("Screen_Time_Switcher_Wear", Screen_Time);
        config.putInt("Distance_Switcher_Wear", Distance_Switcher);

        // Each tap starts its own thread, because the blocking awaits inside it cannot run on the
        // UI thread.
        SendThread sendThread1 = new SendThread(datapath1, config);
        sendThread1.start();

    }


    /**
     * Worker that sends a single path and map to all connected nodes and then finishes.
     */
    class SendThread extends Thread {
        String path;
        /**
         * Replaced by the constructor argument before run uses it.
         */
        DataMap config = new DataMap();

        SendThread(String p, DataMap configuration) {
            path = p;
            config = configuration;

        }

        @Override
        public void run() {
            // Nodes are looked up through the application context, while messages go through the
            // activity's MessageClient.
            com.google.android.gms.wearable.NodeClient nodeClient = Wearable.getNodeClient(getApplicationContext());
            // Retrieve the connected devices

            try {
                Task<List<Node>> connectedNodes = nodeClient.getConnectedNodes();
                // Waits for the node list; with no connected nodes the loop body never runs.
                List<Node> nodes = Tasks.await(connectedNodes);
                for (Node node : nodes) {
                    try {
                        // Each node gets the map as bytes. Its own try block means a failed send
                        // is logged and the remaining nodes are still tried.
                        Task<Integer> sendMessageTask = Wearable.getMessageClient(Complication_Top_Activity.this).sendMessage(node.getId(), path, config.toByteArray());
                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());
                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }

            } catch (ExecutionException exception) {
                // Fetching the node list failed, so nothing is sent.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {
                // Covers interruption while awaiting the node list; interruption during a send
                // falls to the per-node catch.
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }

}
