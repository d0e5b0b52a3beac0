package com.priteren.fusion.interactive.watchface.settings;

/**
 * One row of a settings list: its icon drawable and its label.
 */
public class ListViewItem {
    final int iconResource;
    final String label;

    public ListViewItem(int iconResource, String label) {
        this.iconResource = iconResource;
        this.label = label;
    }
}
