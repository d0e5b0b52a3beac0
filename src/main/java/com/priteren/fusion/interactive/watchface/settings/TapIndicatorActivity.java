/*
 * Shows a two-row Enable/Disable list for one watch-face setting, starting at the row that matches
 * the stored choice. A tap stores the row index in the "settings" preferences, and fire1 then
 * rebuilds the full settings set from those preferences. fire1 sends a local broadcast, packs the
 * values into a DataMap and hands it to SendThread. SendThread sends the bytes to every connected
 * Wear node on a background thread.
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

public class TapIndicatorActivity extends Activity implements WearableListView.ClickListener {

    private List<ListViewItem> viewItemList = new ArrayList<>();

    /**
     * Cached setting values: only Tap_Indicator_switcher is set by the list, while fire1 reloads
     * the others from preferences before each send.
     */
    int Digital_Clock_switcher;
    int Seconds_switcher;
    int Tap_Indicator_switcher;
    int Full_ambientmode_switcher;
    int Glow_Lines;
    int Leading_Zero;
    int Minimal_watchface;
    int Tap_Color_Change;

    /**
     * Message path used for every send from this screen, passed into SendThread together with the
     * DataMap.
     */
    String datapath1 = "/message_path_settings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tap_indicator_list_activity);
        WearableListView listView =
                (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.enable_icon, "Enable"));
        viewItemList.add(new ListViewItem(R.drawable.disable_icon, "Disable"));

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        // The stored value doubles as the list index (0 is "Enable", 1 is "Disable"), so a saved 1
        // opens the list on "Disable"; the default 0 opens it on "Enable".
        Tap_Indicator_switcher = settings.getInt("hidetapindicatorlta", 0);
        listView.scrollToPosition(Tap_Indicator_switcher);

        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }

    public void onClick(WearableListView.ViewHolder v) {
        // finish() only schedules the activity to close, so the code below still runs. For any
        // position other than 0 or 1, the value loaded in onCreate is written back and sent
        // unchanged.
        int layoutPosition = v.getLayoutPosition();

        if (layoutPosition == 0) {
            Tap_Indicator_switcher = 0;
            finish();
        }

        if (layoutPosition == 1) {
            Tap_Indicator_switcher = 1;
            finish();
        }

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // apply() updates the in-memory preferences at once and writes to disk later, so fire1
        // right below already reads the new state.
        editor.putInt("hidetapindicatorlta", Tap_Indicator_switcher);
        editor.apply();

        fire1();
    }

    public void onTopEmptyRegionClick() {
    }

    /**
     * Tap_Indicator_switcher is not read from preferences here; the DataMap takes it from the
     * field that onClick has just set.
     */
    private void fire1() {

        final DataMap config1 = new DataMap();

        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        Digital_Clock_switcher = settings.getInt("digitalclocklta", 1);
        Seconds_switcher = settings.getInt("SecondhandSwitch", 1);
        Full_ambientmode_switcher = settings.getInt("fullcolorambientmodelta", 1);
        Glow_Lines = settings.getInt("hideglowlineslta", 0);
        Leading_Zero = settings.getInt("leadingzerolta", 0);
        Minimal_watchface = settings.getInt("Minimal_watch_face_SwitcherPTA", 1);
        Tap_Color_Change = settings.getInt("tapcolorchangelta", 0);

        // Local broadcast that reaches only receivers registered in this app for this action
        // string, carrying the extra UpdateActivator="True".
        Intent messageIntent = new Intent();
        messageIntent.setAction("com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings");
        messageIntent.putExtra("UpdateActivator","True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent);

        config1.putInt("Seconds_switcher_Wear", Seconds_switcher);
        config1.putInt("Digital_Clock_switcher_Wear", Digital_Clock_switcher);
        config1.putInt("Tap_Indicator_switcher_Wear", Tap_Indicator_switcher);
        config1.putInt("Full_ambientmode_switcher_Wear", Full_ambientmode_switcher);
        config1.putInt("Glow_Lines_switcher_Wear", Glow_Lines);
        config1.putInt("Leading_Zero_switcher_Wear", Leading_Zero);
        config1.putInt("Minimal_watchface_switcher_Wear", Minimal_watchface);
        config1.putInt("Tap_Color_Change_Wear", Tap_Color_Change);

        // Sending runs on its own thread because SendThread blocks on Tasks.await.
        new SendThread(datapath1, config1).start();
    }

    /**
     * Non-static inner thread, so it can use the enclosing activity as the Context for the
     * Wearable clients.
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

                // An empty node list means no message is sent and nothing is logged.
                for (Node node : nodes) {

                    // Each send has its own catch, so a failure for one node is logged and the
                    // loop goes on to the next.
                    try {
                        Task<Integer> sendMessageTask = Wearable.getMessageClient(TapIndicatorActivity.this).sendMessage(node.getId(), path, config.toByteArray());
                        // Block on a task and get the result synchronously (because this is on a background
                        // thread).
                        Integer result = Tasks.await(sendMessageTask);

                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }

            } catch (ExecutionException exception) {
                // Reached when the connected-nodes lookup fails; no message is sent in that case.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                // Only an interrupt during the node-list await ends up here; one during a send is
                // caught by the per-node catch.
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }

}
