/*
 * Shows a wearable list of three customization entries and opens the matching settings screen when
 * one is tapped. onCreate fills viewItemList in a fixed order and passes it to a ListViewAdapter.
 * onClick maps the tapped row's layout position back to that same order, so the order of rows and
 * the position checks must be changed together.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.priteren.fusion.interactive.watchface.R;

import java.util.ArrayList;
import java.util.List;

public class CustomizeActivity extends Activity implements WearableListView.ClickListener{

    /**
     * Row data for the adapter; an item's index in this list is the position that onClick tests.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customization_list_activity);
        final WearableListView listView = (WearableListView) findViewById(R.id.wearable_list_view);

        viewItemList.add(new ListViewItem(R.drawable.colors_icon, "Colors"));
        viewItemList.add(new ListViewItem(R.drawable.background_icon, "Background Textures"));
        viewItemList.add(new ListViewItem(R.drawable.clock_hands_icon, "Clock Hands"));


        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }


    @Override
    public void onClick(WearableListView.ViewHolder v) {
        int pos = v.getLayoutPosition();
        // Positions 0, 1 and 2 match the rows added in onCreate; any other position launches
        // nothing.
        if (pos == 0) {
            Intent intent = new Intent(this, ColorSelectionActivity.class);
            startActivity(intent);
            // Called right after startActivity so that the new screen opens with the right_in and
            // right_out animations.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
        else if (pos == 1) {
            Intent intent = new Intent(this, BackgroundTextureActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
        else if (pos == 2) {
            Intent intent = new Intent(this, ClockHandsActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    /**
     * Taps above the first row are ignored.
     */
    @Override
    public void onTopEmptyRegionClick() {

    }
}
