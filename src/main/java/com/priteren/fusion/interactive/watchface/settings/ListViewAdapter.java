package com.priteren.fusion.interactive.watchface.settings;

import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteren.fusion.interactive.watchface.R;

import java.util.List;

/**
 * Shows each ListViewItem as a row with its icon and label. The adapter position is the index in
 * the list, which the screens store as the setting.
 */
public class ListViewAdapter extends WearableListView.Adapter {
    private final LayoutInflater inflater;
    private final List<ListViewItem> items;

    public ListViewAdapter(Context context, List<ListViewItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WearableListView.ViewHolder(inflater.inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        ListViewItem item = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.item_icon)).setImageResource(item.iconResource);
        ((TextView) holder.itemView.findViewById(R.id.item_label)).setText(item.label);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
