/*
 * Shows a scrollable list of eight setting entries and opens a separate settings screen for
 * whichever row the user taps. onCreate fills the item list in a fixed order, hands it to
 * ListViewAdapter and registers this activity as the click listener. onClick maps the tapped row's
 * layout position to the screen to start, so the order of the add calls and the order of the
 * branches in onClick must stay matched. Every launch uses the same slide-in animation pair.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.priteren.fusion.interactive.watchface.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends Activity implements WearableListView.ClickListener {
    /**
     * Rows backing the list; an item's index here is the layout position that onClick receives for
     * it.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_list_activity);
        WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);

        // Order of these calls fixes each row's position: this first row is position 0, which
        // onClick sends to SecondsActivity.
        viewItemList.add(new ListViewItem(R.drawable.smooth_icon,"Smooth Seconds"));
        viewItemList.add(new ListViewItem(R.drawable.black_white_ambient_icon,"Minimal Watch Face"));
        viewItemList.add(new ListViewItem(R.drawable.digitalswitcher_icon,"24 Hour Clock"));
        viewItemList.add(new ListViewItem(R.drawable.tap_indicator_icon,"Tap Indicator"));
        viewItemList.add(new ListViewItem(R.drawable.tap_color_change_icon,"Tap Color Change"));
        viewItemList.add(new ListViewItem(R.drawable.full_ambient_icon,"Full Ambient"));
        viewItemList.add(new ListViewItem(R.drawable.glow_line_icon,"Glow Lines"));
        viewItemList.add(new ListViewItem(R.drawable.leading_zero_icon,"Leading Zero"));



        // The adapter is set only after all rows are added, so the list shows all eight items when
        // it first draws.
        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Position is the row's index in viewItemList; for example, tapping "Tap Indicator" gives
        // 3 and opens TapIndicatorActivity. A position outside 0 to 7 starts nothing.
        int Position = viewHolder.getLayoutPosition();
        if(Position == 0){
            Intent intent = new Intent(this, SecondsActivity.class);
            startActivity(intent);
            // Called right after startActivity so the given enter and exit animations replace the
            // default transition for this launch.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 1){
            Intent intent = new Intent(this, MinimalWatchfaceActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 2){
            Intent intent = new Intent(this, DigitalClockSwitcherActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 3){
            Intent intent = new Intent(this, TapIndicatorActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 4){
            Intent intent = new Intent(this, TapColorChangeActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 5){
            Intent intent = new Intent(this, FullAmbientSwitcherActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 6){
            Intent intent = new Intent(this, GlowLinesActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        } else if(Position == 7){
            Intent intent = new Intent(this, LedingZeroActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    /**
     * Taps on the empty area above the list are ignored.
     */
    @Override
    public void onTopEmptyRegionClick() {

    }
}
