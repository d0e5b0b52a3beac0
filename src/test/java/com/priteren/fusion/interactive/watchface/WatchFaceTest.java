/*
 * Drives AnalogWatchFaceService through Host on a 320x320 BitmapSurface and checks what it draws,
 * both through the texts captured from the last frame and through individual pixels. Each test
 * writes the "settings" (and sometimes "weather") preferences, starts the face with startFace, and
 * then changes state in one of three ways: restarting the face, using reload, which sends the
 * face's local update broadcast and redraws, or calling engine callbacks directly. Simulated time
 * comes only from host.pass and host.idle, which also run any services the face starts.
 */
package com.priteren.fusion.interactive.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.watchface.WatchFaceService;

import com.priteren.fusion.interactive.watchface.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceTest {
    /**
     * A new Host per test also resets LocalBroadcastManager's singleton, so receivers registered
     * by one test's face cannot answer in another test.
     */
    private final Host host = new Host();
    private final Application app = Host.app();
    private final SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    /**
     * One surface is reused across restarts within a test; its texts list is cleared on each
     * lockCanvas, so it always holds the texts of the latest frame only.
     */
    private final Host.BitmapSurface surface = new Host.BitmapSurface(320, 320);
    private WatchFaceService.Engine engine;

    /**
     * These ComplicationConfigActivity fields are static and outlive the test object, so a
     * provider chosen in aChosenProviderIsDrawnInPlaceOfTheLeftSlot is cleared here before the
     * next test.
     */
    @After
    public void resetProviders() {
        ComplicationConfigActivity.HideLeft = 0;
        ComplicationConfigActivity.mLeftComplicationType = 0;
        ComplicationConfigActivity.mLeftProviderName = "";
    }

    private void startFace() {
        engine = (WatchFaceService.Engine) host.startEngine(AnalogWatchFaceService.class, surface);
        // One simulated second is enough for the first frame and the settle rounds after it.
        host.pass(Duration.ofSeconds(1));
    }

    /** Tells the face to reload its settings, as the settings screens do. */
    private void reload(String action) {
        // The intent carries the extra UpdateActivator=True. The first idle delivers the
        // broadcast; the invalidate plus the second idle then draws a frame with the reloaded
        // settings.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(action).putExtra("UpdateActivator", "True"));
        host.idle();
        ((android.support.wearable.watchface.CanvasWatchFaceService.Engine) engine).invalidate();
        host.idle();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Whether the last frame shows the time of the given pattern, as now or a minute ago. */
    private boolean showsTheTime(String pattern) {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        return surface.texts.contains(format.format(now)) || surface.texts.contains(format.format(new Date(now.getTime() - 60000)));
    }

    @Test
    public void interactiveFaceDrawsTheStoredStyleColourAndTimeFormat() throws Exception {
        settings.edit().putInt("Top_Complication", 4).putInt("digitalclocklta", 1).commit();
        startFace();
        Bitmap twelveHour = surface.copy();
        assertTrue(surface.texts + " has the time", showsTheTime("hh:mm"));
        assertTrue(surface.texts.contains(now("a")));

        settings.edit().putInt("clockhandswitcher", 2).putInt("Background_switcher", 5).putInt("digitalclocklta", 0)
                .putInt("RED1", 30).putInt("GREEN1", 90).putInt("BLUE1", 250).commit();
        // Hiding and destroying the face first lets the second start read the new preferences from
        // scratch.
        engine.onVisibilityChanged(false);
        engine.onDestroy();
        // mReceivers is empty only if every local receiver the face registered was unregistered in
        // onDestroy.
        assertEquals("a destroyed face keeps no local receivers", 0,
                ((java.util.Map<?, ?>) Host.field(LocalBroadcastManager.getInstance(app), "mReceivers")).size());
        startFace();

        assertTrue(surface.texts + " has the 24-hour time", showsTheTime("HH:mm"));
        assertFalse(surface.texts.contains(now("a")));
        // The pixel at (40, 60) differs between the two starts once clockhandswitcher and
        // Background_switcher have changed.
        assertNotEquals(twelveHour.getPixel(40, 60), surface.bitmap.getPixel(40, 60));
        // RED1=30, GREEN1=90 and BLUE1=250 give 0x1E, 0x5A and 0xFA, hence the opaque colour
        // 0xFF1E5AFA. Finding none of it in the first frame shows the colour comes from the new
        // values.
        assertTrue(Host.countPixels(surface.bitmap, 0xFF1E5AFA) > 200);
        assertEquals(0, Host.countPixels(twelveHour, 0xFF1E5AFA));
    }

    @Test
    public void ambientFaceAndTheScreenTimeWakeLock() {
        settings.edit().putInt("Screentime_switcher", 1).commit();
        startFace();
        Bitmap interactive = surface.copy();

        // invalidate and idle are needed because onAmbientModeChanged alone draws nothing into the
        // bitmap.
        engine.onAmbientModeChanged(true);
        ((android.support.wearable.watchface.CanvasWatchFaceService.Engine) engine).invalidate();
        host.idle();
        assertEquals(Color.BLACK, surface.bitmap.getPixel(40, 280));
        assertNotEquals(Color.BLACK, interactive.getPixel(40, 280));

        engine.onAmbientModeChanged(false);
        // Leaving ambient with Screentime_switcher=1 acquires a wake lock; after 10 simulated
        // seconds it must have been released.
        PowerManager.WakeLock screen = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screen.isHeld());
        host.pass(Duration.ofSeconds(10));
        assertFalse(screen.isHeld());
    }

    @Test
    public void everySlotCodeDrawsItsValueInEachSlot() {
        app.getSharedPreferences("weather", Context.MODE_PRIVATE).edit()
                .putString("Temp2", "23").putString("SunRise2", "6:10 am").putString("SunSet2", "5:20 pm").commit();
        // Both the battery level and the steps are set before the face starts. The 60 seconds that
        // follow cover a full time tick, which Host.pass gives the engine each minute.
        Host.battery(37);
        startFace();
        host.walk(1200);
        host.pass(Duration.ofSeconds(60));

        // The array is indexed by slot code. For example, code 5 must show the 1200 steps walked
        // above, and code 2 or 3 the 37% battery set before the start. Each code is written to all
        // four slots, so its text must appear at least 4 times in a single frame.
        String[] values = {null, "23°C", "37%", "37%", now("hh:"), "1200", "0.91 KM", "54", now("dd"), "6:10 am", "5:20 pm"};
        for (int code = 1; code <= 10; code++) {
            settings.edit().putInt("Top_Complication", code).putInt("Bottom_Complication", code)
                    .putInt("Left_Complication", code).putInt("Right_Complication", code).commit();
            reload("com.example.digitalswag.watchface.AnalogWatchFaceService");
            if (values[code] == null) {
                continue;
            }
            int drawn = 0;
            for (String text : surface.texts) {
                if (text.contains(values[code])) {
                    drawn++;
                }
            }
            assertTrue("code " + code + " in " + surface.texts, drawn >= 4);
        }
    }

    @Test
    public void aZeroTemperatureIsDrawnAndAnEmptyGoalFromThePhoneLeavesTheRingEmpty() {
        app.getSharedPreferences("weather", Context.MODE_PRIVATE).edit().putString("Temp2", "0").commit();
        settings.edit().putInt("Top_Complication", 1).putInt("Bottom_Complication", 1).putInt("Left_Complication", 1)
                .putInt("Right_Complication", 5).putString("Steps_Goal", "").commit();
        startFace();

        assertTrue(surface.texts.toString(), surface.texts.contains("0°C"));
        assertFalse(surface.texts.toString(), surface.texts.contains("- -"));
    }

    @Test
    public void aChosenProviderIsDrawnInPlaceOfTheLeftSlot() {
        ComplicationConfigActivity config = Robolectric.setupActivity(ComplicationConfigActivity.class);
        // Tapping item 0 starts the provider chooser for a result. That intent is then run as a
        // real ComplicationHelperActivity, and its second list entry is clicked.
        host.tapListItem(config, 0);
        Intent chooser = shadowOf(config).getNextStartedActivityForResult().intent;
        ComplicationHelperActivity helper = Robolectric.buildActivity(ComplicationHelperActivity.class, chooser).setup().get();
        android.view.ViewGroup providers = (android.view.ViewGroup) ((android.view.ViewGroup) helper.findViewById(android.R.id.content)).getChildAt(0);
        providers.getChildAt(1).performClick();
        // The helper's result code and intent are handed back to the config activity, as the
        // system does on return, which is what fills in the static fields checked below.
        shadowOf(config).receiveResult(chooser, shadowOf(helper).getResultCode(), shadowOf(helper).getResultIntent());
        assertEquals(1, ComplicationConfigActivity.HideLeft);
        assertEquals(ComplicationData.TYPE_RANGED_VALUE, ComplicationConfigActivity.mLeftComplicationType);
        assertEquals("Watch battery", ComplicationConfigActivity.mLeftProviderName);

        startFace();
        // Complication id 0 is the slot the left provider feeds here; its short text "64%" must
        // appear in the next frame.
        engine.onComplicationDataUpdate(0, new ComplicationData.Builder(ComplicationData.TYPE_RANGED_VALUE)
                .setValue(64).setMinValue(0).setMaxValue(100).setShortText(ComplicationText.plainText("64%")).build());
        host.idle();
        assertTrue(surface.texts.contains("64%"));
    }

    @Test
    public void watchAndPhoneBatteryLevelsAreDrawn() {
        settings.edit().putInt("Top_Complication", 2).putInt("Bottom_Complication", 3).commit();
        startFace();
        // The level is broadcast after the face has started, so the face has to pick up the sticky
        // broadcast change and not only the level it saw at start.
        Host.battery(37);
        host.pass(Duration.ofSeconds(1));

        assertTrue(surface.texts.contains("37%"));
        assertTrue(host.servicesRun.contains(".BatteryListnerService"));
        // 85 is the level Host's constructor broadcasts before this test sets 37, and
        // BatteryListnerService stores it under phnbattery.
        assertEquals("85", app.getSharedPreferences("battery", Context.MODE_PRIVATE).getString("phnbattery", null));
        assertTrue(surface.texts.contains("85%"));
    }

    @Test
    public void hourlyChimePlaysAndVibratesAsTheSwitchesSayUnlessMuted() throws Exception {
        settings.edit().putInt("hourly_sound_switch", 0).putInt("hourly_vibration_switch", 0).putInt("intractive2", 2).commit();
        startFace();
        MediaPlayer chime = (MediaPlayer) Host.field(engine, "hourly_sound");
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // With interruptions filtered to NONE, firing the hourly alarm must neither start the
        // chime player nor vibrate.
        engine.onInterruptionFilterChanged(WatchFaceService.INTERRUPTION_FILTER_NONE);
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        host.idle();
        assertFalse(shadowOf(chime).getState() == ShadowMediaPlayer.State.STARTED);
        assertFalse(shadowOf(vibrator).isVibrating());

        engine.onInterruptionFilterChanged(WatchFaceService.INTERRUPTION_FILTER_ALL);
        // Switching back to ALL must leave an alarm that repeats hourly; firing it then starts the
        // chime and a 300 ms vibration.
        assertEquals(AlarmManager.INTERVAL_HOUR, shadowOf(alarms).peekNextScheduledAlarm().interval);
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        host.idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(chime).getState());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

}
