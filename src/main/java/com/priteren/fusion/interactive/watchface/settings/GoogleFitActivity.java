/*
 * Shows a two-row menu and opens a sub-screen for the tapped row: row 0 starts
 * GooglesignInActivity and row 1 starts DistanceUnitActivity, each with a right-slide transition.
 * This menu is not finished, so going back returns to it.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.priteren.fusion.interactive.watchface.R;

import java.util.ArrayList;
import java.util.List;

public class GoogleFitActivity extends Activity implements WearableListView.ClickListener {
    // Dataset for the list
    private List<ListViewItem> viewItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflate our UI from its XML layout description.
        setContentView(R.layout.google_fit_activity);

        // Get the list component from the layout of the activity
        WearableListView listView =
                (WearableListView) findViewById(R.id.wearable_list_view);

        // The order of adds sets the positions onClick checks: sign-in is 0 and distance unit is
        // 1.
        viewItemList.add(new ListViewItem(R.drawable.google_sign_icon,
                "Google Sign-In"));

        viewItemList.add(new ListViewItem(R.drawable.distance_switcher_icon,
                "Distance Unit"));

        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }
    // WearableListView click listener
    @Override
    public void onClick(WearableListView.ViewHolder v) {


        // Positions other than 0 and 1 start nothing.
        int position = v.getLayoutPosition();
        if (position == 0)
        {
            Intent intent = new Intent(this, GooglesignInActivity.class);
            startActivity(intent);
            // overridePendingTransition follows startActivity directly so that it replaces the
            // default animation for this launch.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);

        }
        else if (position == 1)
        {
            Intent intent = new Intent(this, DistanceUnitActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }


    }
    @Override
    public void onTopEmptyRegionClick() {
    }
}
