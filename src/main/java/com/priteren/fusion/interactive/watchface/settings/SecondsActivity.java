/*
 * Offers an Enable or Disable choice for the seconds hand, saves it as 0 or 1 under
 * SecondhandSwitch and shares it along with the other display toggles. onCreate scrolls the
 * two-entry list to the saved index. onClick writes the tapped index and calls fire1, which reads
 * seven more toggles, sends a local broadcast and hands an eight-int DataMap to SendThread. The
 * thread delivers it on /message_path_settings to each connected node from a background thread.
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

public class SecondsActivity extends Activity implements WearableListView.ClickListener {

    /**
     * 0 means Enable and 1 means Disable, matching the list positions.
     */
    int Seconds_switcher;
    int Digital_Clock_switcher;
    int Tap_Indicator_switcher;
    int Full_ambientmode_switcher;
    int Glow_Lines;
    int Leading_Zero;
    int Minimal_watchface;
    int Tap_Color_Change;



    private List<ListViewItem> viewItemList = new ArrayList<ListViewItem>();
    String datapath1 ="/message_path_settings";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seconds_list_activity);

        WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);
        viewItemList.add(new ListViewItem(R.drawable.enable_icon, "Enable"));
        viewItemList.add(new ListViewItem(R.drawable.disable_icon, "Disable"));

        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The default of 1 puts the list on Disable when nothing has been saved.
        Seconds_switcher= prefs.getInt("SecondhandSwitch", 1);
        wearableListView.scrollToPosition(Seconds_switcher);

        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));

        wearableListView.setClickListener(this);


    }
    //gets clicked position
    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // finish only schedules the close, so the save and send below run after either tap.
        int position = viewHolder.getLayoutPosition();

        if(position == 0) {
            Seconds_switcher = 0;
            finish();
        }

        else if (position==1) {
            Seconds_switcher = 1;
            finish();
        }

        // A position other than 0 or 1 would save the value loaded in onCreate.
        SharedPreferences prefs1 = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        editor.putInt("SecondhandSwitch",Seconds_switcher);
        editor.apply();
        fire1();
    }

    @Override
    public void onTopEmptyRegionClick() {
    }

    /**
     * Sends the new seconds value together with the other toggles, each read with its own default.
     * For example, with nothing saved the digital clock, full ambient and minimal watch face go out
     * as 1 and the rest as 0, the defaults the watch face reads too.
     */
    private void fire1(){
        DataMap config1 = new DataMap();
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        Digital_Clock_switcher= prefs.getInt("digitalclocklta", 1);
        Tap_Indicator_switcher= prefs.getInt("hidetapindicatorlta", 0); //0 is the default value.
        Full_ambientmode_switcher= prefs.getInt("fullcolorambientmodelta", 1);
        Glow_Lines= prefs.getInt("hideglowlineslta", 0); //0 is the default value.
        Leading_Zero= prefs.getInt("leadingzerolta", 0); //0 is the default value.
        Minimal_watchface= prefs.getInt("Minimal_watch_face_SwitcherPTA", 1);
        Tap_Color_Change= prefs.getInt("tapcolorchangelta", 0); //0 is the default value.

        // This action string is different from the one used by the screen-time activity.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings");
        intent.putExtra("UpdateActivator","True");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The seconds value comes from the field set in onClick; the other seven were just reread.
        config1.putInt("Seconds_switcher_Wear",Seconds_switcher);
        config1.putInt("Digital_Clock_switcher_Wear",Digital_Clock_switcher);
        config1.putInt("Tap_Indicator_switcher_Wear",Tap_Indicator_switcher);
        config1.putInt("Full_ambientmode_switcher_Wear",Full_ambientmode_switcher);
        config1.putInt("Glow_Lines_switcher_Wear",Glow_Lines);
        config1.putInt("Leading_Zero_switcher_Wear",Leading_Zero);
        config1.putInt("Minimal_watchface_switcher_Wear",Minimal_watchface);
        config1.putInt("Tap_Color_Change_Wear",Tap_Color_Change);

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

                // Each node's send is tried on its own, so any exception is logged and the loop
                // continues.
                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(SecondsActivity.this)
                                        .sendMessage(node.getId(), path, config.toByteArray());

                        // Block on a task and get the result synchronously (because this is on a background thread).
                        Integer result = Tasks.await(sendMessageTask);

                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());


                    } catch (Exception exception) {
                        Log.e(TAG, "Task failed: " + exception);



                    }

                }


            } catch (ExecutionException exception) {
                // Only a failure to list the nodes lands here, and then no message is sent.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }


        }

    }
}
