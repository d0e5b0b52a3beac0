/*
 * Weather submenu that shows a location entry and a unit entry on API 24 and above, and only the
 * unit entry on older devices. Taps are mapped to rows by the same version check, and each opens
 * its screen with a slide animation.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.priteren.fusion.interactive.watchface.R;
import com.priteren.fusion.interactive.watchface.weather.ManualLocation;

import java.util.ArrayList;
import java.util.List;

public class WeatherActivity extends Activity implements WearableListView.ClickListener {

    private List<ListViewItem> viewItemList = new ArrayList<>();

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static Activity fa1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_list_activity);
        fa1 = this;

        WearableListView listView =
                (WearableListView) findViewById(R.id.wearable_list_view);

        // The row list depends on the API level, so the same position means different items on
        // different devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            viewItemList.add(new ListViewItem(R.drawable.location_icon, "Weather Location"));
            viewItemList.add(new ListViewItem(R.drawable.unit_icon, "Weather Unit"));
        }
        else
        {
            viewItemList.add(new ListViewItem(R.drawable.unit_icon, "Weather Unit"));

        }


        listView.setAdapter(new ListViewAdapter(this, viewItemList));
        listView.setClickListener(this);
    }

    public void onClick(WearableListView.ViewHolder v) {
        int layoutPosition = v.getLayoutPosition();

        // This check must stay identical to the one in onCreate so that row positions match the
        // items shown; on API 24 and above, row 1 is the unit screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            if (layoutPosition == 0) {
                Intent intent = new Intent(this, ManualLocation.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }

            else if (layoutPosition == 1) {
                Intent intent = new Intent(this, WeatherUnitActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        }
        else
        {
            // Below API 24, the unit entry is the only row, so position 0 opens it.
            if (layoutPosition == 0) {
                Intent intent = new Intent(this, WeatherUnitActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        }
    }

    public void onTopEmptyRegionClick() {
    }
}
