/*
 * Lets the user turn the tap color change option on or off, saves it, and sends the set of display
 * settings to connected devices. onCreate loads the saved value under "tapcolorchangelta" and
 * scrolls the two-row list to it. onClick stores the choice and calls fire1, which reloads seven
 * other display settings, fires a local broadcast and packs eight values into a DataMap.
 * SendThread delivers it on "/message_path_settings" to every connected node, a different path and
 * value set from the sound screens.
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

public class TapColorChangeActivity extends Activity implements WearableListView.ClickListener{

    /**
     * Row 0 is "Enable", row 1 is "Disable".
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Path for display-setting messages, separate from the one the sound screens use.
     */
    String datapath1 = "/message_path_settings";
    /**
     * Mirrors of stored display settings, refilled by fire1 before each send except
     * Tap_Color_Change, which keeps the value just chosen.
     */
    int Digital_Clock_switcher;
    int Tap_Indicator_switcher;
    int Seconds_switcher;
    int Full_ambientmode_switcher;
    int Glow_Lines;
    int Leading_Zero;
    int Minimal_watchface;
    int Tap_Color_Change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tap_color_list_activity);
        WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.enable_icon,"Enable"));
        viewItemList.add(new ListViewItem(R.drawable.disable_icon,"Disable"));



        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        // Defaults to 0, so with nothing saved the list starts on "Enable".
        Tap_Color_Change = sp.getInt("tapcolorchangelta", 0);

        // The saved value is used as the row index to scroll to.
        wearableListView.scrollToPosition(Tap_Color_Change);
        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Row index is stored as the setting: "Disable" at position 1 stores 1.
        int Position = viewHolder.getLayoutPosition();
        if(Position == 0){
            Tap_Color_Change = 0;
            // finish() only schedules closing, so the save and send below still run.
            finish();
        } else if(Position == 1){
            Tap_Color_Change = 1;
            finish();
        }

        // A position other than 0 or 1 leaves the loaded value, which is then written back
        // unchanged.
        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("tapcolorchangelta", Tap_Color_Change);
        // apply updates memory at once and writes to storage in the background.
        editor.apply();

        fire1();
    }

    @Override
    public void onTopEmptyRegionClick() {

    }

    /**
     * Combines seven stored display settings with the new tap color value into one payload and
     * starts a background send.
     */
    private void fire1() {
        DataMap config = new DataMap();

        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        // Missing keys fall back to these defaults; with empty preferences the payload carries 1
        // for the digital clock, seconds, full ambient and minimal values and 0 for glow lines,
        // leading zero and tap indicator.
        Digital_Clock_switcher  = sp.getInt("digitalclocklta", 1);
        Seconds_switcher  = sp.getInt("SecondhandSwitch", 1);
        Full_ambientmode_switcher  = sp.getInt("fullcolorambientmodelta", 1);
        Glow_Lines = sp.getInt("hideglowlineslta", 0);
        Leading_Zero = sp.getInt("leadingzerolta", 0);
        Minimal_watchface = sp.getInt("Minimal_watch_face_SwitcherPTA", 1);
        Tap_Indicator_switcher = sp.getInt("hidetapindicatorlta", 0);

        // Broadcast action differs from the one the sound screens use, so only receivers
        // registered for this settings action react.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings");
        intent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(TapColorChangeActivity.this).sendBroadcast(intent);

        // Receivers read these "_Wear" keys, not the preference names above.
        config.putInt("Seconds_switcher_Wear", Seconds_switcher );
        config.putInt("Digital_Clock_switcher_Wear", Digital_Clock_switcher );
        config.putInt("Tap_Indicator_switcher_Wear", Tap_Indicator_switcher );
        config.putInt("Full_ambientmode_switcher_Wear",Full_ambientmode_switcher);
        config.putInt("Glow_Lines_switcher_Wear", Glow_Lines);
        config.putInt("Leading_Zero_switcher_Wear", Leading_Zero);
        config.putInt("Minimal_watchface_switcher_Wear", Minimal_watchface);
        config.putInt("Tap_Color_Change_Wear", Tap_Color_Change);



        // run() blocks on Tasks.await, which is not allowed on the main thread, so sending happens
        // on a new thread.
        new TapColorChangeActivity.SendThread(datapath1, config).start();
    }

    /**
     * Carries the path and payload for one send; the constructor replaces the default DataMap.
     */
    class SendThread extends Thread { String path; DataMap config = new DataMap();

        // Constructor to send a message to the data layer
        SendThread(String p, DataMap message) {
            path = p;
            config = message;
        }

        public void run() {
            // Fetches every node currently connected through the Wearable API.
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                List<Node> nodes = Tasks.await(nodeListTask);

                // Each node gets identical bytes; no connected nodes means no messages.
                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(TapColorChangeActivity.this).sendMessage(node.getId(), path, config.toByteArray());
                        // Block on a task and get the result synchronously (because this is on a background
                        // thread).
                        Integer result = Tasks.await(sendMessageTask);

                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (Exception exception) {
                        // A failed send is logged and the loop continues with the next node.
                        Log.e(TAG, "Task failed: " + exception);
                    }
                }
            } catch (ExecutionException exception) {
                // A failed node lookup ends the thread before any message goes out.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
}
