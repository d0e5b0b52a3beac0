/*
 * Exercises the weather feature under Robolectric: the analog face's own fetch and drawing, the
 * watch's manual-city and location screens, and the phone job that answers the watch's requests.
 * Each test seeds the "settings" preferences and drives a screen, service or engine. It then lets
 * the Host run pending work with settle() or advance time with pass(). Finally it reads what
 * landed in the "weather" preferences, what the face drew into a BitmapSurface's recorded texts,
 * or which messages the data layer recorded. Expected values are fixed per city (Lisbon 21, Tokyo
 * 15, London 10, Reykjavik -5 degrees Celsius), so tests that touch the same city agree.
 */
package com.priteren.fusion.interactive.watchface.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.wearable.DataLayer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.priteren.fusion.interactive.watchface.AnalogWatchFaceService;
import com.priteren.fusion.interactive.watchface.R;
import com.priteren.fusion.interactive.watchface.host.Host;
import com.priteren.fusion.interactive.watchface.settings.WeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;


@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * JUnit creates a fresh instance of this class for every test method, so each test gets its
     * own Host.
     */
    private final Host host = new Host();
    private final Application app = Host.app();
    /**
     * Fetches store their results here (Temp2, CityName, the dayN keys), so a null Temp2 in a test
     * means no fetch stored anything.
     */
    private final SharedPreferences weather = app.getSharedPreferences("weather", Context.MODE_PRIVATE);
    /**
     * The screens store the typed or located city here under "location", and the tests set the
     * face's options here before starting the engine.
     */
    private final SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);

    /** The face's manual-city fetch, which its 30-minute thread runs. */
    private void fetchOnTheFace(CanvasWatchFaceService.Engine engine, String city) throws Exception {
        // getDeclaredMethod looks only at the engine's own runtime class, so the method must be
        // declared there, not inherited. setAccessible lets a non-public method be called, and a
        // failure inside it reaches the test wrapped in InvocationTargetException.
        Method fetch = engine.getClass().getDeclaredMethod("getWeatherForManualCity", String.class);
        fetch.setAccessible(true);
        fetch.invoke(engine, city);
        // Callers read the weather preferences right after this returns, so they rely on settle()
        // letting the fetch's pending work finish first.
        host.settle();
    }

    private static String weekday(int daysFromToday) {
        // 86400000L is the milliseconds in a day and makes the product a long. weekday(1) is
        // tomorrow's abbreviated name in the default locale, e.g. "Tue" on an English Monday, to
        // match what the app stores under the dayN keys.
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(System.currentTimeMillis() + daysFromToday * 86400000L));
    }

    @Test
    public void theFaceFetchesAndDrawsTheWeatherOfTwoCitiesInCelsiusAndFahrenheit() throws Exception {
        // Sets the face options that the drawing checks below depend on; the key names are the
        // face's own.
        settings.edit().putInt("intractive2", 2).putInt("Top_Complication", 1).commit();
        Host.BitmapSurface surface = new Host.BitmapSurface(320, 320);
        CanvasWatchFaceService.Engine engine = (CanvasWatchFaceService.Engine) host.startEngine(AnalogWatchFaceService.class, surface);

        fetchOnTheFace(engine, "Lisbon");
        assertEquals("21", weather.getString("Temp2", null));
        // 70 is 21°C converted (21 × 9/5 + 32 = 69.8) and rounded; the other cities follow the
        // same rule, e.g. London 10 to 50 and Tokyo 15 to 59.
        assertEquals("70", weather.getString("fTemp2", null));
        assertEquals("Lisbon", weather.getString("CityName", null));
        assertEquals(weekday(1), weather.getString("day1day", null));
        assertEquals("21", weather.getString("day1hightemp", null));
        // Taps the centre column 76 px from the top of the 320 px face; the checks after it expect
        // the forecast, with today's temperature and tomorrow's day name, to be drawn.
        engine.onTapCommand(WatchFaceService.TAP_TYPE_TAP, 160, 76, 0);
        // One simulated second lets the face redraw before its recorded texts are read.
        host.pass(Duration.ofSeconds(1));
        Host.savePng(surface.copy(), "forecast-Lisbon-C");
        String page = surface.texts.toString();
        assertTrue(page, page.contains("21°C"));
        // The day name may be drawn upper-cased, so both spellings are accepted.
        assertTrue(page, page.contains(weekday(1).toUpperCase(Locale.US)) || page.contains(weekday(1)));
        assertTrue(page, page.contains("60%") || page.contains("60"));

        // TempSwitch 1 selects Fahrenheit. The 70°F check relies on the face rereading its
        // settings when it gets this local broadcast carrying UpdateActivator "True".
        settings.edit().putInt("TempSwitch", 1).commit();
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService").putExtra("UpdateActivator", "True"));
        host.pass(Duration.ofSeconds(1));
        Host.savePng(surface.copy(), "forecast-Lisbon-F");
        assertTrue(surface.texts.toString(), surface.texts.toString().contains("70°F"));

        // The city is typed in lower case; the capitalised CityName below shows that the stored
        // name comes from the fetched answer, not from the typed text.
        fetchOnTheFace(engine, "reykjavik");
        assertEquals("-5", weather.getString("Temp2", null));
        assertEquals("Reykjavik", weather.getString("CityName", null));
        // Back to Celsius, so the negative value must show as -5°C.
        settings.edit().putInt("TempSwitch", 0).commit();
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService").putExtra("UpdateActivator", "True"));
        host.pass(Duration.ofSeconds(1));
        Host.savePng(surface.copy(), "forecast-Reykjavik-C");
        page = surface.texts.toString();
        assertTrue(page, page.contains("-5°C"));
        // A negative value must keep its minus ahead of the digits; "0-" would mean a zero drawn
        // before the sign, as in "0-5".
        assertFalse(page, page.contains("0-"));
    }

    @Test
    public void negativeTemperaturesKeepTheirSignInEverySlot() {
        // Stores weather directly, with no fetch, so the face draws only what is in the
        // preferences: current, high and low all below zero.
        weather.edit().putString("Temp2", "-5").putString("MaxTemp2", "-3").putString("LowTemp2", "-8").commit();
        // All four complication slots are set to 1, so every place a temperature can appear gets
        // drawn.
        settings.edit().putInt("Top_Complication", 1).putInt("Bottom_Complication", 1)
                .putInt("Left_Complication", 1).putInt("Right_Complication", 1).commit();
        Host.BitmapSurface surface = new Host.BitmapSurface(320, 320);
        host.startEngine(AnalogWatchFaceService.class, surface);
        // Two simulated seconds let the engine draw before its texts are read.
        host.pass(Duration.ofSeconds(2));

        String drawn = surface.texts.toString();
        assertFalse(drawn, drawn.contains("0-"));
        assertTrue(drawn, drawn.contains("-5°C"));
    }

    /**
     * Opens a fresh ManualLocation screen, types the text and fires the search action as a
     * keyboard's search key would; settle() lets the resulting fetch finish before the caller
     * checks the preferences.
     */
    private void typeACity(String typed) {
        ManualLocation screen = Robolectric.setupActivity(ManualLocation.class);
        EditText city = screen.findViewById(R.id.editText_city);
        city.setText(typed);
        city.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    @Test
    public void aCityTypedOnTheWatchIsStoredFetchedAndSentAndTheScreensClose() {
        // the phone away, so that only the watch's own fetch stores weather
        DataLayer.of(app).setPeerConnected(false);
        WeatherActivity menu = Robolectric.setupActivity(WeatherActivity.class);
        typeACity("london");

        // The location is stored exactly as typed, while CityName takes the fetched spelling.
        assertEquals("london", settings.getString("location", null));
        assertEquals("London", weather.getString("CityName", null));
        assertEquals("10", weather.getString("Temp2", null));
        assertEquals("50", weather.getString("fTemp2", null));
        assertEquals(weekday(3), weather.getString("day3day", null));
        // Both the city screen and the weather menu opened before it must close once the weather
        // arrives.
        assertTrue(ManualLocation.fa.isFinishing());
        assertTrue(menu.isFinishing());

        DataLayer.of(app).setPeerConnected(true);
        typeACity("Tokyo");
        // Index 0 relies on nothing having been sent while the peer was disconnected. With the
        // peer back, the typed city goes to it on /message_path2 inside a DataMap.
        MessageEvent sent = DataLayer.of(app).sent().get(0);
        assertEquals("/message_path2", sent.getPath());
        assertEquals("Tokyo", DataMap.fromByteArray(sent.getData()).getString("Weather_Location_Wear"));
    }

    @Test
    public void anUnknownCityOrAnEmptyFieldStoresNoWeather() {
        // The same checks run for a name the fetch cannot resolve and for an empty field: the
        // location is still stored as typed, but no Temp2 appears and the screen stays open.
        for (String typed : new String[] {"Atlantis", ""}) {
            typeACity(typed);
            assertEquals(typed, settings.getString("location", null));
            assertNull(weather.getString("Temp2", null));
            assertFalse(ManualLocation.fa.isFinishing());
            // the spinner gives way to the city field again
            assertEquals(View.VISIBLE, ManualLocation.fa.findViewById(R.id.progressBarview2).getVisibility());
            assertNotEquals(View.VISIBLE, ManualLocation.fa.findViewById(R.id.progressBarview).getVisibility());
        }
    }

    @Test
    public void automaticWeatherUsesTheLastKnownLocationAndAsksForThePermissionFirst() {
        // This watch is given GPS hardware and the next test leaves it out, so the two tests cover
        // the GPS and network providers' last known fixes.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        Location nearTokyo = new Location(LocationManager.GPS_PROVIDER);
        nearTokyo.setLatitude(35.6);
        nearTokyo.setLongitude(139.7);
        nearTokyo.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, nearTokyo);

        // Without the permission, this first screen only requests ACCESS_FINE_LOCATION and stores
        // no weather.
        LocationActivity asking = Robolectric.setupActivity(LocationActivity.class);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(weather.getString("Temp2", null));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A second screen, opened once the permission is granted, reads the last known fix and
        // fetches for it.
        LocationActivity located = Robolectric.setupActivity(LocationActivity.class);
        host.settle();

        // The stored location is the city and country code resolved from the fix, "Tokyo, JP" for
        // 35.6, 139.7, while CityName keeps just "Tokyo".
        assertEquals("Tokyo, JP", settings.getString("location", null));
        assertEquals("15", weather.getString("Temp2", null));
        assertEquals("Tokyo", weather.getString("CityName", null));
        assertTrue(located.isFinishing());
    }

    @Test
    public void automaticWeatherArrivesAfterTheDialogAllowsItAndOnAWatchWithoutGps() {
        Location nearLisbon = new Location(LocationManager.NETWORK_PROVIDER);
        nearLisbon.setLatitude(38.7);
        nearLisbon.setLongitude(-9.1);
        nearLisbon.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, nearLisbon);

        // Keeping the controller lets the test answer the permission request itself and destroy
        // the screen later.
        ActivityController<LocationActivity> asking = Robolectric.buildActivity(LocationActivity.class).setup();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Grants the permission first, then delivers the dialog's answer with the request code the
        // screen used, as the system would after the user allows it.
        asking.get().onRequestPermissionsResult(shadowOf(asking.get()).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        // the system closes a finished screen before the fused location answers
        if (asking.get().isFinishing()) {
            asking.pause().stop().destroy();
        }
        host.settle();
        assertEquals("Lisbon", weather.getString("CityName", null));

        // Clearing the store means the next Lisbon check proves a new fetch, this time by a screen
        // that already holds the permission.
        weather.edit().clear().commit();
        LocationActivity located = Robolectric.setupActivity(LocationActivity.class);
        host.settle();
        assertEquals("Lisbon", weather.getString("CityName", null));
        assertTrue(located.isFinishing());

        // with no fix known the screen, which shows nothing, closes too
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        assertTrue(Robolectric.setupActivity(LocationActivity.class).isFinishing());
    }

    @Test
    public void thePhoneJobFinishesOnlyOnceTheWeatherIsIn() throws InterruptedException {
        settings.edit().putString("location", "Tokyo").commit();
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<WeatherUpdateService> job = Robolectric.buildService(WeatherUpdateService.class).create().startCommand(0, 1);
        // Polls at most 500 times, 10 ms apart (about 5 seconds), running the main looper each
        // round so that the job's posted work can complete before the check for stopSelf.
        for (int wait = 0; wait < 500 && !shadowOf(job.get()).isStoppedBySelf(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(shadowOf(job.get()).isStoppedBySelf());
        // Temp2 being set by the time the job has stopped itself shows that the stop waited for
        // the weather.
        assertEquals("15", weather.getString("Temp2", null));
        // its replies, sent on threads of their own, reach the watch before the next test
        host.settle();
        assertEquals("17", weather.getString("MaxTemp2", null));
    }

    @Test
    public void thePhoneJobFetchesTheCityTheWatchSentAndTheWatchStoresItsAnswer() {
        DataMap city = new DataMap();
        city.putString("Weather_Location_Wear", "Tokyo");
        // Sends the city to the first connected node, on the same path the watch uses for a typed
        // city.
        String peer = Wearable.getNodeClient(app).getConnectedNodes().getResult().get(0).getId();
        Wearable.getMessageClient(app).sendMessage(peer, "/message_path2", city.toByteArray());
        host.settle();
        host.pass(Duration.ofSeconds(1));

        // Both services must have run for the round trip: the job that fetches and the listener
        // that stores the reply.
        assertTrue(host.servicesRun.contains(".weather.WeatherUpdateService"));
        assertTrue(host.servicesRun.contains(".WeatherListener"));
        // the server's answer for Tokyo: the message's keys and the names the watch stores them under
        String[][] answer = {{"cityname", "CityName", "Tokyo"}, {"temp", "Temp2", "15"}, {"fTemp", "fTemp2", "59"},
                {"maxtemp", "MaxTemp2", "17"}, {"lowtemp", "LowTemp2", "8"}, {"windspeed", "windspeed2", "2.4"},
                {"Humidity", "Humidity", "55"}, {"mainIcon", "mainIcon", "02d"}, {"day1hightemp", "day1hightemp", "15"},
                {"day2day", "day2day", weekday(2)}};
        // answered becomes true if any /WeatherDataPath message carries every expected value; last
        // ends as the final such message, whatever it carries.
        boolean answered = false;
        DataMap last = null;
        for (MessageEvent message : DataLayer.of(app).sent()) {
            if (message.getPath().equals("/WeatherDataPath")) {
                last = DataMap.fromByteArray(message.getData());
                boolean whole = true;
                for (String[] value : answer) {
                    whole &= value[2].equals(last.getString(value[0]));
                }
                answered |= whole;
            }
        }
        assertTrue("the job sent the server's whole answer", answered);
        // the job sends each reply as it comes, on its own thread: the watch keeps what the last
        // message carried
        for (String[] value : answer) {
            // Checks the store against the final message rather than against the table; value[1]
            // doubles as the failure message.
            assertEquals(value[1], last.getString(value[0]), weather.getString(value[1], null));
        }
    }
}
