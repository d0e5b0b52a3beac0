/*
 * Robolectric tests for the watch settings screens: each one is opened, tapped through Host
 * helpers, and checked for the value it writes to the "settings" preferences, the local reload
 * broadcast it sends, the message it sends over the data layer, and the screen it starts next.
 * Helpers share state within a test: reloads collects matching broadcasts registered by
 * listenForReloads, lastMessage reads the newest sent message after host.settle, and nextStarted
 * consumes one queued activity intent, so menu loops clear that queue before tapping. Purchase and
 * phone cases either switch the data layer peer off or call the billing listener directly.
 */
package com.priteren.fusion.interactive.watchface.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.activity.ConfirmationActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.wearable.DataLayer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.priteren.fusion.interactive.watchface.ComplicationConfigActivity;
import com.priteren.fusion.interactive.watchface.R;
import com.priteren.fusion.interactive.watchface.host.Host;

import org.jraf.android.androidwearcolorpicker.app.ColorPickActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The two local broadcast actions that list screens send to make the face reload; which one a
     * screen uses depends on its group.
     */
    private static final String RELOAD = "com.example.digitalswag.watchface.AnalogWatchFaceService";
    private static final String RELOAD_SETTINGS = "com.example.digitalswag.watchface.AnalogWatchFaceServiceSettings";

    private final Host host = new Host();
    private final android.app.Application app = Host.app();
    /**
     * Every list screen under test stores its choice in this preferences file, and the face colour
     * test reads and writes it too.
     */
    private final SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    /**
     * Filled only by receivers from listenForReloads and cleared per screen in the big loop, so a
     * count or contains check sees only broadcasts from the current screen.
     */
    private final List<String> reloads = new ArrayList<>();

    /**
     * One receiver per action is registered on the application's LocalBroadcastManager and records
     * the action name only when the "UpdateActivator" extra equals "True". Broadcasts without that
     * extra are ignored.
     */
    private void listenForReloads(String... actions) {
        for (final String action : actions) {
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("True".equals(intent.getStringExtra("UpdateActivator"))) {
                        reloads.add(action);
                    }
                }
            }, new IntentFilter(action));
        }
    }

    /**
     * host.settle runs first so that sends still pending from a tap are recorded; the result is
     * null when nothing has been sent at all, which the test with no phone relies on.
     */
    private MessageEvent lastMessage() {
        host.settle();
        List<MessageEvent> sent = DataLayer.of(app).sent();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /**
     * Returns null when no activity was started, or when the intent has no component, as with the
     * market address opened by data string.
     */
    private static Class<?> nextStarted() {
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turning a missing class into an AssertionError makes the test fail at this point
            // rather than throw a checked exception.
            throw new AssertionError(e);
        }
    }

    /** A list screen: its class, the "settings" key it stores, its reload action, its group path and key. */
    private static Object[] screen(Class<? extends Activity> cls, String key, String reload, String path, String wearKey, int items) {
        return new Object[] {cls, key, reload, path, wearKey, items};
    }

    @Test
    public void everyListScreenOpensOnItsValueAndATapStoresReloadsTheFaceAndSendsItsGroup() {
        listenForReloads(RELOAD, RELOAD_SETTINGS);
        // A screen with a null reload action, such as the weather provider screen, is only checked
        // for storing, closing and sending.
        Object[][] screens = {
                screen(Complication_Left_Activity.class, "Left_Complication", RELOAD, "/message_path1", "Left_Complication_Wear", 11),
                screen(Complication_Top_Activity.class, "Top_Complication", RELOAD, "/message_path1", "Top_Complication_Wear", 11),
                screen(Complication_Right_Activity.class, "Right_Complication", RELOAD, "/message_path1", "Right_Complication_Wear", 11),
                screen(Complication_Bottom_Activity.class, "Bottom_Complication", RELOAD, "/message_path1", "Bottom_Complication_Wear", 11),
                screen(BackgroundTextureActivity.class, "Background_switcher", RELOAD, "/message_path1", "Background_texture_Wear", 16),
                screen(ClockHandsActivity.class, "clockhandswitcher", RELOAD, "/message_path1", "Clock_Hand_Switcher_Wear", 3),
                screen(ScreenTimeActivity.class, "Screentime_switcher", RELOAD, "/message_path1", "Screen_Time_Switcher_Wear", 12),
                screen(DistanceUnitActivity.class, "distanceswitcher", RELOAD, "/message_path1", "Distance_Switcher_Wear", 2),
                screen(WeatherUnitActivity.class, "TempSwitch", RELOAD, "/message_path1", "Weather_Unit_Switcher_Wear", 2),
                screen(WeatherProviderActivity.class, "weatherprovider", null, "/message_path1", "Weather_Provider_Switcher_Wear", 2),
                screen(Sound_Hourly_Activity.class, "hourly_sound_switch", RELOAD, "/message_path1", "Hourly_Sound_Switcher_Wear", 2),
                screen(Sound_Touch_Activity.class, "touch_sound_switch", RELOAD, "/message_path1", "Touch_Sound_Switcher_Wear", 2),
                screen(Vibration_Hourly_Activity.class, "hourly_vibration_switch", RELOAD, "/message_path1", "Hourly_Vibration_Switcher_Wear", 2),
                screen(Vibration_Touch_Activity.class, "touch_vibration_switch", RELOAD, "/message_path1", "Touch_Vibration_Switcher_Wear", 2),
                screen(SecondsActivity.class, "SecondhandSwitch", RELOAD_SETTINGS, "/message_path_settings", "Seconds_switcher_Wear", 2),
                screen(DigitalClockSwitcherActivity.class, "digitalclocklta", RELOAD_SETTINGS, "/message_path_settings", "Digital_Clock_switcher_Wear", 2),
                screen(TapIndicatorActivity.class, "hidetapindicatorlta", RELOAD_SETTINGS, "/message_path_settings", "Tap_Indicator_switcher_Wear", 2),
                screen(TapColorChangeActivity.class, "tapcolorchangelta", RELOAD_SETTINGS, "/message_path_settings", "Tap_Color_Change_Wear", 2),
                screen(FullAmbientSwitcherActivity.class, "fullcolorambientmodelta", RELOAD_SETTINGS, "/message_path_settings", "Full_ambientmode_switcher_Wear", 2),
                screen(GlowLinesActivity.class, "hideglowlineslta", RELOAD_SETTINGS, "/message_path_settings", "Glow_Lines_switcher_Wear", 2),
                screen(LedingZeroActivity.class, "leadingzerolta", RELOAD_SETTINGS, "/message_path_settings", "Leading_Zero_switcher_Wear", 2),
                screen(MinimalWatchfaceActivity.class, "Minimal_watch_face_SwitcherPTA", RELOAD_SETTINGS, "/message_path_settings", "Minimal_watchface_switcher_Wear", 2),
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) screen[0];
            String key = (String) screen[1];
            String name = cls.getSimpleName();
            int items = (Integer) screen[5];
            // The tap goes to the last item, so the stored value must become items - 1, for
            // example 10 for an 11-item complication list or 1 for a two-item switch.
            int last = items - 1;
            // Each screen starts from stored value 1, and the list must have created a view holder
            // at position 1, which shows it opened on that value.
            settings.edit().putInt(key, 1).commit();
            reloads.clear();

            Activity activity = Robolectric.buildActivity(cls).setup().get();
            RecyclerView list = activity.findViewById(R.id.wearable_list_view);
            assertEquals(name, items, list.getAdapter().getItemCount());
            assertNotNull(name + " shows its stored position", list.findViewHolderForAdapterPosition(1));

            host.tapListItem(activity, last);

            assertEquals(name, last, settings.getInt(key, -1));
            assertTrue(name + " closes", activity.isFinishing());
            if (screen[2] != null) {
                assertTrue(name + " reloads the face", reloads.contains(screen[2]));
            }
            // The newest message must carry the screen's group path and the tapped position under
            // the screen's key, decoded from its bytes with DataMap.fromByteArray.
            MessageEvent message = lastMessage();
            assertEquals(name, screen[3], message.getPath());
            assertEquals(name, last, DataMap.fromByteArray(message.getData()).getInt((String) screen[4]));
        }
    }

    @Test
    public void distanceUnitSendsTheStoredClockHandsWithItsGroup() {
        // The distance screen sends the whole group, so the stored clock hands value 2 must go out
        // next to the tapped distance value 1.
        settings.edit().putInt("clockhandswitcher", 2).commit();
        Activity activity = Robolectric.setupActivity(DistanceUnitActivity.class);
        host.tapListItem(activity, 1);
        DataMap group = DataMap.fromByteArray(lastMessage().getData());
        assertEquals(2, group.getInt("Clock_Hand_Switcher_Wear"));
        assertEquals(1, group.getInt("Distance_Switcher_Wear"));
    }

    @Test
    public void theFirstWeatherProviderCanBeChosenAgain() {
        // Moving from stored 1 to position 0 checks that index 0 is stored and sent like any other
        // choice.
        settings.edit().putInt("weatherprovider", 1).commit();
        Activity activity = Robolectric.setupActivity(WeatherProviderActivity.class);
        host.tapListItem(activity, 0);
        assertEquals(0, settings.getInt("weatherprovider", -1));
        assertEquals(0, DataMap.fromByteArray(lastMessage().getData()).getInt("Weather_Provider_Switcher_Wear"));
    }

    @Test
    public void unpaidConfigShowsBuyControlsAndBuyWithThePhoneOpensOnThePhone() {
        // Without a purchase the buy button and its layout show, the list gets no adapter, and
        // opening the screen sets "intractive2" to 1.
        ConfigMainActivity activity = Robolectric.setupActivity(ConfigMainActivity.class);
        host.idle();
        Button buy = activity.findViewById(R.id.buy_button);
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_layout).getVisibility());
        assertNull(((RecyclerView) activity.findViewById(R.id.wearable_list_view)).getAdapter());
        assertEquals(1, settings.getInt("intractive2", 0));

        buy.performClick();

        // With the phone connected, buying shows the open-on-phone confirmation, sends
        // "/message_path_open", and closes the screen once 1300 ms have passed.
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class, classOf(confirmation));
        assertEquals(ConfirmationActivity.OPEN_ON_PHONE_ANIMATION,
                confirmation.getIntExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, -1));
        assertEquals("/message_path_open", lastMessage().getPath());
        host.pass(Duration.ofMillis(1300));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyWithoutThePhoneRunsThePurchaseFlowAndStaysUnpaid() {
        // With no peer, nothing may be sent, the screen stays open, and the buy button stays
        // visible; the default of 1 means the check also passes if "paidwatchface" was never
        // written.
        DataLayer.of(app).setPeerConnected(false);
        ConfigMainActivity activity = Robolectric.setupActivity(ConfigMainActivity.class);
        host.idle();

        activity.findViewById(R.id.buy_button).performClick();
        host.idle();

        assertNull(lastMessage());
        assertEquals(1, settings.getInt("paidwatchface", 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_button).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPurchaseUnlocksTheTenEntriesAndEachOpensItsScreen() throws Exception {
        ConfigMainActivity unpaid = Robolectric.setupActivity(ConfigMainActivity.class);
        host.idle();
        // Only a test may make billing report a purchase: it calls the app's listener as billing would.
        Object premiumer = Host.field(unpaid, "premiumer");
        ((io.github.tslamic.prem.PremiumerListener) Host.field(premiumer, "listener")).onHideAds();
        assertEquals(2, settings.getInt("paidwatchface", 0));
        assertEquals(View.GONE, unpaid.findViewById(R.id.buy_button).getVisibility());

        // A fresh screen opened after the purchase shows the ten-entry list; positions 0 to 7
        // start the listed screens in order and position 8 opens the store page by its market
        // address.
        ConfigMainActivity paid = Robolectric.setupActivity(ConfigMainActivity.class);
        RecyclerView list = paid.findViewById(R.id.wearable_list_view);
        assertEquals(10, list.getAdapter().getItemCount());
        Class<?>[] screens = {ComplicationsActivity.class, CustomizeActivity.class, WeatherActivity.class,
                SoundVibrationActivity.class, GoogleFitActivity.class, ScreenTimeActivity.class,
                SettingsActivity.class, MoreSettingsActivity.class};
        // Earlier starts from setup would otherwise be returned by nextStarted and misalign each
        // position with its expected class.
        shadowOf(app).clearNextStartedActivities();
        for (int position = 0; position < screens.length; position++) {
            host.tapListItem(paid, position);
            assertEquals(screens[position], nextStarted());
        }
        host.tapListItem(paid, 8);
        assertEquals("market://details?id=com.priteren.fusion.interactive.watchface",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void menusOpenTheirScreens() {
        // Each row pairs a menu screen with the screens its list entries open, in position order
        // starting at 0.
        Object[][] menus = {
                {ComplicationsActivity.class, new Class<?>[] {ComplicationConfigActivity.class, Complication_Left_Activity.class,
                        Complication_Top_Activity.class, Complication_Right_Activity.class, Complication_Bottom_Activity.class}},
                {CustomizeActivity.class, new Class<?>[] {ColorSelectionActivity.class, BackgroundTextureActivity.class, ClockHandsActivity.class}},
                {SoundVibrationActivity.class, new Class<?>[] {Sound_Touch_Activity.class, Sound_Hourly_Activity.class,
                        Vibration_Touch_Activity.class, Vibration_Hourly_Activity.class}},
                {GoogleFitActivity.class, new Class<?>[] {GooglesignInActivity.class, DistanceUnitActivity.class}},
                {SettingsActivity.class, new Class<?>[] {SecondsActivity.class, MinimalWatchfaceActivity.class,
                        DigitalClockSwitcherActivity.class, TapIndicatorActivity.class, TapColorChangeActivity.class,
                        FullAmbientSwitcherActivity.class, GlowLinesActivity.class, LedingZeroActivity.class}},
                {WeatherActivity.class, new Class<?>[] {com.priteren.fusion.interactive.watchface.weather.ManualLocation.class,
                        WeatherUnitActivity.class}},
        };
        for (Object[] menu : menus) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.setupActivity((Class<? extends Activity>) menu[0]);
            Class<?>[] screens = (Class<?>[]) menu[1];
            // The queue is cleared per menu, so each tap's nextStarted result belongs to that tap
            // alone.
            shadowOf(app).clearNextStartedActivities();
            for (int position = 0; position < screens.length; position++) {
                host.tapListItem(activity, position);
                assertEquals(menu[0] + " entry " + position, screens[position], nextStarted());
            }
        }
    }

    @Test
    public void colourPickedInThePickerIsStoredReloadsTheFaceAndIsSent() {
        listenForReloads("com.example.digitalswag.watchface.AnalogWatchFaceService2");
        // The stored colour must reach the picker as its old colour, so the picker opens from what
        // is already saved.
        settings.edit().putInt("colr1", 0xFF2196F3).commit();
        ColorSelectionActivity activity = Robolectric.setupActivity(ColorSelectionActivity.class);
        activity.findViewById(R.id.color_layout).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(0xFF2196F3, pick.getIntExtra(ColorPickActivity.EXTRA_OLD_COLOR, 0));

        ColorPickActivity picker = Robolectric.buildActivity(ColorPickActivity.class, pick).setup().get();
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The swatch is found in the picker's first content group by its colour tag, and clicking
        // it must close the picker.
        View green = ((ViewGroup) swatches.getChildAt(0)).findViewWithTag(0xFF4CAF50);
        green.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to the settings screen by hand, and
        // host.idle lets the screen handle them.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.idle();

        // The chosen colour is stored whole and as its parts: Color.red, green and blue of
        // 0xFF4CAF50 give 76, 175 and 80. Exactly one reload broadcast is sent, and
        // "/message_path" carries the colour under "colr1".
        assertEquals(0xFF4CAF50, settings.getInt("colr1", 0));
        assertEquals(Color.red(0xFF4CAF50), settings.getInt("RED1", 0));
        assertEquals(Color.green(0xFF4CAF50), settings.getInt("GREEN1", 0));
        assertEquals(Color.blue(0xFF4CAF50), settings.getInt("BLUE1", 0));
        assertEquals(1, reloads.size());
        MessageEvent message = lastMessage();
        assertEquals("/message_path", message.getPath());
        assertEquals(0xFF4CAF50, DataMap.fromByteArray(message.getData()).getInt("colr1"));
    }

    @Test
    public void moreSettingsOpensOnThePhoneOrInstallsTheAppWithoutIt() {
        // With the phone connected, the button reads "Open Mobile App" and behaves like the buy
        // button: confirmation, "/message_path_open", then closing after 1300 ms.
        MoreSettingsActivity withPhone = Robolectric.setupActivity(MoreSettingsActivity.class);
        host.idle();
        Button button = withPhone.findViewById(R.id.remote_open_button);
        assertEquals("Open Mobile App", button.getText().toString());
        button.performClick();
        assertEquals(ConfirmationActivity.class, nextStarted());
        assertEquals("/message_path_open", lastMessage().getPath());
        host.pass(Duration.ofMillis(1300));
        assertTrue(withPhone.isFinishing());

        // With no peer, the same screen reads "Install Mobile App", and clicking it tries to open
        // the store instead.
        DataLayer.of(app).setPeerConnected(false);
        MoreSettingsActivity withoutPhone = Robolectric.setupActivity(MoreSettingsActivity.class);
        host.idle();
        button = withoutPhone.findViewById(R.id.remote_open_button);
        assertEquals("Install Mobile App", button.getText().toString());
        button.performClick();
        host.idle();
        // Nothing on this device handles the store's market:// address, so the failure shows.
        TextView overlay = (TextView) ((ViewGroup) withoutPhone.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals("Failed", overlay.getText().toString());
    }

    @Test
    public void googleSignInOpensOnThePhone() {
        // Sign-in has one path only: it always goes through the phone, with the same confirmation,
        // message and closing delay as the other open-on-phone buttons.
        GooglesignInActivity activity = Robolectric.setupActivity(GooglesignInActivity.class);
        activity.findViewById(R.id.remote_open_button).performClick();
        assertEquals(ConfirmationActivity.class, nextStarted());
        assertEquals("/message_path_open", lastMessage().getPath());
        host.pass(Duration.ofMillis(1300));
        assertTrue(activity.isFinishing());
    }
}
