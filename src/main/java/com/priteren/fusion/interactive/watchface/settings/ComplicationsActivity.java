/*
 * Shows the complication menu and opens the picker screen for whichever slot row is tapped. The
 * rows depend on the API level: on Android N and later an extra first row leads to
 * ComplicationConfigActivity, and the four slot rows shift down by one. onCreate and onClick test
 * the same SDK condition, so a tapped position always maps to the row built for it.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.priteren.fusion.interactive.watchface.ComplicationConfigActivity;
import com.priteren.fusion.interactive.watchface.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts only as a menu: it reads and writes no preferences itself.
 */
public class ComplicationsActivity extends Activity implements WearableListView.ClickListener {

    /**
     * Filled once in onCreate. Its order decides which slot onClick opens for each position.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complication_list_activity);

        WearableListView wearableListView =
                (WearableListView) findViewById(R.id.wearable_list_view);

        // N is API level 24. Only from there on is the External Complications row added at index
        // 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewItemList.add(new ListViewItem(R.drawable.external_complications_icon, "External Complications"));
            viewItemList.add(new ListViewItem(R.drawable.left_complications_icon, "Left Complication"));
            viewItemList.add(new ListViewItem(R.drawable.top_complications_icon, "Top Complication"));
            viewItemList.add(new ListViewItem(R.drawable.right_complications_icon, "Right Complication"));
            viewItemList.add(new ListViewItem(R.drawable.bottom_complications_icon, "Bottom Complication"));

        } else {
            viewItemList.add(new ListViewItem(R.drawable.left_complications_icon, "Left Complication"));
            viewItemList.add(new ListViewItem(R.drawable.top_complications_icon, "Top Complication"));
            viewItemList.add(new ListViewItem(R.drawable.right_complications_icon, "Right Complication"));
            viewItemList.add(new ListViewItem(R.drawable.bottom_complications_icon, "Bottom Complication"));

        }

        // The adapter receives rows in list order, so a row's layout position equals its list
        // index.
        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {

        int position = viewHolder.getLayoutPosition();

        // Must stay in step with the check in onCreate. For example, on API 24 position 1 opens
        // the left picker, while on older levels position 1 opens the top picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (position == 0) {
                Intent in = new Intent(ComplicationsActivity.this, ComplicationConfigActivity.class);
                // This activity is not finished, so backing out of the opened screen returns to
                // this menu.
                startActivity(in);
                // Called right after startActivity, so the slide animations replace the default
                // transition.
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 1) {
                Intent in = new Intent(ComplicationsActivity.this, Complication_Left_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 2) {
                Intent in = new Intent(ComplicationsActivity.this, Complication_Top_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 3) {
                Intent in = new Intent(ComplicationsActivity.this, Complication_Right_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 4) {
                Intent in = new Intent(ComplicationsActivity.this, Complication_Bottom_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        } else {
            // Only four rows exist here, so positions 0 to 3 map to left, top, right and bottom.
            if (position == 0) {
                Intent in = new Intent(ComplicationsActivity.this, Complication_Left_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 1) {
                Intent in = new Intent(ComplicationsActivity.this, Complication_Top_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 2) {
                Intent in = new Intent(ComplicationsActivity.this, Complication_Right_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 3) {
                Intent in = new Intent(ComplicationsActivity.this, Complication_Bottom_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }

        }
    }

    /**
     * Taps above the list do nothing.
     */
    @Override
    public void onTopEmptyRegionClick() {

    }
}
