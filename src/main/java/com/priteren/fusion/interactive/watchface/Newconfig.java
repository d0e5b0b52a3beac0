package com.priteren.fusion.interactive.watchface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.priteren.fusion.interactive.watchface.livewallpaper.ClockAlignSize;
import com.priteren.fusion.interactive.watchface.livewallpaper.WallpaperSelectActivity;

/**
 * The phone app's configuration screen, which the watch opens on the phone and the live
 * wallpaper names as its settings: one entry for the wallpaper's background and one for the clock
 * size.
 */
public class Newconfig extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newconfig);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setDisplayShowTitleEnabled(false);

        findViewById(R.id.wallpaper_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Newconfig.this, WallpaperSelectActivity.class));
            }
        });
        findViewById(R.id.clock_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Newconfig.this, ClockAlignSize.class));
            }
        });
    }
}
