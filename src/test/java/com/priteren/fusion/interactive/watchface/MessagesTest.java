/*
 * Robolectric tests of the data-layer message paths between the phone and watch sides. Each test
 * sends a DataMap to the connected peer through the Wearable clients, settles the host so the
 * listener services run, and then checks the SharedPreferences files, started activities or sent
 * messages that result. prefs() opens a file by name, so each assertion names the file its service
 * writes.
 */
package com.priteren.fusion.interactive.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.android.gms.wearable.DataLayer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.priteren.fusion.interactive.watchface.host.Host;
import com.priteren.fusion.interactive.watchface.livewallpaper.ClockAlignSize;
import com.priteren.fusion.interactive.watchface.livewallpaper.ClockWallpaperService;
import com.priteren.fusion.interactive.watchface.livewallpaper.WallpaperSelectActivity;
import com.priteren.fusion.interactive.watchface.settings.ClockHandsActivity;
import com.priteren.fusion.interactive.watchface.settings.SecondsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final Host host = new Host();
    private final Application app = Host.app();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Uses the first connected node, so at least one peer must be connected; settle delivers the
     * message and runs whatever it starts.
     */
    private void sendToPeer(String path, DataMap map) {
        String peer = Wearable.getNodeClient(app).getConnectedNodes().getResult().get(0).getId();
        Wearable.getMessageClient(app).sendMessage(peer, path, map.toByteArray());
        host.settle();
    }

    @Test
    public void watchSettingsReachThePhoneAndTheWallpaperFollows() {
        // a still seconds hand, so that only the settings change the frame
        prefs("mypref").edit().putInt("showsecondhandsettings", 1).commit();
        Host.BitmapSurface surface = new Host.BitmapSurface(540, 960);
        host.startEngine(ClockWallpaperService.class, surface);
        Bitmap before = surface.copy();

        // Row 2 of the hands list and row 0 of the seconds list; settle carries both choices to
        // the phone side.
        host.tapListItem(Robolectric.setupActivity(ClockHandsActivity.class), 2);
        host.tapListItem(Robolectric.setupActivity(SecondsActivity.class), 0);
        host.settle();

        assertEquals(2, prefs("mypref").getInt("clockhandswitchersetting", -1));
        assertEquals(0, prefs("mypref").getInt("clock", -1));
        // The settings listener service ran, and a second later the wallpaper frame differs from
        // the first one.
        assertTrue(host.servicesRun.contains(".WearSettingsListenerService"));
        host.pass(Duration.ofSeconds(1));
        assertTrue(Host.differingPixels(before, surface.bitmap) > 0);
    }

    @Test
    public void colourAndCityFromTheWatchAreStoredOnThePhone() {
        DataMap colour = new DataMap();
        colour.putInt("RED1", 10);
        colour.putInt("GREEN1", 20);
        colour.putInt("BLUE1", 30);
        // 0xFF0A141E is opaque ARGB with red 0x0A = 10, green 0x14 = 20 and blue 0x1E = 30,
        // matching the three channels above.
        colour.putInt("colr1", 0xFF0A141E);
        sendToPeer("/message_path", colour);
        DataMap city = new DataMap();
        city.putString("Weather_Location_Wear", "Lisbon");
        // The city is stored under two keys in two files, both checked below.
        sendToPeer("/message_path2", city);

        assertEquals(20, prefs("color").getInt("GREEN1", 0));
        assertEquals(0xFF0A141E, prefs("color").getInt("colr1", 0));
        assertEquals("Lisbon", prefs("settings").getString("location", null));
        assertEquals("Lisbon", prefs("mypref").getString("location_wear", null));
    }

    @Test
    public void openOnPhoneOpensNewconfigWhoseEntriesOpenTheirScreens() {
        // The activity is started with FLAG_ACTIVITY_NEW_TASK, which Android requires when
        // starting one from a non-activity context.
        sendToPeer("/message_path_open", new DataMap());
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Newconfig.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Built from the same intent, so the screen is tested as the message opens it.
        Newconfig config = Robolectric.buildActivity(Newconfig.class, open).setup().get();
        config.findViewById(R.id.wallpaper_background).performClick();
        assertEquals(WallpaperSelectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        config.findViewById(R.id.clock_size).performClick();
        assertEquals(ClockAlignSize.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneSettingsAreStoredOnTheWatchAsPaidOrWithTheFixedDefaults() {
        // paidwatchfaceswitch 2 copies the phone's values under the watch's key names:
        // touchsoundswitchptw becomes touch_sound_switch, ClockSwitch becomes SecondhandSwitch and
        // Steps_Goal_Preset_to_wear becomes Steps_Goal.
        DataMap paid = new DataMap();
        paid.putInt("paidwatchfaceswitch", 2);
        paid.putInt("touchsoundswitchptw", 0);
        paid.putInt("Top_Complication_switcher", 7);
        paid.putInt("Left_Complication_switcher", 9);
        paid.putInt("ClockSwitch", 1);
        paid.putInt("clockhandswitcher", 2);
        paid.putString("Steps_Goal_Preset_to_wear", "8000");
        paid.putString("Name", "Phone");
        sendToPeer("/phnsettingtowatch", paid);

        SharedPreferences settings = prefs("settings");
        assertEquals(2, settings.getInt("paidwatchface", 0));
        assertEquals(0, settings.getInt("touch_sound_switch", -1));
        assertEquals(7, settings.getInt("Top_Complication", -1));
        assertEquals(9, settings.getInt("Left_Complication", -1));
        assertEquals(1, settings.getInt("SecondhandSwitch", -1));
        assertEquals(2, settings.getInt("clockhandswitcher", -1));
        assertEquals("8000", settings.getString("Steps_Goal", null));
        assertEquals("Phone", prefs("Name").getString("Name", null));

        DataMap free = new DataMap();
        // With paidwatchfaceswitch 1 the sent values are replaced by fixed ones: the sent 0 and 7
        // are stored as 1 and 1, Bottom becomes 2 and Left becomes 0.
        free.putInt("paidwatchfaceswitch", 1);
        free.putInt("touchsoundswitchptw", 0);
        free.putInt("Top_Complication_switcher", 7);
        sendToPeer("/phnsettingtowatch", free);
        assertEquals(1, settings.getInt("touch_sound_switch", -1));
        assertEquals(1, settings.getInt("Top_Complication", -1));
        assertEquals(2, settings.getInt("Bottom_Complication", -1));
        assertEquals(0, settings.getInt("Left_Complication", -1));

        DataMap colour = new DataMap();
        colour.putInt("RED1", 1);
        colour.putInt("GREEN1", 2);
        colour.putInt("BLUE1", 3);
        colour.putInt("colr1", 0xFF010203);
        // The separate colour path writes into the same "settings" file.
        sendToPeer("/phnsettingtowatch1", colour);
        assertEquals(3, settings.getInt("BLUE1", 0));
        assertEquals(0xFF010203, settings.getInt("colr1", 0));
    }

    @Test
    public void phoneWeatherIsStoredUnderTheSavedNames() {
        DataMap weather = new DataMap();
        weather.putString("temp", "21");
        weather.putString("fTemp", "69");
        weather.putString("mainIcon", "01d");
        weather.putString("SunRise", "6:10 am");
        weather.putString("day2day", "TUE");
        weather.putString("day2hightemp", "24");
        // Some keys get a suffix (temp as Temp2, fTemp as fTemp2, SunRise as SunRise2), while the
        // others keep their names.
        sendToPeer("/WeatherDataPath", weather);

        SharedPreferences stored = prefs("weather");
        assertEquals("21", stored.getString("Temp2", null));
        assertEquals("69", stored.getString("fTemp2", null));
        assertEquals("01d", stored.getString("mainIcon", null));
        assertEquals("6:10 am", stored.getString("SunRise2", null));
        assertEquals("TUE", stored.getString("day2day", null));
        assertEquals("24", stored.getString("day2hightemp", null));
    }

    @Test
    public void aPathNoListenerHandlesStartsNothingAndAnUnpairedPeerGetsNothing() {
        // A path no listener declares starts no service at all.
        sendToPeer("/unknown_path", new DataMap());
        assertTrue(host.servicesRun.isEmpty());

        // With the peer disconnected, no node is listed, the send fails, and nothing is started
        // after settling.
        DataLayer.of(app).setPeerConnected(false);
        assertTrue(Wearable.getNodeClient(app).getConnectedNodes().getResult().isEmpty());
        assertFalse(Wearable.getMessageClient(app).sendMessage("peer-node", "/message_path_open", new byte[0]).isSuccessful());
        host.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wearMessageServiceSaysHelloOnceItKnowsThePeer() {
        // the first start looks the peer up; a start once it is known sends
        app.startService(new Intent(app, WearMessageService.class));
        host.settle();
        app.startService(new Intent(app, WearMessageService.class));
        host.settle();

        // The non-empty check makes sure the loop below checks at least one message; every message
        // must be /wear_message carrying the bytes of "Hello World".
        List<MessageEvent> sent = DataLayer.of(app).sent();
        assertFalse(sent.isEmpty());
        for (MessageEvent message : sent) {
            assertEquals("/wear_message", message.getPath());
            assertEquals("Hello World", new String(message.getData()));
        }
    }
}
