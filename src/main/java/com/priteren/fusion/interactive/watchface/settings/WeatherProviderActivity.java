/*
 * Shows a two-row wearable list for choosing the weather source and saves the choice under
 * "weatherprovider" in the private "settings" preferences. It then sends a snapshot of all stored
 * settings to each connected node. onCreate builds the rows and scrolls to the saved choice.
 * onClick records the tapped row, saves it with apply, and calls fire1. fire1 reads the other
 * settings back, packs them with the new choice into a DataMap, and hands it to SendThread, which
 * does the blocking node lookup and message sends off the UI thread.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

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

public class WeatherProviderActivity extends Activity implements WearableListView.ClickListener {

    /**
     * Row order matters: each row's index is the value stored for the provider, 0 for the first
     * row and 1 for the second.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();
    /**
     * Most of these are filled in fire1 just before they are packed; Weather_Provider is set by
     * onCreate and onClick and is not reread from preferences in fire1.
     */
    int Weather_Unit, Weather_Provider, Touch_sound_switch, Touch_vibration_switch, Hourly_sound_switch, Hourly_vibration_switch;
    int Bottom_Complication, Right_Complication, Left_Complication, Top_Complication, Background_texture, Clock_Hand_Switcher, Screen_Time, Distance_Switcher;
    /**
     * Overlays shown or hidden in onClick while the choice is saved and sent.
     */
    RelativeLayout progressView, progressView2;

    /**
     * Message path used for every send; the other settings screen uses the same string.
     */
    String datapath1 = "/message_path1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weather_provider_list_activity);

        this.progressView = (RelativeLayout)findViewById(R.id.progressBarviewa);
        this.progressView2 = (RelativeLayout)findViewById(R.id.progressBarview2a);

        WearableListView listView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.yahoo_icon, "Yahoo Weather"));
        viewItemList.add(new ListViewItem(R.drawable.openweathermap_icon, "OpenWeatherMap"));

        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // With no saved value the default 0 selects the first row; a saved 1 makes the scroll
        // below open on the second row.
        Weather_Provider = settings.getInt("weatherprovider", 0);
        listView.scrollToPosition(Weather_Provider);

        // Attach the adapter to the list view.
        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);

    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Layout position equals the list index, so it maps straight onto the stored provider
        // value.
        int position = viewHolder.getLayoutPosition();

        if(position == 0)
        {
            Weather_Provider = 0;
            // finish only schedules the activity to close; the method keeps running, so the save
            // and send below still happen.
            finish();
        }
        else if (position == 1)
        {
            Weather_Provider = 1;
            progressView.setVisibility(View.VISIBLE);
            finish();
        }
        // Any other position leaves Weather_Provider at the value read in onCreate, which is then
        // stored again unchanged.
        progressView.setVisibility(View.VISIBLE);
        progressView2.setVisibility(View.INVISIBLE);

        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt("weatherprovider",Weather_Provider);

        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // later reads of this settings file see the new value.
        editor.apply();

        // Sent after saving so the snapshot carries the chosen provider.
        fire1();

    }

    @Override
    public void onTopEmptyRegionClick() {

    }

    //Sending the current settings to the connected wearables
    private void fire1() {

        DataMap config1 = new DataMap();

        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);

        //Retrieving the preferences for phone
        Bottom_Complication = settings.getInt("Bottom_Complication",2);
        // Defaults apply when a key was never saved; for example, a missing Right_Complication key
        // puts 8 in the message.
        Right_Complication = settings.getInt("Right_Complication",8);
        Top_Complication = settings.getInt("Top_Complication",1);
        Left_Complication = settings.getInt("Left_Complication",5);
        Background_texture = settings.getInt("Background_switcher",1);
        Clock_Hand_Switcher = settings.getInt("clockhandswitcher",0);
        Weather_Unit = settings.getInt("TempSwitch",0);
        Hourly_sound_switch = settings.getInt("hourly_sound_switch", 0);
        Hourly_vibration_switch = settings.getInt("hourly_vibration_switch", 0);
        Touch_sound_switch = settings.getInt("touch_sound_switch", 0);
        Touch_vibration_switch = settings.getInt("touch_vibration_switch", 0);
        Screen_Time = settings.getInt("Screentime_switcher", 0);
        Distance_Switcher = settings.getInt("distanceswitcher", 0);

        // Keys in the message differ from the preference keys (TempSwitch goes out as
        // Weather_Unit_Switcher_Wear), so renaming one here must be matched wherever the message
        // is read.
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

        // A new thread per send, since the awaits inside it block.
        new SendThread(datapath1, config1).start();

    }

//Thread for sending data to wearable

    class SendThread extends Thread {

        /**
         * Overwritten by the constructor; this initial empty map is not sent.
         */
        DataMap config = new DataMap();
        String path;

        SendThread(String p, DataMap c) {

            path = p;
            config = c;

        }

        public void run() {

            // getConnectedNodes returns a Task; the await below blocks this thread until it
            // completes.
            Task<List<Node>> wearableList = Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                List<Node> nodes = Tasks.await(wearableList);
                // Every node gets the same serialized DataMap; with no connected nodes the loop
                // sends nothing.
                for (Node node : nodes) {
                    try {
                        Task<Integer> sendMessageTask =
                                Wearable.getMessageClient(WeatherProviderActivity.this).sendMessage(node.getId(), path, config.toByteArray());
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
