/*
 * Lets the user pick one of eleven background choices, numbered 0 to 10, and stores the pick in
 * the "livewallpaper" preferences for other code to read. On creation it reads the saved number,
 * shows the marker image that belongs to that number, and attaches a click handler to each of the
 * eleven choice images. A click saves its own number as a string under the same key, sends a local
 * broadcast through Settingsset so listeners can react, and closes the screen. The index of each
 * field pair is the stored value it stands for, so choice N and marker N must stay in step.
 */
package com.priteren.fusion.interactive.watchface.livewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.priteren.fusion.interactive.watchface.R;

/**
 * Screen holding eleven tappable choice images and one marker image per choice; beyond the view
 * references found in onCreate it keeps no state of its own, since the pick lives in preferences.
 */
public class WallpaperSelectActivity extends Activity {








    /**
     * Tappable choice images; the numeric suffix is the number a click saves, and the unsuffixed
     * one saves 0.
     */
    public ImageView Wallpaper_Select,Wallpaper_Select1,Wallpaper_Select2,
            Wallpaper_Select3,Wallpaper_Select4,
            Wallpaper_Select5,Wallpaper_Select6,
            Wallpaper_Select7,Wallpaper_Select8,
            Wallpaper_Select9,Wallpaper_Select10;

    /**
     * Marker images, indexed like the choices; onCreate makes only the marker matching the saved
     * number visible and leaves the others as the layout sets them.
     */
    public ImageView SelectedImg,SelectedImg1,SelectedImg2,SelectedImg3,
            SelectedImg4,SelectedImg5,SelectedImg6,SelectedImg7,
            SelectedImg8,SelectedImg9,SelectedImg10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wallpaper_select);
        // Swaps the action bar icon for a transparent drawable and then hides the title, so the
        // bar shows neither icon nor title text.
        getActionBar().setIcon(
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setDisplayShowTitleEnabled(false);
        // Every read and write in this class uses the same file name and key.
        SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The value is kept as a string, so it is parsed back to an int and widened to float; when
        // the key is absent the default "1" is used, so a first launch marks choice 1. A stored
        // string that is not an integer makes parseInt throw NumberFormatException here, before
        // any view is looked up.
        float bgwallpaperselect  =Integer.parseInt( settings.getString("bgwallpaperselect", "1"));
        editor.apply();

        // These lookups must follow setContentView, since findViewById searches the layout it
        // inflated.
        Wallpaper_Select= (ImageView) findViewById(R.id.wallpaper_select);
        Wallpaper_Select1= (ImageView) findViewById(R.id.wallpaper_select1);
        Wallpaper_Select2= (ImageView) findViewById(R.id.wallpaper_select2);
        Wallpaper_Select3= (ImageView) findViewById(R.id.wallpaper_select3);
        Wallpaper_Select4= (ImageView) findViewById(R.id.wallpaper_select4);
        Wallpaper_Select5= (ImageView) findViewById(R.id.wallpaper_select5);
        Wallpaper_Select6= (ImageView) findViewById(R.id.wallpaper_select6);
        Wallpaper_Select7= (ImageView) findViewById(R.id.wallpaper_select7);
        Wallpaper_Select8= (ImageView) findViewById(R.id.wallpaper_select8);
        Wallpaper_Select9= (ImageView) findViewById(R.id.wallpaper_select9);
        Wallpaper_Select10= (ImageView) findViewById(R.id.wallpaper_select10);


        SelectedImg= (ImageView) findViewById(R.id.selected_img);
        SelectedImg1= (ImageView) findViewById(R.id.selected_img1);
        SelectedImg2= (ImageView) findViewById(R.id.selected_img2);
        SelectedImg3= (ImageView) findViewById(R.id.selected_img3);
        SelectedImg4= (ImageView) findViewById(R.id.selected_img4);
        SelectedImg5= (ImageView) findViewById(R.id.selected_img5);
        SelectedImg6= (ImageView) findViewById(R.id.selected_img6);
        SelectedImg7= (ImageView) findViewById(R.id.selected_img7);
        SelectedImg8= (ImageView) findViewById(R.id.selected_img8);
        SelectedImg9= (ImageView) findViewById(R.id.selected_img9);
        SelectedImg10= (ImageView) findViewById(R.id.selected_img10);
        // Because the value came from an int, the exact float comparisons are reliable; for a
        // stored "3" the value is 3f and only SelectedImg3 is shown. A number outside 0 to 10
        // matches no branch, so no marker is changed.
        if (	bgwallpaperselect == 0f){
            SelectedImg.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 1f){
            SelectedImg1.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 2f){
            SelectedImg2.setVisibility(View.VISIBLE);

        }else if (	bgwallpaperselect == 3f){
            SelectedImg3.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 4f){
            SelectedImg4.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 5f){
            SelectedImg5.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 6f){
            SelectedImg6.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 7f){
            SelectedImg7.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 8f){
            SelectedImg8.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 9f){
            SelectedImg9.setVisibility(View.VISIBLE);

        }
        else if (	bgwallpaperselect == 10f){
            SelectedImg10.setVisibility(View.VISIBLE);

        }








        // All eleven handlers follow the same steps and differ only in the number written. apply
        // commits to the in-memory preferences at once and writes to disk in the background, so a
        // receiver in this process that reads the key after the broadcast sees the new number.
        // finish comes last, after the save and the broadcast have both been issued.
        Wallpaper_Select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // Stored through String.valueOf so it round-trips through the parseInt read in
                // onCreate; writing an int instead would not match the getString read there.
                editor.putString("bgwallpaperselect",String.valueOf(0));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(1));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(2));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(3));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(4));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(5));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(6));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(7));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(8));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        Wallpaper_Select9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(9));
                editor.apply();
                Settingsset();
                finish();
            }
        });
        // Highest choice; 10 is the largest number that onCreate maps to a marker, so a new choice
        // would need both a new handler and a new branch there.
        Wallpaper_Select10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences settings = getSharedPreferences("livewallpaper", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("bgwallpaperselect",String.valueOf(10));
                editor.apply();
                Settingsset();
                finish();
            }
        });


    }

    // Tells the wallpaper service to reload its settings.
    private void Settingsset() {
        // LocalBroadcastManager delivers only to receivers registered with it inside this app
        // process whose filter matches this exact action string, so the string here must match the
        // receiver's filter character for character.
        Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceServicewallpaper");
        // The flag travels as the string "True", not a boolean, so a receiver must read it with
        // getStringExtra and compare text.
        intent.putExtra("UpdateActivator","True");
        // sendBroadcast queues delivery on the main thread rather than calling receivers directly,
        // so they run only after the click handler, including its finish call, has returned.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
