/*
 * Lets the user pick a screen-time option from a twelve-entry wearable list, saves the chosen
 * position and pushes the whole settings set to connected nodes. onCreate scrolls the list to the
 * index saved under Screentime_switcher in the settings preferences. onClick stores the tapped
 * position in Screen_Time, writes it back and calls fire1. fire1 rereads every other setting with
 * its default, sends a local broadcast carrying an update flag and packs fourteen ints into a
 * DataMap. SendThread then delivers the DataMap's bytes on /message_path1 to each connected node
 * from a background thread.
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

public class ScreenTimeActivity extends Activity implements WearableListView.ClickListener {
    /**
     * Working copies of saved settings, filled by fire1 just before sending; only Screen_Time is
     * also set by onCreate and onClick.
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
     * Item order defines the stored value: index 0 is Default and index 11 is six minutes.
     */
    private List<ListViewItem> viewItemList = new ArrayList<ListViewItem>();
    String datapath1 ="/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_time_list_activity);


        WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.screen_time_5sec, "Default"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_10sec, "10 Seconds"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_15sec, "15 Seconds"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_20sec, "20 Seconds"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_25sec,"25 Seconds"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_30sec,"30 Seconds"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_40sec,"40 Seconds"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_50sec,"50 Seconds"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_01min,"01 Mintue"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_2min,"02 Mintues"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_04min,"04 Mintues"));
        viewItemList.add(new ListViewItem(R.drawable.screen_time_6min,"06 Mintues"));

        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The default of 0 selects the Default entry when nothing has been saved yet.
        Screen_Time= prefs.getInt("Screentime_switcher", 0); //0 is the default value.
        wearableListView.scrollToPosition(Screen_Time);

        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));

        // Handle item clicks
        wearableListView.setClickListener(this);

    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Positions 0 to 11 map to the same Screen_Time value; for example, tapping 30 Seconds at
        // position 5 stores and sends 5.
        int position = viewHolder.getLayoutPosition();

        if(position == 0) {
            Screen_Time = 0;
            finish();
        }
        else if (position==1) {
            Screen_Time = 1;
            finish();
        }

        else if (position== 2) {
            Screen_Time = 2;
            finish();
        }

        else if (position== 3) {
            Screen_Time = 3;
            finish();
        }

        else if (position== 4) {
            Screen_Time = 4;
            finish();
        }

        else if (position== 5) {
            Screen_Time = 5;
            finish();
        }

        else if (position== 6) {
            Screen_Time = 6;
            finish();
        }

        else if (position== 7) {
            Screen_Time = 7;
            finish();
        }

        else if (position== 8) {
            Screen_Time = 8;
            finish();
        }

        else if (position== 9) {
            Screen_Time = 9;
            finish();
        }

        else if (position== 10) {
            Screen_Time = 10;
            finish();
        }

        else if (position== 11) {
            Screen_Time = 11;
            finish();

        }


        // finish only schedules the close, so this save and the send still run after any branch
        // above; a position outside 0 to 11 would save the value loaded in onCreate.
        SharedPreferences prefs1 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("Screentime_switcher",Screen_Time);
        editor.apply();
        fire1();

    }

    @Override
    public void onTopEmptyRegionClick() {
    }

    private void fire1(){
        DataMap config1 = new DataMap();
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);

        // Every value except Screen_Time is reread with its default, so unsaved settings are sent
        // as those defaults; for example, an unset Right_Complication goes out as 8.
        Bottom_Complication= prefs.getInt("Bottom_Complication", 2);
        Right_Complication= prefs.getInt("Right_Complication", 8);
        Top_Complication= prefs.getInt("Top_Complication", 1);
        Left_Complication= prefs.getInt("Left_Complication", 5);
        Background_texture= prefs.getInt("Background_switcher", 1);
        Clock_Hand_Switcher= prefs.getInt("clockhandswitcher", 0); //0 is the default value.
        Weather_Unit = prefs.getInt("TempSwitch",0); //0 is the default value.
        Weather_Provider = prefs.getInt("weatherprovider",0); //0 is the default value.
        Hourly_sound_switch = prefs.getInt("hourly_sound_switch",0);
        Hourly_vibration_switch = prefs.getInt("hourly_vibration_switch",0);
        Touch_sound_switch = prefs.getInt("touch_sound_switch",0);
        Touch_vibration_switch = prefs.getInt("touch_vibration_switch",0);
        Distance_Switcher = prefs.getInt("distanceswitcher",0);

        // A LocalBroadcastManager broadcast reaches only receivers registered in this process for
        // this action string; its extra is the string True, not a boolean.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator","True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // These keys carry a _Wear suffix and differ from the preference keys, so the receiving
        // side reads the values under these names.
        config1.putInt("Bottom_Complication_Wear",Bottom_Complication);
        config1.putInt("Right_Complication_Wear",Right_Complication);
        config1.putInt("Left_Complication_Wear",Left_Complication);
        config1.putInt("Top_Complication_Wear",Top_Complication);
        config1.putInt("Background_texture_Wear",Background_texture);
        config1.putInt("Clock_Hand_Switcher_Wear",Clock_Hand_Switcher);
        config1.putInt("Weather_Unit_Switcher_Wear",Weather_Unit);
        config1.putInt("Weather_Provider_Switcher_Wear",Weather_Provider);
        config1.putInt("Hourly_Sound_Switcher_Wear",Hourly_sound_switch);
        config1.putInt("Hourly_Vibration_Switcher_Wear",Hourly_vibration_switch);
        config1.putInt("Touch_Sound_Switcher_Wear",Touch_sound_switch);
        config1.putInt("Touch_Vibration_Switcher_Wear",Touch_vibration_switch);
        // Uses the field set in onClick rather than rereading the preference.
        config1.putInt("Screen_Time_Switcher_Wear",Screen_Time);
        config1.putInt("Distance_Switcher_Wear",Distance_Switcher);

        // The send runs off the UI thread because it blocks while waiting on the node and message
        // tasks.
        new SendThread(datapath1,config1).start();

    }

    class SendThread extends Thread {
        DataMap config = new DataMap();

        String path;

        // Constructor to send a message to the data layer
        SendThread(String p, DataMap config1) {
            path = p;
            config = config1;

        }

        public void run() {
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously (because this is on a background thread).
                List<Node> nodes = Tasks.await(nodeListTask);

                // Every connected node gets the message; the inner catch takes any exception,
                // including runtime ones from sendMessage, so one failing node does not stop the
                // rest.
                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(ScreenTimeActivity.this)
                                        .sendMessage(node.getId(), path, config.toByteArray());

                        // Block on a task and get the result synchronously (because this is on a background thread).
                        Integer result = Tasks.await(sendMessageTask);

                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());


                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);



                    }

                }


            } catch (ExecutionException exception) {
                // Reached only if listing the nodes fails or is interrupted, in which case nothing
                // is sent.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }


        }

    }
}
