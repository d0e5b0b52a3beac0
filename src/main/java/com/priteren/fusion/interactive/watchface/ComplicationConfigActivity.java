/*
 * Builds a wearable list with one row per complication slot, opens the system provider chooser for
 * the tapped slot, and records the chooser's answer in the public static fields below. The
 * `locations` list is filled in step with the adapter's rows, so a row's layout position indexes
 * straight into it. onActivityResult maps the returned complication id back to a location by
 * asking AnalogWatchFaceService for each location's id, so that mapping must give the same answer
 * in onCreate, onClick and onActivityResult.
 */
package com.priteren.fusion.interactive.watchface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.complications.ProviderChooserIntent;
import android.support.wearable.view.WearableListView;

import com.priteren.fusion.interactive.watchface.settings.ListViewAdapter;
import com.priteren.fusion.interactive.watchface.settings.ListViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a complication provider for each slot of the face. A slot with a chosen
 * provider has its Hide value set to 1, so the face draws the provider's complication there instead
 * of its own; the left and right slots also keep the provider's type and name, which the face
 * special-cases.
 */
public class ComplicationConfigActivity extends Activity implements WearableListView.ClickListener {

    public enum ComplicationLocation {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /** 0: the face draws its own slot; 1: it draws the chosen provider's complication. */
    public static int HideLeft = 0, HideRight = 0, HideTop = 0, HideBottom = 0;
    /**
     * Kept only for LEFT and RIGHT; a result without provider info resets them to 0 and "".
     */
    public static int mLeftComplicationType = 0, mRightComplicationType = 0;
    public static String mLeftProviderName = "", mRightProviderName = "";

    /**
     * Passed to startActivityForResult and checked in onActivityResult, so results of any other
     * request are ignored.
     */
    private static final int REQUEST_PROVIDER = 1;

    /**
     * Runs parallel to the adapter's item list: index i holds the location shown in row i.
     */
    private final List<ComplicationLocation> locations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wearable_list_view);

        // One entry per slot of the face, in the face's order.
        List<ListViewItem> viewItemList = new ArrayList<>();
        // Rows follow the order of getComplicationIds(), not the enum order; an id that no
        // location maps to gets no row, and an id shared by two locations gives two rows.
        for (int id : AnalogWatchFaceService.getComplicationIds()) {
            for (ComplicationLocation location : ComplicationLocation.values()) {
                if (AnalogWatchFaceService.getComplicationId(location) == id) {
                    locations.add(location);
                    viewItemList.add(new ListViewItem(icon(location), label(location)));
                }
            }
        }
        WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);
        wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
        wearableListView.setClickListener(this);
    }

    /**
     * BOTTOM is reached through default, so any location without its own case also gets the bottom
     * icon.
     */
    private static int icon(ComplicationLocation location) {
        switch (location) {
            case LEFT:
                return R.drawable.left_complications_icon;
            case RIGHT:
                return R.drawable.right_complications_icon;
            case TOP:
                return R.drawable.top_complications_icon;
            default:
                return R.drawable.bottom_complications_icon;
        }
    }

    /**
     * For TOP: "T" + "op" + " Complication" gives "Top Complication".
     */
    private static String label(ComplicationLocation location) {
        String name = location.name();
        return name.charAt(0) + name.substring(1).toLowerCase() + " Complication";
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // The layout position equals the index in viewItemList, which onCreate filled in the same
        // order as locations.
        ComplicationLocation location = locations.get(viewHolder.getLayoutPosition());
        // The helper runs the chooser for this face's component and the slot's id, limited to the
        // slot's supported types; its answer returns through onActivityResult under
        // REQUEST_PROVIDER.
        startActivityForResult(ComplicationHelperActivity.createProviderChooserHelperIntent(
                this,
                new ComponentName(this, AnalogWatchFaceService.class),
                AnalogWatchFaceService.getComplicationId(location),
                AnalogWatchFaceService.getSupportedComplicationTypes(location)), REQUEST_PROVIDER);
    }

    /**
     * Required by ClickListener; a tap above the list does nothing.
     */
    @Override
    public void onTopEmptyRegionClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or missing result data leaves every field as it was.
        if (requestCode != REQUEST_PROVIDER || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Defaults to -1 when the extra is absent; only a location whose id is -1 would then be
        // updated.
        int id = data.getIntExtra(ProviderChooserIntent.EXTRA_COMPLICATION_ID, -1);
        ComplicationProviderInfo provider = data.getParcelableExtra(ProviderChooserIntent.EXTRA_PROVIDER_INFO);
        // A result without provider info sends the slot back to the face's own drawing.
        int hide = provider != null ? 1 : 0;
        // The loop keeps scanning after a match, so every location that shares the id is updated.
        for (ComplicationLocation location : ComplicationLocation.values()) {
            if (AnalogWatchFaceService.getComplicationId(location) != id) {
                continue;
            }
            // TOP and BOTTOM store only the hide flag.
            switch (location) {
                case LEFT:
                    HideLeft = hide;
                    mLeftComplicationType = provider != null ? provider.complicationType : 0;
                    mLeftProviderName = provider != null ? provider.providerName : "";
                    break;
                case RIGHT:
                    HideRight = hide;
                    mRightComplicationType = provider != null ? provider.complicationType : 0;
                    mRightProviderName = provider != null ? provider.providerName : "";
                    break;
                case TOP:
                    HideTop = hide;
                    break;
                case BOTTOM:
                    HideBottom = hide;
                    break;
            }
        }
    }
}
