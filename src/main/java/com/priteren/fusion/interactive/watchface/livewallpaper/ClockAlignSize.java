/*
 * Lets the user choose the wallpaper clock's size with a seek bar over a preview of the background
 * image. The progress value is saved as a string under "clocksize" in the "livewallpaper"
 * preferences. The wallpaper engine reads that same key on every frame. At start and on every
 * progress change, the preview box is resized to a centred square whose side is a share of the
 * screen width, so it matches the size the wallpaper will draw.
 */
package com.priteren.fusion.interactive.watchface.livewallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.priteren.fusion.interactive.watchface.R;

public class ClockAlignSize extends Activity {

    SeekBar seekBar;
    ImageView clockimg;
    View Imglayout;
    View Bglayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockalign);

        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setDisplayShowTitleEnabled(false);

        seekBar = (SeekBar)findViewById(R.id.seekBar);
        clockimg = (ImageView)findViewById(R.id.AnalogClock);
        Imglayout = findViewById(R.id.imglayout);
        Bglayout = findViewById(R.id.bg);

        Bglayout.setBackgroundResource(R.drawable.bg_image1);

        final SharedPreferences iPrefs = getSharedPreferences("livewallpaper", MODE_PRIVATE);
        SharedPreferences.Editor iEditor = iPrefs.edit();
        // The size is stored as a string, so it is parsed back to an int; it defaults to 14 when
        // the key is absent, and a non-numeric stored string would throw NumberFormatException
        // here.
        int clocksize = Integer.parseInt(iPrefs.getString("clocksize", "14"));
        iEditor.apply();

        // The listener is attached only further down, so this initial setProgress does not run it
        // and does not write the preference back.
        seekBar.setProgress(clocksize);


        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // clock area is a square sized as a fraction (progress / 20) of the screen width
        int width = (size.x * clocksize) / 20;
        // Integer math truncates: on a 1080 px wide screen with size 14, the side is 1080 * 14 /
        // 20 = 15120 / 20 = 756 px.
        int height = (size.x * clocksize) / 20;
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, height);
        Imglayout.setLayoutParams(parms);
        // Fresh LayoutParams carry no rules, so CENTER_IN_PARENT must be added again after each
        // replacement; the cast relies on the box's parent being a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) Imglayout.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        Imglayout.setLayoutParams(lp);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Runs for user drags and programmatic changes alike; apply() writes asynchronously,
            // and the wallpaper picks the new size up on its next redraw.
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {

                SharedPreferences iPrefs = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor iEditor = iPrefs.edit();
                iEditor.putString("clocksize", String.valueOf(progressValue));
                iEditor.apply();

                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                // The screen width is read again on every change, so a rotation since onCreate is
                // reflected in the new square.
                int width = (size.x * progressValue) / 20;
                int height = (size.x * progressValue) / 20;
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, height);
                Imglayout.setLayoutParams(parms);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) Imglayout.getLayoutParams();
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                Imglayout.setLayoutParams(lp);

            }
        });

    }

}
