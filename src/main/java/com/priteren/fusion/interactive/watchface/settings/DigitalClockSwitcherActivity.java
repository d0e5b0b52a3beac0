/*
 * Lets the user choose between a 24-hour and a 12-hour digital clock, stores the choice under
 * "digitalclocklta" in the "settings" preferences, and pushes a group of related settings to the
 * watch face. onCreate reads the stored value to preselect a row. onClick saves the tapped value
 * and calls fire1, which rereads the other seven values of the group, sends a local broadcast, and
 * hands a DataMap of all eight to SendThread. SendThread messages every connected node off the
 * main thread. FullAmbientSwitcherActivity writes the same keys, DataMap names and path, so the
 * two must stay aligned.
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

public class DigitalClockSwitcherActivity extends Activity implements WearableListView.ClickListener{
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Only Digital_Clock_switcher is set by this screen; the other fields are reloaded from
     * preferences on each fire1 call.
     */
    int Digital_Clock_switcher,Seconds_switcher,Tap_Indicator_switcher,Glow_Lines,Full_ambientmode_switcher,Leading_Zero,Minimal_watchface, Tap_Color_Change;
    /**
     * Message path on which the DataMap is sent to connected nodes.
     */
    String datapath1 = "/message_path_settings";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digitalclockswitcher_list_activity);

        final WearableListView listView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.digital_24_hour_icon, "24 Hours"));
        viewItemList.add(new ListViewItem(R.drawable.digital_12_hour_icon, "12 Hours"));

        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The default of 1 preselects the 12 Hours row when nothing has been stored yet.
        Digital_Clock_switcher = prefs.getInt("digitalclocklta",1);
        // The stored value doubles as the row index: 0 is 24 Hours and 1 is 12 Hours.
        listView.scrollToPosition(Digital_Clock_switcher);
        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder v) {
        int pos = v.getLayoutPosition();
        // finish() only schedules the activity to close, so the save and send below still run in
        // this call.
        if (pos == 0) {
            Digital_Clock_switcher = 0;
            finish();
        }


        else if (pos == 1) {

            Digital_Clock_switcher = 1;
            finish();
        }

        // If the tapped position is neither 0 nor 1, the value loaded in onCreate is saved and
        // sent again unchanged.
        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // fire1 takes Digital_Clock_switcher from the field rather than from preferences, so the
        // new value is sent even though apply() writes asynchronously.
        editor.putInt("digitalclocklta", Digital_Clock_switcher);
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
        // Each getInt default is the value sent when that key has never been written.
        Seconds_switcher = prefs1.getInt("SecondhandSwitch", 1);
        Tap_Indicator_switcher = prefs1.getInt("hidetapindicatorlta", 0);
        Glow_Lines = prefs1.getInt("hideglowlineslta", 0);
        Full_ambientmode_switcher = prefs1.getInt("fullcolorambientmodelta", 1);
        Leading_Zero = prefs1.getInt("leadingzerolta", 0);
        Minimal_watchface = prefs1.getInt("Minimal_watch_face_SwitcherPTA", 1);

        Tap_Color_Change = prefs1.getInt("tapcolorchangelta", 0);



        // The broadcast carries only the "UpdateActivator" flag for in-process receivers
        // registered for this action; the setting values themselves travel only in the DataMap.
        Intent localIntent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings");
        localIntent.putExtra("UpdateActivator", "True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

        // Each value goes under a "_Wear" key, and the receiving side must read the same names.
        config.putInt("Seconds_switcher_Wear", Seconds_switcher);
        config.putInt("Digital_Clock_switcher_Wear", Digital_Clock_switcher);
        config.putInt("Tap_Indicator_switcher_Wear", Tap_Indicator_switcher);
        config.putInt("Full_ambientmode_switcher_Wear", Full_ambientmode_switcher);
        config.putInt("Glow_Lines_switcher_Wear", Glow_Lines);
        config.putInt("Leading_Zero_switcher_Wear", Leading_Zero);
        config.putInt("Minimal_watchface_switcher_Wear", Minimal_watchface);
        config.putInt("Tap_Color_Change_Wear", Tap_Color_Change);


        // Sending runs on a new thread because SendThread blocks on Tasks.await, which must not
        // run on the main thread.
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
                // Blocks until the node list is ready; if this fails, nothing is sent and the
                // outer catches log the error.
                final List<Node> nodes = Tasks.await(wearableList);

                // Each node has its own try, so a failed send is logged and the loop moves on; an
                // empty node list sends nothing.
                for (final Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(DigitalClockSwitcherActivity.this).sendMessage(node.getId(), path, config.toByteArray());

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
