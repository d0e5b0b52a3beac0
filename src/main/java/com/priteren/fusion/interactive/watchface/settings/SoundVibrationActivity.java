/*
 * Shows a four-row menu of sound and vibration options and opens the matching on/off screen when a
 * row is tapped. onCreate builds the rows in a fixed order and attaches them through
 * ListViewAdapter; onClick turns the tapped layout position into the activity to start, so both
 * orders must stay matched.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.priteren.fusion.interactive.watchface.R;

import java.util.ArrayList;
import java.util.List;

public class SoundVibrationActivity extends Activity implements WearableListView.ClickListener {
    /**
     * Row items; list index equals the position tested in onClick.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_and_vibration_main_list_activity);
        WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);

        // Rows 0 and 1 share one icon, as do rows 2 and 3; only the label tells them apart.
        viewItemList.add(new ListViewItem(R.drawable.sound_icon,"Touch Sound"));
        viewItemList.add(new ListViewItem(R.drawable.sound_icon,"Hourly Sound"));
        viewItemList.add(new ListViewItem(R.drawable.vibration_icon,"Touch Vibration"));
        viewItemList.add(new ListViewItem(R.drawable.vibration_icon,"Hourly Vibration"));



        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // For example, tapping "Touch Vibration" gives position 2 and starts
        // Vibration_Touch_Activity; any other position does nothing.
        int Position = viewHolder.getLayoutPosition();
        if(Position == 0){
            Intent intent = new Intent(this, Sound_Touch_Activity.class);
            startActivity(intent);
            // Applies the slide animations to the transition just started.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 1){
            Intent intent = new Intent(this, Sound_Hourly_Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 2){
            Intent intent = new Intent(this, Vibration_Touch_Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 3){
            Intent intent = new Intent(this, Vibration_Hourly_Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    /**
     * Taps above the list do nothing.
     */
    @Override
    public void onTopEmptyRegionClick() {

    }
}
