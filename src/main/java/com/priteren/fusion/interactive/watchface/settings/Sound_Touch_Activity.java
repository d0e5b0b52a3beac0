/*
 * Lets the user switch the touch sound option on or off, saves the choice, and broadcasts the
 * complete settings set to connected devices. onCreate loads the saved value and scrolls the
 * two-row list to it. onClick stores the new value in the "settings" preferences and calls fire1,
 * which reloads the other stored values, fires a local broadcast and fills a DataMap with fourteen
 * values. SendThread sends that DataMap as a message on "/message_path1" to every connected node.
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

public class Sound_Touch_Activity extends Activity implements WearableListView.ClickListener{

    /**
     * Row 0 is "Enable", row 1 is "Disable".
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Path attached to every message sent from this screen.
     */
    String datapath1 = "/message_path1";
    /**
     * Preference mirrors refilled by fire1 before each send; Touch_sound_switch is the exception
     * and keeps the value picked in onClick.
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
        setContentView(R.layout.sound_touch_list_activity);
        WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.enable_icon,"Enable"));
        viewItemList.add(new ListViewItem(R.drawable.disable_icon,"Disable"));

        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        // With nothing saved, 0 is used, which selects the "Enable" row.
        Touch_sound_switch = sp.getInt("touch_sound_switch", 0);

        // Saved value is used as the row index, so 1 scrolls to "Disable".
        wearableListView.scrollToPosition(Touch_sound_switch);
        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Tapped row index becomes the stored value: "Enable" gives 0, "Disable" gives 1.
        int Position = viewHolder.getLayoutPosition();
        if(Position == 0){
            Touch_sound_switch = 0;
            // finish() does not return from onClick; saving and sending below still happen.
            finish();
        } else if(Position == 1){
            Touch_sound_switch = 1;
            finish();
        }

        // For a position other than 0 or 1 the value loaded in onCreate is saved again as is.
        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("touch_sound_switch", Touch_sound_switch);
        // apply changes the in-memory copy immediately and persists it asynchronously.
        editor.apply();

        fire1();
    }

    @Override
    public void onTopEmptyRegionClick() {

    }

    /**
     * Gathers all stored settings plus the new touch sound value into one payload and starts a
     * background send.
     */
    private void fire1() {
        DataMap config = new DataMap();

        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        // Fallback values are used for missing keys; with empty preferences Right_Complication
        // becomes 8 and Left_Complication 5.
        Bottom_Complication  = sp.getInt("Bottom_Complication", 2);
        Right_Complication  = sp.getInt("Right_Complication", 8);
        Top_Complication  = sp.getInt("Top_Complication", 1);
        Left_Complication  = sp.getInt("Left_Complication", 5);
        Background_texture  = sp.getInt("Background_switcher", 1);
        Clock_Hand_Switcher = sp.getInt("clockhandswitcher", 0);
        Weather_Unit = sp.getInt("TempSwitch", 0);
        Weather_Provider = sp.getInt("weatherprovider", 0);
        Hourly_sound_switch = sp.getInt("hourly_sound_switch", 0);
        Hourly_vibration_switch = sp.getInt("hourly_vibration_switch", 0);
        // touch_sound_switch is deliberately skipped so the payload carries the value just set in
        // onClick.
        Touch_vibration_switch = sp.getInt("touch_vibration_switch", 0);
        Screen_Time = sp.getInt("Screentime_switcher", 0);
        Distance_Switcher = sp.getInt("distanceswitcher", 0);

        // Only receivers in this process registered for this exact action string see the
        // broadcast.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(Sound_Touch_Activity.this).sendBroadcast(intent);

        // Payload keys carry a "_Wear" suffix and differ from the preference keys read above.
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



        // Blocking Tasks.await calls in run() need a non-main thread, hence the new thread.
        new Sound_Touch_Activity.SendThread(datapath1, config).start();
    }

    /**
     * One-shot sender holding the path and payload; the constructor swaps the initial empty
     * DataMap for the given one.
     */
    class SendThread extends Thread { String path; DataMap config = new DataMap();

        // Constructor to send a message to the data layer
        SendThread(String p, DataMap message) {
            path = p;
            config = message;
        }

        public void run() {
            // Requests the list of nodes currently connected through the Wearable API.
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                List<Node> nodes = Tasks.await(nodeListTask);

                // Same payload bytes go to each node; with no connected nodes the loop does
                // nothing.
                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(Sound_Touch_Activity.this).sendMessage(node.getId(), path, config.toByteArray());
                        // Block on a task and get the result synchronously (because this is on a background
                        // thread).
                        Integer result = Tasks.await(sendMessageTask);

                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        // Per-node errors are logged and do not stop delivery to the remaining
                        // nodes.
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }
            } catch (ExecutionException exception) {
                // If the node lookup fails, no message is sent at all.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
}
