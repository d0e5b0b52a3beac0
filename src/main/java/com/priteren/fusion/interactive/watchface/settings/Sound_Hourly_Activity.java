/*
 * Lets the user turn the hourly sound option on or off, saves the choice, then pushes the full set
 * of stored settings to connected devices. onCreate reads the stored value and scrolls the two-row
 * list to it. onClick writes the chosen value into the "settings" preferences and calls fire1,
 * which reloads the other stored values, sends a local broadcast and packs fourteen values into a
 * DataMap. SendThread then delivers that DataMap as a message on "/message_path1" to each
 * connected node.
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

public class Sound_Hourly_Activity extends Activity implements WearableListView.ClickListener{

    /**
     * Two rows: position 0 is "Enable", position 1 is "Disable".
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Message path every SendThread started here uses.
     */
    String datapath1 = "/message_path1";
    /**
     * These fields mirror stored preferences; fire1 refills them before each send, except
     * Hourly_sound_switch, which keeps the value chosen in onClick.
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



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_hourly_list_activity);
        WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.enable_icon,"Enable"));
        viewItemList.add(new ListViewItem(R.drawable.disable_icon,"Disable"));


        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        // Default 0 means a fresh install starts on the "Enable" row.
        Hourly_sound_switch = sp.getInt("hourly_sound_switch", 0);

        // The stored value doubles as a row index, so a stored 1 scrolls the list to "Disable".
        wearableListView.scrollToPosition(Hourly_sound_switch);
        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // The row index is stored directly: tapping "Disable" gives 1 and stores 1.
        int Position = viewHolder.getLayoutPosition();
        if(Position == 0){
            Hourly_sound_switch = 0;
            // finish() only schedules the close; the rest of onClick still runs, so the choice is
            // still saved and sent.
            finish();
        } else if(Position == 1){
            Hourly_sound_switch = 1;
            finish();
        }

        // If the position were neither 0 nor 1, the value loaded in onCreate would be written back
        // unchanged.
        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("hourly_sound_switch", Hourly_sound_switch);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        fire1();


    }

    @Override
    public void onTopEmptyRegionClick() {

    }

    /**
     * Builds the full payload from stored preferences plus the newly chosen hourly sound value,
     * then hands it to a background sender.
     */
    private void fire1() {
        DataMap config = new DataMap();

        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        // Defaults apply when a key was never stored; for example, with no saved settings the
        // payload carries Bottom 2, Right 8, Top 1, Left 5 and Background 1.
        Bottom_Complication  = sp.getInt("Bottom_Complication", 2);
        Right_Complication  = sp.getInt("Right_Complication", 8);
        Top_Complication  = sp.getInt("Top_Complication", 1);
        Left_Complication  = sp.getInt("Left_Complication", 5);
        Background_texture  = sp.getInt("Background_switcher", 1);
        Clock_Hand_Switcher = sp.getInt("clockhandswitcher", 0);
        Weather_Unit = sp.getInt("TempSwitch", 0);
        Weather_Provider = sp.getInt("weatherprovider", 0);
        // hourly_sound_switch is not read back here; the payload uses the field set in onClick.
        Hourly_vibration_switch = sp.getInt("hourly_vibration_switch", 0);
        Touch_sound_switch = sp.getInt("touch_sound_switch", 0);
        Touch_vibration_switch = sp.getInt("touch_vibration_switch", 0);
        Screen_Time = sp.getInt("Screentime_switcher", 0);
        Distance_Switcher = sp.getInt("distanceswitcher", 0);

        // Local broadcast reaches only receivers inside this app process registered for this
        // action string.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(Sound_Hourly_Activity.this).sendBroadcast(intent);

        // Receivers must read these "_Wear" keys, not the preference key names used above.
        config.putInt("Bottom_Complication_Wear", Bottom_Complication );
        config.putInt("Right_Complication_Wear", Right_Complication );
        config.putInt("Left_Complication_Wear", Left_Complication );
        config.putInt("Top_Complication_Wear", Top_Complication );
        config.putInt("Background_texture_Wear", Background_texture );
        config.putInt("Clock_Hand_Switcher_Wear",Clock_Hand_Switcher);
        config.putInt("Weather_Unit_Switcher_Wear", Weather_Unit);
        config.putInt("Weather_Provider_Switcher_Wear", Weather_Provider);
        config.putInt("Hourly_Sound_Switcher_Wear", Hourly_sound_switch);
        config.putInt("Hourly_Vibration_Switcher_Wear", Hourly_vibration_switch);
        config.putInt("Touch_Sound_Switcher_Wear", Touch_sound_switch);
        config.putInt("Touch_Vibration_Switcher_Wear", Touch_vibration_switch);
        config.putInt("Screen_Time_Switcher_Wear", Screen_Time);
        config.putInt("Distance_Switcher_Wear", Distance_Switcher);



        // Sending runs on its own thread because run() blocks on Tasks.await, which must not be
        // called on the main thread.
        new Sound_Hourly_Activity.SendThread(datapath1, config).start();
    }

    /**
     * Holds the message path and payload for one send; the constructor replaces the default
     * DataMap with the caller's.
     */
    class SendThread extends Thread { String path; DataMap config = new DataMap();

        // Constructor to send a message to the data layer
        SendThread(String p, DataMap message) {
            path = p;
            config = message;
        }

        public void run() {
            // Asks the Wearable node client for every currently connected node.
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                List<Node> nodes = Tasks.await(nodeListTask);

                // Every node receives the same serialized bytes; an empty node list means nothing
                // is sent.
                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(Sound_Hourly_Activity.this).sendMessage(node.getId(), path, config.toByteArray());
                        // Block on a task and get the result synchronously (because this is on a background
                        // thread).
                        Integer result = Tasks.await(sendMessageTask);

                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        // A failure for one node is logged and the loop moves on to the next node.
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }
            } catch (ExecutionException exception) {
                // Failure to get the node list ends the thread without sending anything.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
}
