/*
 * Shows a wearable list of eleven complication choices for the left slot and saves the one tapped.
 * The list order fixes the stored value (0 Empty through 10 Sunset). onCreate scrolls to the saved
 * "Left_Complication" index and installs ListViewAdapter. A tap stores that index in the field and
 * in the shared "settings" preferences. fire1 then reloads every other setting from preferences,
 * broadcasts a local update signal and sends the full set on "/message_path1" to each connected
 * node through SendThread.
 */
package com.priteren.fusion.interactive.watchface.settings;

import static android.content.ContentValues.TAG;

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

public class Complication_Left_Activity extends Activity implements WearableListView.ClickListener {
    /**
     * Each item's position is the integer stored for the left slot, so this order must match the
     * other complication screens' lists.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Same path as the bottom screen, so the receiver gets the complete setting set from either
     * screen.
     */
    String datapath1 = "/message_path1";
    /**
     * Local copies of every setting; apart from Left_Complication, they are filled only inside
     * fire1.
     */
    int Bottom_Complication, Left_Complication, Right_Complication, Top_Complication, Background_texture, Clock_Hand_Switcher, Weather_Unit, Weather_Provider, Hourly_sound_switch, Hourly_vibration_switch, Touch_sound_switch, Touch_vibration_switch, Screen_Time, Distance_Switcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complication_left_list_activity);

        WearableListView listView = (WearableListView) findViewById(R.id.wearable_list_view);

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

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);

        // 5 is the default when unsaved; the bottom screen's fire1 sends the same default for this
        // key.
        Left_Complication = settings.getInt("Left_Complication", 5);
        // Opens the list at the saved left choice.
        listView.scrollToPosition(Left_Complication);
        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Positions 0 to 10 map one-to-one onto the stored value; for example, tapping "Date"
        // gives 8. Any other position keeps the value from onCreate, which is then saved
        // unchanged.
        int num = viewHolder.getLayoutPosition();
        if (num == 0) {
            Left_Complication = 0;
            // finish does not stop this method; the preference write and fire1 below still run
            // after any branch.
            finish();
        } else if (num == 1) {
            Left_Complication = 1;
            finish();
        } else if (num == 2) {
            Left_Complication = 2;
            finish();
        } else if (num == 3) {
            Left_Complication = 3;
            finish();
        } else if (num == 4) {
            Left_Complication = 4;
            finish();
        } else if (num == 5) {
            Left_Complication = 5;
            finish();
        } else if (num == 6) {
            Left_Complication = 6;
            finish();
        } else if (num == 7) {
            Left_Complication = 7;
            finish();
        } else if (num == 8) {
            Left_Complication = 8;
            finish();
        } else if (num == 9) {
            Left_Complication = 9;
            finish();
        } else if (num == 10) {
            Left_Complication = 10;
            finish();
        }
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Saved before fire1, so preferences and the sent message agree on the left value.
        editor.putInt("Left_Complication", Left_Complication);
        editor.apply();
        // fire1 reads the left value from the field set above and every other value from
        // preferences.
        fire1();
    }

    /**
     * Worker that delivers one DataMap to each connected node; it blocks on each task, so it must
     * not run on the UI thread.
     */
    class SendThread extends Thread {
        String path;
        DataMap config = new DataMap();

        SendThread(String p, DataMap config1) {
            path = p;
            config = config1;
        }

        public void run() {
            Task<List<Node>> wearableList = Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                List<Node> nodes = Tasks.await(wearableList);
                for (Node node : nodes) {
                    // Errors while sending to a single node are logged, and the remaining nodes
                    // are still tried.
                    try {
                        Task<Integer> sendMessageTask = Wearable
                                .getMessageClient(Complication_Left_Activity.this)
                                .sendMessage(node.getId(), path, config.toByteArray());

                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());
                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }
            } catch (Exception exception) {
                // Unlike the bottom screen, this catches every exception while fetching nodes; any
                // such failure ends the thread with nothing sent.
                Log.e(TAG, "Task failed: " + exception);
            }
        }
    }

    /**
     * Part of the click listener interface; taps above the list do nothing.
     */
    @Override
    public void onTopEmptyRegionClick() {

    }

    private void fire1() {
        DataMap config1 = new DataMap();

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);

        // Defaults for unsaved keys: 2 bottom, 8 right, 1 top, 1 background and 0 for the
        // switches.
        Bottom_Complication = settings.getInt("Bottom_Complication", 2);
        Right_Complication = settings.getInt("Right_Complication", 8);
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

        // The broadcast action must match a receiver registered in this process; the extra is the
        // string "True", not a boolean.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // Keys use the "_Wear" names and not the preference names; these and the path must match
        // what the receiving side reads.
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

        // A new thread and DataMap per tap; rapid taps can send several messages, and their order
        // is not guaranteed.
        new SendThread(datapath1, config1).start();

    }
}
