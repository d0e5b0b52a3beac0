/*
 * Shows an Enable/Disable list for the touch-vibration setting, starting at the row that matches
 * the stored value. A tap saves the row index under "touch_vibration_switch". fire1 then reloads
 * the remaining settings from the "settings" preferences and sends a local broadcast. It builds a
 * fifteen-key DataMap that SendThread delivers to each connected Wear node on a background thread.
 * The payload keys and path match Vibration_Hourly_Activity's, so both screens send the same full
 * snapshot shape.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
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

public class Vibration_Touch_Activity extends Activity implements WearableListView.ClickListener {

    private List<ListViewItem> viewItemList = new ArrayList<>();

    /**
     * Values for the full DataMap; only Touch_vibration_switch is set by the list, and fire1
     * reloads the other fields from preferences on each send.
     */
    int Bottom_Complication;
    int Right_Complication;
    int Top_Complication;
    int Left_Complication;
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
     * Same path as the hourly-vibration screen, so a receiver cannot tell which of the two screens
     * sent a message.
     */
    String datapath1 = "/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vibration_touch_list_activity);
        WearableListView listView =
                (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.enable_icon, "Enable"));
        viewItemList.add(new ListViewItem(R.drawable.disable_icon, "Disable"));

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        // A stored 0 or 1 is used directly as the row index, so 1 opens the list on "Disable", and
        // an unset key gives 0 and opens it on "Enable".
        Touch_vibration_switch = settings.getInt("touch_vibration_switch", 0);
        listView.scrollToPosition(Touch_vibration_switch);

        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }

    public void onClick(WearableListView.ViewHolder v) {
        // After finish() the method continues, so the value is always saved and sent. Any row
        // other than 0 or 1 keeps the onCreate value.
        int layoutPosition = v.getLayoutPosition();

        if (layoutPosition == 0) {
            Touch_vibration_switch = 0;
            finish();
        }

        if (layoutPosition == 1) {
            Touch_vibration_switch = 1;
            finish();
        }

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Because apply() updates the in-memory preferences immediately, fire1 below reads the
        // saved state without waiting for the disk.
        editor.putInt("touch_vibration_switch", Touch_vibration_switch);
        editor.apply();

        fire1();
    }

    public void onTopEmptyRegionClick() {
    }

    /**
     * Touch_vibration_switch is not reloaded below; the DataMap uses the value onClick just
     * assigned.
     */
    private void fire1() {

        final DataMap config1 = new DataMap();

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        // Fallback values apply only for keys never stored; for example, the right complication
        // slot defaults to 8.
        Bottom_Complication = settings.getInt("Bottom_Complication", 2);
        Right_Complication = settings.getInt("Right_Complication", 8);
        Top_Complication = settings.getInt("Top_Complication", 1);
        Left_Complication = settings.getInt("Left_Complication", 5);
        Background_texture = settings.getInt("Background_switcher", 1);
        Clock_Hand_Switcher = settings.getInt("clockhandswitcher",0);
        Weather_Unit = settings.getInt("TempSwitch",0);
        Weather_Provider = settings.getInt("weatherprovider",0);
        Hourly_vibration_switch = settings.getInt("hourly_vibration_switch",0);
        Touch_sound_switch = settings.getInt("touch_sound_switch",0);
        Hourly_sound_switch = settings.getInt("hourly_sound_switch",0);
        Screen_Time = settings.getInt("Screentime_switcher", 0);
        Distance_Switcher = settings.getInt("distanceswitcher",0);

        Intent messageIntent = new Intent();
        // Only receivers registered in this app for this action get the broadcast; the action is
        // the same as on the hourly-vibration screen.
        messageIntent.setAction("com.example.digitalswag.watchface.AnalogWatchFaceService");
        messageIntent.putExtra("UpdateActivator","True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent);

        // The put order does not matter, because the DataMap is keyed by name; what must stay
        // stable is the key spelling, including the "_Wear" suffix.
        config1.putInt("Bottom_Complication_Wear", Bottom_Complication);
        config1.putInt("Right_Complication_Wear",Right_Complication);
        config1.putInt("Left_Complication_Wear", Left_Complication);
        config1.putInt("Top_Complication_Wear", Top_Complication);

        config1.putInt("Background_texture_Wear", Background_texture);
        config1.putInt("Clock_Hand_Switcher_Wear", Clock_Hand_Switcher);

        config1.putInt("Weather_Unit_Switcher_Wear", Weather_Unit);
        config1.putInt("Weather_Provider_Switcher_Wear", Weather_Provider);

        config1.putInt("Hourly_Sound_Switcher_Wear", Hourly_sound_switch);
        config1.putInt("Hourly_Vibration_Switcher_Wear", Hourly_vibration_switch);
        config1.putInt("Touch_Sound_Switcher_Wear", Touch_sound_switch);
        config1.putInt("Touch_Vibration_Switcher_Wear", Touch_vibration_switch);

        config1.putInt("Screen_Time_Switcher_Wear", Screen_Time);
        config1.putInt("Distance_Switcher_Wear", Distance_Switcher);

        // A thread is started for each tap, because SendThread blocks on both the node lookup and
        // each send.
        new SendThread(datapath1, config1).start();
    }

    /**
     * Inner thread that uses the activity as Context; the config is serialized with toByteArray
     * separately for each node.
     */
    class SendThread extends Thread {
        String path;
        DataMap config = new DataMap();

        SendThread(String p, DataMap c) {
            path = p;
            config = c;
        }

        public void run() {
            // Retrieve the connected devices
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();

            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                List<Node> nodes = Tasks.await(nodeListTask);

                // If no node is connected, the loop does nothing and nothing is logged.
                for (Node node : nodes) {

                    // A failure for one node, including an interrupt during its await, is logged
                    // here, and the loop continues with the next node.
                    try {
                        Task<Integer> sendMessageTask = Wearable.getMessageClient(Vibration_Touch_Activity.this).sendMessage(node.getId(), path, config.toByteArray());
                        // Block on a task and get the result synchronously (because this is on a background
                        // thread).
                        Integer result = Tasks.await(sendMessageTask);

                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }

            } catch (ExecutionException exception) {
                // Reached only when the node lookup fails; in that case no message is sent.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                // Only the node-list await can throw the interrupt caught here.
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
}
