/*
 * Shows a wearable list of eleven complication choices for the bottom slot and saves the one
 * tapped. onCreate fills the list in a fixed order whose index is the stored value (0 Empty
 * through 10 Sunset), scrolls to the saved "Bottom_Complication" position and installs
 * ListViewAdapter. A tap stores that index and calls fire1. fire1 reloads every other watch-face
 * setting from the shared "settings" preferences, broadcasts a local update signal and sends the
 * full set to each connected node through SendThread. The bottom value comes from the field just
 * set; every other value comes from preferences.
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
import java.util.concurrent.ExecutionException;

public class Complication_Bottom_Activity extends Activity implements WearableListView.ClickListener {
    /**
     * Order matters: each item's index is the integer saved and sent, so inserting or reordering
     * items changes the meaning of values already stored.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Path shared with the other complication screens; the color screen uses "/message_path".
     */
    String datapath1 = "/message_path1";
    /**
     * Local copies of each setting; apart from Bottom_Complication, they are only filled by fire1
     * right before sending.
     */
    int Bottom_Complication, Left_Complication, Right_Complication, Top_Complication, Background_texture, Clock_Hand_Switcher, Weather_Unit, Weather_Provider, Hourly_sound_switch, Hourly_vibration_switch, Touch_sound_switch, Touch_vibration_switch, Screen_Time, Distance_Switcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complication_bottom_list_activity);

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

        // 2 is the default when nothing is saved; the left screen's fire1 uses the same default
        // when it reads this key.
        Bottom_Complication = settings.getInt("Bottom_Complication", 2);
        // Opens the list at the saved choice.
        listView.scrollToPosition(Bottom_Complication);
        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // The layout position equals the index in viewItemList, so with eleven items num runs from
        // 0 to 10 and each branch stores num itself; a position outside that range keeps the value
        // loaded in onCreate, which is then saved again.
        int num = viewHolder.getLayoutPosition();
        if (num == 0) {
            Bottom_Complication = 0;
            // finish only asks the framework to close the activity; the save and send after the
            // chain still run in this call.
            finish();
        } else if (num == 1) {
            Bottom_Complication = 1;
            finish();
        } else if (num == 2) {
            Bottom_Complication = 2;
            finish();
        } else if (num == 3) {
            Bottom_Complication = 3;
            finish();
        } else if (num == 4) {
            Bottom_Complication = 4;
            finish();
        } else if (num == 5) {
            Bottom_Complication = 5;
            finish();
        } else if (num == 6) {
            Bottom_Complication = 6;
            finish();
        } else if (num == 7) {
            Bottom_Complication = 7;
            finish();
        } else if (num == 8) {
            Bottom_Complication = 8;
            finish();
        } else if (num == 9) {
            Bottom_Complication = 9;
            finish();
        } else if (num == 10) {
            Bottom_Complication = 10;
            finish();
        }
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Written before fire1 so the stored bottom value matches what is sent; fire1 itself uses
        // the field.
        editor.putInt("Bottom_Complication", Bottom_Complication);
        editor.apply();
        // fire1 reads the other keys back through the same preferences, whose in-memory values
        // already reflect any earlier apply.
        fire1();
    }


    /**
     * Same sending worker as the other settings screens: one blocking send per connected node, run
     * off the UI thread.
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
                    // Any exception while sending to one node, including a failed send task, is
                    // logged and the loop continues with the next node.
                    try {
                        Task<Integer> sendMessageTask = Wearable
                                .getMessageClient(Complication_Bottom_Activity.this)
                                .sendMessage(node.getId(), path, config.toByteArray());

                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());
                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }
            } catch (ExecutionException exception) {
                // Failing or being interrupted while waiting for the node list ends the thread
                // with nothing sent.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }

    /**
     * Required by the click listener interface; taps above the list are ignored.
     */
    @Override
    public void onTopEmptyRegionClick() {

    }

    private void fire1() {
        DataMap config1 = new DataMap();

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);

        // When a key was never saved, these defaults go out: 5 left, 8 right, 1 top, 1 background,
        // 0 for the rest.
        Left_Complication = settings.getInt("Left_Complication", 5);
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

        // This action string differs from the color screen's, and each reaches only receivers
        // registered for that exact action.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // DataMap keys differ from the preference keys (different stems plus a "_Wear" suffix), so
        // the receiving side must read these names.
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

        // A new thread per tap; config1 is built fresh each call, so later changes to the fields
        // do not alter a message already queued.
        new SendThread(datapath1, config1).start();

    }
}
