/*
 * Wear settings screen that lists sixteen background textures and saves the chosen one. The list
 * index is the stored value: 0 is "None", 1 "Check Texture" and so on up to 15 "Metal Mesh
 * Texture". onCreate loads the saved index and scrolls to it. onClick saves the tapped index under
 * "Background_switcher" and calls fire1. fire1 rereads the other thirteen settings from the
 * "settings" file, sends a local broadcast and starts a SendThread. The thread sends all fourteen
 * values as one DataMap to every connected node on "/message_path1", off the UI thread because it
 * blocks while waiting.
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

public class BackgroundTextureActivity extends Activity implements WearableListView.ClickListener{

    /**
     * Rows in display order; a row's position is the value saved, so new textures must be appended
     * at the end to keep old saved values pointing at the same texture.
     */
    private List<ListViewItem> viewItemList = new ArrayList<ListViewItem>();
    /**
     * Fields filled by fire1 from preferences just before sending; Background_texture alone is set
     * by onClick instead.
     */
    int Right_Complication;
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
     * Path for every settings message; the receiving node must listen on this exact path.
     */
    String datapath1 = "/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg_texture_activity);

        WearableListView view = (WearableListView) findViewById(R.id.wearable_list_view);
        viewItemList.add(new ListViewItem(R.drawable.disable_icon, "None"));
        viewItemList.add(new ListViewItem(R.drawable.bg_check_icon, "Check Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_metal_icon, "Metal Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_wooden_icon, "Wooden Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_gears_icon, "Gears Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_leather_icon, "Leather Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_jean_icon, "Jean Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_carban_icon, "Carbon Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_royal_icon, "Royal Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_worldmap_icon, "World Map Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_circuit_icon, "Circuit Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_pixel_icon, "Pixel Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_rugged_icon, "Rugged Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_grill_icon, "Grill Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_paper_icon, "Paper Texture"));
        viewItemList.add(new ListViewItem(R.drawable.bg_mesh_icon, "Metal Mesh Texture"));

        SharedPreferences preferences5 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A never-saved setting defaults to 1, so the screen first opens on "Check Texture".
        Background_texture = preferences5.getInt("Background_switcher",1);

        // Brings the saved choice into view; for example a saved 9 shows "World Map Texture".
        view.scrollToPosition(this.Background_texture);

        view.setAdapter(new ListViewAdapter(BackgroundTextureActivity.this, viewItemList));
        view.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Each branch sets the value to the tapped position and closes the screen. finish() only
        // schedules the close, so the saving and sending below still run. A position outside 0–15
        // keeps the value loaded in onCreate and leaves the screen open.
        int position = viewHolder.getLayoutPosition();
        if (position == 0){
            Background_texture = 0;
            finish();
        }else if (position == 1){
            Background_texture = 1;
            finish();
        }else if (position == 2){
            Background_texture = 2;
            finish();
        }else if (position == 3){
            Background_texture = 3;
            finish();
        }else if (position == 4){
            Background_texture = 4;
            finish();
        }else if (position == 5){
            Background_texture = 5;
            finish();
        }else if (position == 6){
            Background_texture = 6;
            finish();
        }else if (position == 7){
            Background_texture = 7;
            finish();
        }else if (position == 8){
            Background_texture = 8;
            finish();
        }else if (position == 9){
            Background_texture = 9;
            finish();
        }else if (position == 10){
            Background_texture = 10;
            finish();
        }else if (position == 11){
            Background_texture = 11;
            finish();
        }else if (position == 12){
            Background_texture = 12;
            finish();
        }else if (position == 13){
            Background_texture = 13;
            finish();
        }else if (position == 14){
            Background_texture = 14;
            finish();
        }else if (position == 15){
            Background_texture = 15;
            finish();
        }

        // Saved before fire1 runs; fire1 does not reread this key but uses the field, so the new
        // value reaches the watch face either way.
        SharedPreferences preferences1 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences1.edit();
        editor1.putInt("Background_switcher", Background_texture);
        editor1.apply();
        fire1();

    }

    @Override
    public void onTopEmptyRegionClick() {

    }
    /**
     * fire1 rereads each setting except the texture with its default, e.g. Right_Complication
     * becomes 8 if never saved. It then broadcasts an update intent and queues the snapshot for
     * sending.
     */
    private void fire1(){
        DataMap config1 = new DataMap();
        SharedPreferences preferences14 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        Bottom_Complication = preferences14.getInt("Bottom_Complication", 2);
        Right_Complication = preferences14.getInt("Right_Complication",8);
        Top_Complication = preferences14.getInt("Top_Complication", 1);
        Left_Complication = preferences14.getInt("Left_Complication", 5);
        Clock_Hand_Switcher = preferences14.getInt("clockhandswitcher", 0);
        Weather_Unit = preferences14.getInt("TempSwitch",0);
        Weather_Provider = preferences14.getInt("weatherprovider", 0);
        Hourly_sound_switch = preferences14.getInt("hourly_sound_switch", 0);
        Hourly_vibration_switch = preferences14.getInt("hourly_vibration_switch", 0);
        Touch_sound_switch = preferences14.getInt("touch_sound_switch", 0);
        Touch_vibration_switch = preferences14.getInt("touch_vibration_switch", 0);
        Screen_Time = preferences14.getInt("Screentime_switcher", 0);
        Distance_Switcher = preferences14.getInt("distanceswitcher", 0);
        // The action string must match the receiver's filter; LocalBroadcastManager delivers it
        // only inside this app's process.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Every key carries the "_Wear" suffix; the receiving side reads values by these exact
        // names.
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
        // A new thread is started for each tap, so a slow or absent node never blocks the UI.
        new SendThread(this.datapath1, config1).start();
    }

    class SendThread extends Thread {
        String path;
        /**
         * Replaced by the map passed to the constructor before run() uses it.
         */
        DataMap config = new DataMap();

        //constructor
        SendThread(String p, DataMap conf) {
            this.path = p;
            this.config = conf;
        }

        /**
         * Waits for the list of connected nodes, then sends the same bytes to each node in turn,
         * waiting for each send. With no connected nodes nothing is sent.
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

                                Wearable.getMessageClient(BackgroundTextureActivity.this)
                                        .sendMessage(node.getId(), this.path,
                                                this.config.toByteArray());
                        // Waiting here makes the sends one after another; a failure for one node
                        // is logged and the loop goes on to the next.
                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {

                        Log.e(TAG, "Task failed: " + exception);
                    }
                }

            } catch (ExecutionException exception) {

                // Failure to get the node list ends the thread without sending to any node.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {

                Log.e(TAG, "Interrupt occurred: " + exception);

            }
        }
    }
}
