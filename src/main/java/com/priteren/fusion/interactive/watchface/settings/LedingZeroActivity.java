/*
 * Shows a two-row Enable/Disable list for the leading-zero setting, keeps the choice as 0 or 1
 * under "leadingzerolta" in the private "settings" preferences, and then sends every setting
 * outward. onCreate reads the stored value to position the list. onClick saves the new value and
 * calls fire1, which reads the other seven settings, notifies in-process listeners by local
 * broadcast, and passes an eight-key DataMap to SendThread. SendThread blocks on a background
 * thread until each connected node has been tried.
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

public class LedingZeroActivity extends Activity implements WearableListView.ClickListener {
    // Dataset for the list
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Cache of all eight settings. fire1 refreshes each from preferences except Leading_Zero,
     * which holds the value set in onCreate or onClick.
     */
    int Seconds_switcher,Tap_Indicator_switcher, Digital_Clock_switcher,Full_ambientmode_switcher,Glow_Lines,Leading_Zero,Minimal_watchface,Tap_Color_Change;
    /**
     * Shared settings path; glow-lines and minimal-watch-face screens send the same eight keys on
     * it.
     */
    String datapath1 = "/message_path_settings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflate our UI from its XML layout description.
        setContentView(R.layout.leading_zero_list_activity);

        // Get the list component from the layout of the activity
        WearableListView listView =
                (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.enable_icon,
                "Enable"));

        viewItemList.add(new ListViewItem(R.drawable.disable_icon,
                "Disable"));

        SharedPreferences itemData = getSharedPreferences("settings", MODE_PRIVATE);
        // 0 means the Enable row and 1 the Disable row; with no stored value the default 0 selects
        // Enable.
        Leading_Zero = itemData.getInt("leadingzerolta", 0);

        // Positions the list on the row matching the stored value, so the value must stay a valid
        // row index, 0 or 1.
        listView.scrollToPosition(Leading_Zero);
        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }
    // WearableListView click listener
    @Override
    public void onClick(WearableListView.ViewHolder v) {


            // A position outside 0 and 1 keeps the value loaded in onCreate, which is then written
            // back and sent as it was.
            int position = v.getLayoutPosition();
            if (position == 0)
            {
                Leading_Zero = 0;
                // finish() does not return early; the code after the if still saves and sends.
                finish();

            }
            else if (position == 1)
            {
                Leading_Zero = 1;
                finish();
            }


        SharedPreferences itemData = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = itemData.edit();
        editor.putInt("leadingzerolta", Leading_Zero);
        // apply() makes the new value visible in memory immediately, before fire1 broadcasts, even
        // though the disk write happens later.
        editor.apply();

                // Must follow the save: fire1 takes this screen's value from the field, but
                // broadcast listeners reading "settings" depend on it already being stored.
                fire1();

    }
    @Override
    public void onTopEmptyRegionClick() {
    }
    // Communication with phone
    private void fire1() {
        DataMap config = new DataMap();

        SharedPreferences itemData = getSharedPreferences("settings", MODE_PRIVATE);
        // Defaults of 1 for digital clock, second hand, full-colour ambient and minimal, and 0 for
        // tap indicator, glow lines and tap colour, match the sibling screens.
        Digital_Clock_switcher = itemData.getInt("digitalclocklta", 1);
        Seconds_switcher = itemData.getInt("SecondhandSwitch", 1);
        Full_ambientmode_switcher = itemData.getInt("fullcolorambientmodelta", 1);
        Tap_Indicator_switcher = itemData.getInt("hidetapindicatorlta", 0);
        Glow_Lines = itemData.getInt("hideglowlineslta", 0);
        Minimal_watchface = itemData.getInt("Minimal_watch_face_SwitcherPTA", 1);
        Tap_Color_Change = itemData.getInt("tapcolorchangelta", 0);

            Intent updateIntent = new Intent(
                    "com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings");
            updateIntent.putExtra("UpdateActivator", "True");
            // The broadcast is local to this process and carries only the "UpdateActivator" flag,
            // no setting values.
            LocalBroadcastManager.getInstance(this).sendBroadcast(updateIntent);


        // All eight keys go out on every change, so the receiver always gets a complete snapshot
        // rather than a single delta.
        config.putInt("Seconds_switcher_Wear", Seconds_switcher);
        config.putInt("Digital_Clock_switcher_Wear", Digital_Clock_switcher);
        config.putInt("Tap_Indicator_switcher_Wear", Tap_Indicator_switcher);
        config.putInt("Full_ambientmode_switcher_Wear", Full_ambientmode_switcher);
        config.putInt("Glow_Lines_switcher_Wear", Glow_Lines);
        config.putInt("Leading_Zero_switcher_Wear", Leading_Zero);
        config.putInt("Minimal_watchface_switcher_Wear", Minimal_watchface);
        config.putInt("Tap_Color_Change_Wear", Tap_Color_Change);

        // A new thread per tap; SendThread blocks in Tasks.await, which cannot run on the main
        // thread.
        new SendThread(datapath1, config).start();
    }
    // Sending Data Thread
    class SendThread extends Thread {
        String path;
        DataMap config = new DataMap();
        // Constructor
        SendThread(String p, DataMap data) {
            path = p;
            config = data;
        }

        // Sends the actual message
        public void run() {
            // The node list is taken fresh for each send. An empty list means no messages and no
            // log lines.
            Task<List<Node>> task = Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                List<Node> nodes = Tasks.await(task);

                // Send the RPC to all nodes listed
                for (Node node : nodes) {
                    // Catches any exception for this node alone, so the remaining nodes are still
                    // tried.
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(LedingZeroActivity.this)
                                        .sendMessage(node.getId(), path, config.toByteArray());
                        Integer result = Tasks.await(sendMessageTask);
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }
            } catch (ExecutionException exception) {
                // Only a failed or interrupted connected-nodes lookup lands here, and then no node
                // is messaged.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
}
