/*
 * Robolectric tests that run AnalogWatchFaceService's engine on a Host bitmap surface and drive it
 * with tap commands, checking the prefs it writes to "settings", the texts and pixels it draws,
 * and the messages it sends. Each test calls startFace, which commits intractive2 = 2, starts the
 * engine and passes one second; tap scales design-grid points and sends a touch followed by a tap,
 * idling after each. HideLeft is reset after every test because it is a static field that the
 * provider-complication test changes.
 */
package com.priteren.fusion.interactive.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceService;

import com.google.android.gms.wearable.DataLayer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.priteren.fusion.interactive.watchface.host.Host;
import com.priteren.fusion.interactive.watchface.settings.ClockHandsActivity;
import com.priteren.fusion.interactive.watchface.settings.SecondsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaceInteractionTest {
    private final Host host = new Host();
    private final Application app = Host.app();
    private final SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    /**
     * Set by startFace; width is the face size in pixels that tap scales by.
     */
    private Host.BitmapSurface surface;
    private CanvasWatchFaceService.Engine engine;
    private int width;

    @After
    public void resetProviders() {
        // A static field is not reset by starting a new engine, so without this HideLeft = 1 could
        // carry into later tests.
        ComplicationConfigActivity.HideLeft = 0;
    }

    /** Starts the face with its hotspots working (the purchased state, which only a test sets). */
    private void startFace(int width) {
        // commit writes synchronously, so the value is stored before the engine starts.
        settings.edit().putInt("intractive2", 2).commit();
        this.width = width;
        surface = new Host.BitmapSurface(width, width);
        engine = (CanvasWatchFaceService.Engine) host.startEngine(AnalogWatchFaceService.class, surface);
        host.pass(Duration.ofSeconds(1));
    }

    /** A tap at a point of the face's 320-unit design grid, scaled to the face as it scales its hotspots. */
    private void tap(int x, int y) {
        // Integer division truncates: on a 454-pixel face, (72, 242) becomes (102, 343).
        int sx = x * width / 320, sy = y * width / 320;
        // A touch followed by a tap at the same point matches the order the system sends for a
        // real press.
        engine.onTapCommand(WatchFaceService.TAP_TYPE_TOUCH, sx, sy, 0);
        host.idle();
        engine.onTapCommand(WatchFaceService.TAP_TYPE_TAP, sx, sy, 0);
        host.idle();
    }

    private boolean drew(String text) {
        return surface.texts.contains(text);
    }

    @Test
    public void tapsToggleCycleColoursOpenAndCloseWeatherAndOpenTheStopwatchOnEitherFaceSize() throws Exception {
        for (int size : new int[] {320, 454}) {
            // Each round clears the prefs before starting the face, so the 454 round does not
            // inherit the 320 round's counters or colours.
            settings.edit().clear().putInt("Top_Complication", 1)
                    .putInt("touch_sound_switch", 0).putInt("touch_vibration_switch", 0).commit();
            startFace(size);

            // On a 320 face the touch lands at (160, 80) and the pixel compared is 16 below it at
            // (160, 96), sampled before and after the cancel.
            engine.onTapCommand(WatchFaceService.TAP_TYPE_TOUCH, width / 2, width / 4, 0);
            host.idle();
            Bitmap touched = surface.copy();
            engine.onTapCommand(WatchFaceService.TAP_TYPE_TOUCH_CANCEL, width / 2, width / 4, 0);
            host.idle();
            assertNotEquals("the tap highlight shows while touched", touched.getPixel(width / 2, width / 4 + width / 20),
                    surface.bitmap.getPixel(width / 2, width / 4 + width / 20));

            // Two taps on the same hotspot step intractive from unset to 1 and then to 2, each
            // playing the sound and a 50 ms vibration.
            tap(72, 242);
            assertEquals(1, settings.getInt("intractive", 0));
            tap(72, 242);
            assertEquals(2, settings.getInt("intractive", 0));
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) Host.field(engine, "touch_sound")).getState());
            assertEquals(50, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

            // A centre tap advances the colour preset and stores its channels; settle lets the
            // face's message reach the data layer, so the last sent message carries the same RED1.
            tap(160, 160);
            Host.savePng(surface.copy(), "taps-" + size + "-colour");
            assertEquals(240, settings.getInt("RED1", 0));
            assertEquals(255, settings.getInt("GREEN1", 0));
            assertEquals(0, settings.getInt("BLUE1", -1));
            host.settle();
            List<MessageEvent> sent = DataLayer.of(app).sent();
            MessageEvent colour = sent.get(sent.size() - 1);
            assertEquals("/message_path", colour.getPath());
            assertEquals(240, DataMap.fromByteArray(colour.getData()).getInt("RED1"));

            // The top hotspot opens a page that reads NO WEATHER when no weather is stored; the
            // following centre tap closes it without advancing the colour.
            tap(160, 76);
            Host.savePng(surface.copy(), "taps-" + size + "-weather");
            assertTrue(surface.texts.toString(), drew("NO WEATHER"));
            tap(160, 160);
            assertFalse(drew("NO WEATHER"));
            assertEquals("closing the page keeps the colour", 240, settings.getInt("RED1", 0));

            tap(243, 241);
            Host.savePng(surface.copy(), "taps-" + size + "-stopwatch");
            assertTrue(drew("STOPWATCH"));
            // The engine is destroyed before the next round starts a new one on a new surface.
            engine.onDestroy();
        }
    }

    @Test
    public void hotspotsEndAtTheirBoundsAndTheTenPresetsLoop() {
        startFace(320);
        // (48, 242) shares its y with the toggle point (72, 242) and (72, 220) shares its x, so
        // each tap probes one edge of the band.
        tap(48, 242);
        tap(72, 220);
        assertEquals("edges of the toggle's band are outside it", -1, settings.getInt("intractive", -1));

        // From the starting preset, nine taps reach the last preset and a tenth wraps round to the
        // one checked below.
        for (int i = 0; i < 9; i++) {
            tap(160, 160);
        }
        assertEquals(251, settings.getInt("RED1", 0));
        assertEquals(-1310464, settings.getInt("colr1", 0));
        tap(160, 160);
        assertEquals(0, settings.getInt("RED1", -1));
        assertEquals(105, settings.getInt("GREEN1", 0));
        assertEquals(216, settings.getInt("BLUE1", 0));
    }

    @Test
    public void aTapOnAProviderComplicationRunsItsTapAction() {
        // Set before the face starts, so the left slot is drawn from provider data from the first
        // frame.
        ComplicationConfigActivity.HideLeft = 1;
        startFace(320);
        Intent action = new Intent(app, Newconfig.class);
        // The data's tap action holds a PendingIntent for Newconfig; the tap at (97, 161) must
        // fire it rather than run a face hotspot.
        engine.onComplicationDataUpdate(0, new ComplicationData.Builder(ComplicationData.TYPE_SHORT_TEXT)
                .setShortText(ComplicationText.plainText("17"))
                .setTapAction(PendingIntent.getActivity(app, 0, action, PendingIntent.FLAG_IMMUTABLE)).build());
        host.idle();

        tap(97, 161);

        assertEquals(Newconfig.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stopwatchCountsTheTimeThatPassesAndResets() {
        startFace(320);
        // The first tap opens the stopwatch page and the second starts it.
        tap(243, 241);
        tap(95, 207);
        int frames = surface.frames;
        host.pass(Duration.ofSeconds(3));
        // More than 20 frames in 3 seconds means the face keeps redrawing while the stopwatch
        // runs.
        assertTrue("the running stopwatch keeps the face redrawing", surface.frames - frames > 20);
        // a minute of deep sleep counts too
        ShadowSystemClock.simulateDeepSleep(Duration.ofSeconds(60));
        // The tap stops the stopwatch: 3 s passed plus 60 s of deep sleep is 63 s, drawn as 01:03
        // in the text that follows "RESET".
        tap(95, 207);
        String readout = surface.texts.get(surface.texts.indexOf("RESET") + 1);
        assertTrue(readout, readout.matches("01:03:\\d\\d"));
        assertTrue(drew("START"));

        // The reset hotspot zeroes the readout; 100 ms is enough for the next frame to show it.
        tap(236, 205);
        host.pass(Duration.ofMillis(100));
        assertTrue(surface.texts.toString(), drew("00:00:00"));
    }

    @Test
    public void countedStepsShowOnThePedometerPageWithCaloriesAndDistanceInTheChosenUnit() {
        settings.edit().putInt("Top_Complication", 5).commit();
        startFace(320);
        // The host feeds 1200 steps, and a minute passes so the face can take them in before the
        // page opens.
        host.walk(1200);
        host.pass(Duration.ofSeconds(60));

        tap(160, 76);
        assertTrue(surface.texts.toString(), drew("1200"));
        assertTrue(surface.texts.toString(), drew("54"));
        assertTrue(surface.texts.toString(), surface.texts.toString().contains("0.91 KM"));

        // The new unit is seen only after the broadcast with UpdateActivator "True" on the face's
        // action.
        settings.edit().putInt("distanceswitcher", 1).commit();
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService").putExtra("UpdateActivator", "True"));
        host.pass(Duration.ofSeconds(1));
        assertTrue(surface.texts.toString(), surface.texts.toString().contains("0.56 Mi"));
    }

    @Test
    public void choicesOnTheSettingsScreensChangeTheRunningFace() {
        // A pixel of the style-two hour hand bitmap; counting that exact colour in the frame tells
        // whether this hand is drawn.
        int styleTwoHourHand = BitmapFactory.decodeResource(app.getResources(), R.drawable.hour_hand2).getPixel(8, 60);
        startFace(320);
        assertEquals(0, Host.countPixels(surface.bitmap, styleTwoHourHand));
        // Row 2 of the hands list picks that style, and the running face shows it within a second.
        host.tapListItem(Robolectric.setupActivity(ClockHandsActivity.class), 2);
        host.pass(Duration.ofSeconds(1));
        assertTrue(Host.countPixels(surface.bitmap, styleTwoHourHand) > 100);

        // The face times its ticks by the wall clock, which under the host does not keep pace with
        // the looper's clock, so a second now and then holds a burst of ticks: the ticking rate is
        // the least of three seconds.
        int ticking = Integer.MAX_VALUE;
        for (int second = 0; second < 3; second++) {
            int frames = surface.frames;
            host.pass(Duration.ofSeconds(1));
            ticking = Math.min(ticking, surface.frames - frames);
        }
        // Row 0 of the seconds list stores SecondhandSwitch 0, checked below.
        host.tapListItem(Robolectric.setupActivity(SecondsActivity.class), 0);
        host.pass(Duration.ofSeconds(1));

        int frames = surface.frames;
        host.pass(Duration.ofSeconds(1));
        assertEquals(0, settings.getInt("SecondhandSwitch", -1));
        // A sweeping hand must draw more than five times the frames of the slowest ticking second.
        assertTrue("a sweeping seconds hand redraws more often", surface.frames - frames > ticking * 5);
    }
}
