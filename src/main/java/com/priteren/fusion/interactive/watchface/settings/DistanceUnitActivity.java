/*
 * Lets the user pick kilometres or miles for distance, stores the choice under "distanceswitcher"
 * in the "settings" preferences, and sends it to the watch face along with a second group of
 * settings. onCreate preselects the stored row. onClick saves the choice and calls fire1, which
 * rereads thirteen other values (complications, background, clock hands, weather, hourly and touch
 * feedback, screen time) and sends a local broadcast. fire1 then passes a DataMap of all fourteen
 * values to SendThread, which delivers it to every connected node on "/message_path1". The
 * broadcast action and the path differ from those used by the clock and ambient switchers.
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

public class DistanceUnitActivity extends Activity implements WearableListView.ClickListener {

    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Only Distance_Switcher is set by this screen; the other fields are refreshed from
     * preferences on every fire1 call.
     */
    int Bottom_Complication, Right_Complication, Top_Complication, Left_Complication,Weather_Unit,Weather_Provider, Hourly_sound_switch, Hourly_vibration_switch, Touch_sound_switch, Touch_vibration_switch,Screen_Time,Background_texture,Clock_Hand_Switcher,Distance_Switcher;
    String datapath1 = "/message_path1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distance_unit_activity);
        final WearableListView listView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.km_icon, "KMs"));
        viewItemList.add(new ListViewItem(R.drawable.mi_icon, "Miles"));

        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The default of 0 preselects KMs when nothing has been stored.
        Distance_Switcher = prefs.getInt("distanceswitcher",0);
        // The stored value and the row index are the same number.
        listView.scrollToPosition(Distance_Switcher);
        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);

    }

    @Override
    public void onClick(WearableListView.ViewHolder v) {
        int pos = v.getLayoutPosition();

        // 0 is used for KM
        if (pos == 0) {
            Distance_Switcher = 0;
            // finish() does not return from onClick, so the saving and sending below still happen.
            finish();
        }

        // 1 is used for Miles
        else if (pos == 1) {
            Distance_Switcher = 1;
            finish();
        }

        // For any other position, the previous Distance_Switcher is written back unchanged.
        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt("distanceswitcher", Distance_Switcher);
        editor.apply();


        //sending data to connected nodes
        fire1();


    }

    @Override
    public void onTopEmptyRegionClick() {

    }

    //notifies the watch face service and sends the current settings to connected nodes
    private void fire1() {
        DataMap config = new DataMap();
        SharedPreferences prefs1 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Each default here is the value sent when that key has never been written by any screen.
        Bottom_Complication = prefs1.getInt("Bottom_Complication", 2);
        Right_Complication = prefs1.getInt("Right_Complication", 8);
        Top_Complication=prefs1.getInt("Top_Complication", 1);
        Left_Complication=prefs1.getInt("Left_Complication", 5);



        // Read from "Background_switcher", yet sent as Background_texture_Wear; the preference key
        // and the DataMap key differ by name.
        Background_texture=prefs1.getInt("Background_switcher", 1);
        Clock_Hand_Switcher = prefs1.getInt("clockhandswitcher", 0);

        Weather_Unit = prefs1.getInt("TempSwitch", 0);
        Weather_Provider = prefs1.getInt("weatherprovider",0);



        Hourly_sound_switch = prefs1.getInt("hourly_sound_switch", 0);

        Hourly_vibration_switch = prefs1.getInt("hourly_vibration_switch", 0);

        Touch_sound_switch = prefs1.getInt("touch_sound_switch", 0);

        Touch_vibration_switch = prefs1.getInt("touch_vibration_switch", 0);

        Screen_Time = prefs1.getInt("Screentime_switcher", 0);





        // sending to analog watch face service through a local broadcast
        Intent localIntent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        // The "UpdateActivator" extra is the only payload; the setting values reach other nodes
        // only through the DataMap.
        localIntent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);


        // Every key ends in "_Wear", and whatever reads the message must use identical names.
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

        // Distance_Switcher comes from the field, so the value just tapped is sent even though
        // apply() writes asynchronously.
        config.putInt("Distance_Switcher_Wear", Distance_Switcher);



        // A new thread is started for each tap because SendThread blocks on Tasks.await.
        new SendThread(datapath1, config).start();

    }

    //background thread that sends the settings to every connected node
    class SendThread extends Thread {
        String path;
        DataMap config = new DataMap();

        SendThread(String p, DataMap data) {
            path = p;
            config = data;
        }

        public void run() {
            Task< List<Node> > wearableList =  Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // If fetching the node list fails or is interrupted, nothing is sent and the outer
                // catches log it.
                final List<Node> nodes = Tasks.await(wearableList);

                // A per-node try keeps one failed send from stopping the rest; with no connected
                // nodes, nothing is sent.
                for (final Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(DistanceUnitActivity.this).sendMessage(node.getId(), path, config.toByteArray());

                        // Block on a task and get the result synchronously (because this is on a background
                        // thread).
                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {

                        Log.e(TAG, "Task failed: " + exception);

                    }

                }

            } catch (ExecutionException exception) {

                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {

                Log.e(TAG, "Interrupt occurred: " + exception);

            }

        }
    }


}
