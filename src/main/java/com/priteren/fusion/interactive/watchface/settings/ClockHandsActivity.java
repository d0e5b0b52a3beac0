/*
 * Wear settings screen that lists three clock-hand styles and saves the chosen one. The list index
 * is the stored value: 0 is "Clock Hands 1", 1 "Clock Hands 2", 2 "Clock Hands 3". onCreate
 * scrolls to the saved index. onClick saves the tapped index under "clockhandswitcher" and calls
 * fire1. fire1 rereads the other thirteen settings from the "settings" file, broadcasts an update
 * intent and starts a SendThread. That thread sends the fourteen values as one DataMap to every
 * connected node on "/message_path1".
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

public class ClockHandsActivity extends Activity implements WearableListView.ClickListener{

    /**
     * Rows in display order; the position tapped is the value saved, so added styles must go at
     * the end.
     */
    private List<ListViewItem> viewItemList = new ArrayList<ListViewItem>();
    int Right_Complication;
    int Bottom_Complication;
    int Left_Complication;
    int Top_Complication;
    int Background_texture;
    /**
     * Set by onClick; the other fields are filled by fire1 from preferences just before sending.
     */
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
     * Same path the other settings screens use, so the receiver handles all of them with one
     * listener.
     */
    String datapath1 = "/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_hands_activity);

        WearableListView view = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.clock_hands_icon, "Clock Hands 1"));
        viewItemList.add(new ListViewItem(R.drawable.clock_hands_icon, "Clock Hands 2"));
        viewItemList.add(new ListViewItem(R.drawable.clock_hands_icon, "Clock Hands 3"));

        SharedPreferences preferences5 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A never-saved setting defaults to 0, the first hand style.
        Clock_Hand_Switcher = preferences5.getInt("clockhandswitcher",0);

        view.scrollToPosition(this.Clock_Hand_Switcher);

        view.setAdapter(new ListViewAdapter(ClockHandsActivity.this, viewItemList));
        view.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Position p stores value p and closes the screen; finish() only schedules the close, so
        // saving and sending below still run. Any other position keeps the loaded value and leaves
        // the screen open.
        int position = viewHolder.getLayoutPosition();
        if (position == 0){
            Clock_Hand_Switcher = 0;
            finish();
        }else if (position == 1){
            Clock_Hand_Switcher = 1;
            finish();
        }else if (position == 2){
            Clock_Hand_Switcher = 2;
            finish();
        }

        // Saved with apply(), which updates the in-memory preferences at once.
        SharedPreferences preferences1 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences1.edit();
        editor1.putInt("clockhandswitcher", Clock_Hand_Switcher);
        editor1.apply();
        fire1();
    }

    @Override
    public void onTopEmptyRegionClick() {

    }
    /**
     * Here the texture is reread from "Background_switcher" (default 1) while the hand style comes
     * from the field. For example, after tapping row 2 the map carries Clock_Hand_Switcher_Wear 2
     * along with the saved values of all the other settings.
     */
    private void fire1(){
        DataMap config1 = new DataMap();
        SharedPreferences preferences14 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        Bottom_Complication = preferences14.getInt("Bottom_Complication", 2);
        Right_Complication = preferences14.getInt("Right_Complication",8);
        Top_Complication = preferences14.getInt("Top_Complication", 1);
        Left_Complication = preferences14.getInt("Left_Complication", 5);
        Background_texture = preferences14.getInt("Background_switcher", 1);
        Weather_Unit = preferences14.getInt("TempSwitch",0);
        Weather_Provider = preferences14.getInt("weatherprovider", 0);
        Hourly_sound_switch = preferences14.getInt("hourly_sound_switch", 0);
        Hourly_vibration_switch = preferences14.getInt("hourly_vibration_switch", 0);
        Touch_sound_switch = preferences14.getInt("touch_sound_switch", 0);
        Touch_vibration_switch = preferences14.getInt("touch_vibration_switch", 0);
        Screen_Time = preferences14.getInt("Screentime_switcher", 0);
        Distance_Switcher = preferences14.getInt("distanceswitcher", 0);
        // The action string must match the receiver's filter; the broadcast stays inside this
        // app's process.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        config1.putInt("Bottom_Complication_Wear", Bottom_Complication);
        config1.putInt("Right_Complication_Wear", Right_Complication);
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
        // Sending runs on its own thread because SendThread blocks while waiting on Tasks.
        new SendThread(this.datapath1, config1).start();
    }

    class SendThread extends Thread {
        String path;
        DataMap config = new DataMap();

        //constructor
        SendThread(String p, DataMap conf) {
            this.path = p;
            this.config = conf;
        }

        /**
         * Gets the connected nodes, then sends the same bytes to each node in turn. A failed send
         * is logged and the loop goes on; if no node is connected, nothing is sent.
         */
        public void run() {
            //retrieve the nodes
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();

            try {
                // Block on a task and get the result synchronously
                List<Node> nodes = Tasks.await(nodeListTask);

                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =

                                //This is the method where the config data is sent

                                Wearable.getMessageClient(ClockHandsActivity.this)
                                        .sendMessage(node.getId(), this.path,
                                                this.config.toByteArray());
                        // Blocks until this node's send finishes before trying the next node.
                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {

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
