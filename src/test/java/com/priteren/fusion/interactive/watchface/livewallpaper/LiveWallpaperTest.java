/*
 * Robolectric tests that drive the clock live wallpaper and two of its settings screens through
 * the shared Host helper, then check drawn pixels, spoken text, services run and stored
 * preferences. Each wallpaper test writes its preferences before calling startWallpaper, because
 * the engine is created on the 540 by 960 bitmap surface at that call. The touch test then sends
 * events to the engine kept in the field.
 */
package com.priteren.fusion.interactive.watchface.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.priteren.fusion.interactive.watchface.R;
import com.priteren.fusion.interactive.watchface.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    /**
     * One Host per test instance creates engines, advances time and counts pixels; app is the
     * application context whose shared preferences the code under test reads.
     */
    private final Host host = new Host();
    private final Context app = Host.app();

    /**
     * The returned surface's bitmap holds what the engine drew, and the engine field is set as a
     * side effect for tests that send it events afterwards.
     */
    private Host.BitmapSurface startWallpaper() {
        Host.BitmapSurface surface = new Host.BitmapSurface(540, 960);
        engine = host.startEngine(ClockWallpaperService.class, surface);
        return surface;
    }

    /**
     * Stays null until startWallpaper runs, so any test that touches the engine must start the
     * wallpaper first.
     */
    private WallpaperService.Engine engine;

    @Test
    public void wallpaperDrawsChosenBackgroundAndClockInTheWatchColours() {
        // Preferences go in before the engine starts: background choice "3", accent colour pure
        // blue (0, 0, 255), and left slot value 4.
        app.getSharedPreferences("livewallpaper", 0).edit().putString("bgwallpaperselect", "3").commit();
        app.getSharedPreferences("color", 0).edit().putInt("RED1", 0).putInt("GREEN1", 0).putInt("BLUE1", 255).commit();
        app.getSharedPreferences("mypref", 0).edit().putInt("Left_Complication_Setting_Switcher", 4).commit();

        Bitmap frame = startWallpaper().bitmap;

        // The reference colour is pixel (0,0) of bg_image3, compared with frame pixel (5,950) near
        // the bottom-left corner. The clock centre is at (270, 288) from 540/2 and 960*6/20, and
        // its radius is 540*14/20/2 = 189, so it spans y 99 to 477 and (270, 438) falls inside it.
        int background = BitmapFactory.decodeResource(app.getResources(), R.drawable.bg_image3).getPixel(0, 0);
        assertEquals(background, frame.getPixel(5, 950));
        // the clock is centred at width/2 and height*6/20 with a diameter of 14/20 of the width
        assertNotEquals(background, frame.getPixel(270, 288 + 150));
        // the left slot's disc takes the accent colour from the "color" preferences
        assertTrue(Host.countPixels(frame, Color.BLUE) > 500);
    }

    @Test
    public void doubleTapSpeaksTheTimeAndSingleTapDoesNot() {
        startWallpaper();
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; this first
        // lone down must not produce any speech.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertNull(speech.getLastSpokenText());

        // A second down at the same spot 50 ms later counts as the double tap; the spoken text
        // must look like "07:45 PM".
        engine.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertTrue(speech.getLastSpokenText().matches("\\d\\d:\\d\\d [AP]M"));
        assertEquals(TextToSpeech.QUEUE_FLUSH, speech.getQueueMode());

        // hidden and shown again, the wallpaper keeps its one speech engine and releases it at the end
        engine.onVisibilityChanged(false);
        // Hiding and showing must not replace the TextToSpeech instance captured above, since
        // isShutdown is checked on that same shadow after onDestroy.
        engine.onVisibilityChanged(true);
        engine.onDestroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void countedStepsReachTheWallpaperThroughGoogleFitService() {
        // Top slot value 5 makes the wallpaper start the step service once at startup, which the
        // next assertion checks by its relative class name.
        app.getSharedPreferences("mypref", 0).edit().putInt("Top_Complication_Setting_Switcher", 5).commit();
        Host.BitmapSurface surface = startWallpaper();
        assertEquals(Collections.singletonList(".livewallpaper.GoogleFitService"), host.servicesRun);
        Bitmap before = surface.copy();

        // After 1200 steps and 180 simulated seconds, the service has run a second time, the count
        // is stored as the string "1200", and the frame differs from the startup copy.
        host.walk(1200);
        host.pass(Duration.ofSeconds(180));

        assertEquals(2, host.servicesRun.size());
        assertEquals("1200", app.getSharedPreferences("steps", 0).getString("fit_steps", null));
        assertTrue(Host.differingPixels(before, surface.bitmap) > 0);
    }

    @Test
    public void wallpaperSelectMarksTheStoredChoiceAndStoresAClick() {
        app.getSharedPreferences("livewallpaper", 0).edit().putString("bgwallpaperselect", "4").commit();
        // With "4" stored, only the fourth selection marker is visible; clicking the seventh tile
        // stores "7" and closes the screen.
        WallpaperSelectActivity activity = Robolectric.setupActivity(WallpaperSelectActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selected_img4).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.selected_img1).getVisibility());

        activity.findViewById(R.id.wallpaper_select7).performClick();

        assertEquals("7", app.getSharedPreferences("livewallpaper", 0).getString("bgwallpaperselect", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clockSizeSeekBarStoresTheSizeAndResizesThePreview() {
        // The seek bar opens at 14, the same 14/20 of the width used for the clock diameter.
        ClockAlignSize activity = Robolectric.setupActivity(ClockAlignSize.class);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(14, seekBar.getProgress());
        View preview = activity.findViewById(R.id.imglayout);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // Progress 10 is stored as the string "10" and sets the preview width to width*10/20, for
        // example 240 on a 480-pixel screen, while the screen stays open.
        seekBar.setProgress(10);

        assertEquals("10", app.getSharedPreferences("livewallpaper", 0).getString("clocksize", null));
        assertEquals(screenWidth * 10 / 20, preview.getLayoutParams().width);
        assertFalse(activity.isFinishing());
    }
}
