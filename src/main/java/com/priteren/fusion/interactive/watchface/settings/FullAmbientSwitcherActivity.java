/*
 * Lets the user choose between full-colour and black-and-white ambient mode, stores the choice
 * under "fullcolorambientmodelta" in the "settings" preferences, and pushes the same eight-value
 * settings group that DigitalClockSwitcherActivity sends. onCreate preselects the stored row.
 * onClick saves the choice and calls fire1, which rereads the other seven values, sends a local
 * broadcast, and gives a DataMap of all eight to SendThread. SendThread messages every connected
 * node on "/message_path_settings" from a background thread.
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

public class FullAmbientSwitcherActivity extends Activity implements WearableListView.ClickListener{
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Only Full_ambientmode_switcher is set here; the rest are reloaded from preferences inside
     * fire1.
     */
    int Digital_Clock_switcher,Seconds_switcher,Tap_Indicator_switcher,Glow_Lines,Full_ambientmode_switcher,Leading_Zero,Minimal_watchface, Tap_Color_Change;
    String datapath1 = "/message_path_settings";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_ambient_list_activity);
        final WearableListView listView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.full_ambient_icon, "Full Ambient Mode"));
        viewItemList.add(new ListViewItem(R.drawable.black_white_ambient_icon, "Black & White Ambient Mode"));

        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The default of 1 preselects Black & White Ambient Mode, at row 1, when nothing has been
        // stored.
        Full_ambientmode_switcher = prefs.getInt("fullcolorambientmodelta",1);
        // The stored value equals the row index: 0 is full ambient and 1 is black and white.
        listView.scrollToPosition(Full_ambientmode_switcher);
        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder v) {
        int pos = v.getLayoutPosition();
        // finish() does not end onClick, so the preference write and fire1 below still run.
        if (pos == 0) {
            Full_ambientmode_switcher = 0;
            finish();
        }


        else if (pos == 1) {

            Full_ambientmode_switcher = 1;
            finish();
        }

        // For a position other than 0 or 1, the value loaded in onCreate is saved and sent again.
        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt("fullcolorambientmodelta", Full_ambientmode_switcher);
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
        Seconds_switcher = prefs1.getInt("SecondhandSwitch", 1);
        // This screen does not set the clock format, so the format is read from preferences;
        // DigitalClockSwitcherActivity writes it under the same key.
        Digital_Clock_switcher = prefs1.getInt("digitalclocklta",1);
        Tap_Indicator_switcher = prefs1.getInt("hidetapindicatorlta", 0);
        Glow_Lines = prefs1.getInt("hideglowlineslta", 0);

        Leading_Zero = prefs1.getInt("leadingzerolta", 0);
        Minimal_watchface = prefs1.getInt("Minimal_watch_face_SwitcherPTA", 1);

        Tap_Color_Change = prefs1.getInt("tapcolorchangelta", 0);



        // The broadcast carries only the "UpdateActivator" flag; the values go out in the DataMap.
        Intent localIntent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings");
        localIntent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

        config.putInt("Seconds_switcher_Wear", Seconds_switcher);
        config.putInt("Digital_Clock_switcher_Wear", Digital_Clock_switcher);
        config.putInt("Tap_Indicator_switcher_Wear", Tap_Indicator_switcher);
        // The field is sent directly, so the tapped value goes out even though apply() writes
        // asynchronously.
        config.putInt("Full_ambientmode_switcher_Wear", Full_ambientmode_switcher);
        config.putInt("Glow_Lines_switcher_Wear", Glow_Lines);
        config.putInt("Leading_Zero_switcher_Wear", Leading_Zero);
        config.putInt("Minimal_watchface_switcher_Wear", Minimal_watchface);
        config.putInt("Tap_Color_Change_Wear", Tap_Color_Change);


        // Started on its own thread because the sends block on Tasks.await.
        new SendThread(datapath1, config).start();

    }

    //background thread that sends the settings to every connected node
    class SendThread extends Thread {
        String path;
        DataMap config = new DataMap();

        SendThread(String p, DataMap data) { path = p;
            config = data;
        }

        public void run() {
            Task< List<Node> > wearableList =  Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // If fetching the node list fails or is interrupted, the loop is skipped and the
                // outer catches log the error.
                final List<Node> nodes = Tasks.await(wearableList);

                // Per-node try: one failed send is logged without stopping the others, and an
                // empty list sends nothing.
                for (final Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(FullAmbientSwitcherActivity.this).sendMessage(node.getId(), path, config.toByteArray());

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
