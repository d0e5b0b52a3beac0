/*
 * Runs one app component the way the system would, lets simulated time pass, and reports what
 * happened, driven entirely by system properties. Preferences are stored first. The component is
 * then found and started through Host according to its kind: a wallpaper or watch-face engine
 * draws on a BitmapSurface, an activity is set up and optionally tapped, typed into or clicked,
 * and a service is only started. Afterwards the run prints which services ran, saves a PNG of the
 * last picture if there is one, and dumps every preference file and every Wearable message that
 * was sent.
 */
package com.priteren.fusion.interactive.watchface;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.wearable.DataLayer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.priteren.fusion.interactive.watchface.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * The start command (see README): starts the part named by -Dpart under Robolectric as the system
 * would, lets -Dseconds pass, saves a PNG of what it shows under target/start and prints what it
 * did. -Dset="file/key=value;file/key=int:5" stores preferences first; for an activity, -Dtap=N
 * taps item N of its settings list, -Dtype=TEXT types into its focused field and sends the
 * keyboard's action, and -Dclick=ID clicks the view with that id name; for the watch
 * face, -Dround=true gives it a round screen and -Dambient=true turns it ambient before the PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String part = System.getProperty("part", "livewallpaper.ClockWallpaperService");
        // A value that is not a whole number makes Long.parseLong throw before anything starts.
        Duration time = Duration.ofSeconds(Long.parseLong(System.getProperty("seconds", "3")));
        // Preferences are written before the class is even loaded, so the component already sees
        // them when it creates itself.
        presetPreferences(System.getProperty("set", ""));
        // Only a dotted name that starts with "com." is taken as fully qualified. For example,
        // "livewallpaper.ClockWallpaperService" fails that test and goes through find, which first
        // tries com.priteren.fusion.interactive.watchface.livewallpaper.ClockWallpaperService.
        Class<?> cls = Class.forName(part.contains(".") && part.startsWith("com.") ? part : find(part));
        Host host = new Host();
        Bitmap shown;
        if (WallpaperService.class.isAssignableFrom(cls)) {
            // Watch faces default to a 320x320 surface and other wallpapers to 1080x1920; the
            // width and height properties override either size.
            boolean watch = android.support.wearable.watchface.WatchFaceService.class.isAssignableFrom(cls);
            Host.BitmapSurface surface = new Host.BitmapSurface(
                    intProperty("width", watch ? 320 : 1080), intProperty("height", watch ? 320 : 1920));
            // This has to be set before startEngine, because that is where the engine receives its
            // insets with the round flag.
            host.round = Boolean.getBoolean("round");
            WallpaperService.Engine engine = host.startEngine(cls.asSubclass(WallpaperService.class), surface);
            host.pass(time);
            // Only CanvasWatchFaceService engines react to -Dambient. The invalidate and idle
            // calls draw an ambient frame into the bitmap before it is read.
            if (Boolean.getBoolean("ambient") && engine instanceof CanvasWatchFaceService.Engine) {
                ((CanvasWatchFaceService.Engine) engine).onAmbientModeChanged(true);
                ((CanvasWatchFaceService.Engine) engine).invalidate();
                host.idle();
                System.out.println("the watch went ambient");
            }
            shown = surface.bitmap;
            System.out.println("engine drew " + surface.frames + " frames on a "
                    + surface.bitmap.getWidth() + "x" + surface.bitmap.getHeight() + " surface");
        } else if (Activity.class.isAssignableFrom(cls)) {
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its views exist before any tap or click.
            Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup().get();
            host.pass(time);
            // Tap, type and click run in that order, all after the first pass; the second pass
            // below lets their effects settle before the screenshot.
            if (System.getProperty("tap") != null) {
                host.tapListItem(activity, Integer.parseInt(System.getProperty("tap")));
                System.out.println("tapped list item " + System.getProperty("tap"));
            }
            if (System.getProperty("type") != null) {
                // If the window has no EditText, firstField returns null and setText throws a
                // NullPointerException.
                EditText field = firstField(activity.getWindow().getDecorView());
                field.setText(System.getProperty("type"));
                // Masking the IME options keeps only the action bits, so the field fires the same
                // action its keyboard key would send.
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                System.out.println("typed " + System.getProperty("type"));
            }
            if (System.getProperty("click") != null) {
                String id = System.getProperty("click");
                // The id name is resolved in the app's own package, as in R.id.<name>.
                activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
                System.out.println("clicked " + id);
            }
            host.pass(time);
            shown = Host.shot(activity);
            System.out.println("activity " + cls.getSimpleName() + (activity.isFinishing() ? " finished" : " is showing"));
        } else if (Service.class.isAssignableFrom(cls)) {
            // The intent is only queued here; host.pass runs it through runStartedServices. A
            // service has no picture, so shown stays null.
            Host.app().startService(new Intent(Host.app(), cls));
            host.pass(time);
            shown = null;
        } else {
            throw new IllegalArgumentException(part + " is not a part the system starts");
        }
        System.out.println("services run: " + host.servicesRun);
        if (shown != null) {
            File png = Host.savePng(shown, cls.getSimpleName());
            System.out.println("saved " + png);
        }
        printPreferences();
        // Each payload is decoded as a DataMap where possible; otherwise it is printed as quoted
        // text in the platform charset.
        for (MessageEvent message : DataLayer.of(Host.app()).sent()) {
            String data;
            try {
                data = DataMap.fromByteArray(message.getData()).toString();
            } catch (IllegalArgumentException notADataMap) {
                data = "\"" + new String(message.getData()) + "\"";
            }
            System.out.println("message " + message.getPath() + " " + data + " from " + message.getSourceNodeId());
        }
    }

    /**
     * Tries the base package first, then livewallpaper, settings and weather, and returns the
     * first class that loads; if none loads, it throws ClassNotFoundException with the bare name.
     */
    private static String find(String name) throws ClassNotFoundException {
        String base = Start.class.getPackage().getName();
        for (String sub : new String[] {"", "livewallpaper.", "settings.", "weather."}) {
            try {
                return Class.forName(base + "." + sub + name).getName();
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null if the
     * tree has none.
     */
    private static EditText firstField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText field = firstField(((android.view.ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    private static int intProperty(String name, int fallback) {
        return Integer.parseInt(System.getProperty(name, String.valueOf(fallback)));
    }

    /**
     * Each entry has the form file/key=value, and entries are separated by ";". A value prefixed
     * with "int:" is stored as an int, anything else as a string; for example,
     * "settings/Top_Complication=int:4" becomes putInt("Top_Complication", 4) in the "settings"
     * file. Empty entries are skipped, so an empty property or a trailing ";" is harmless.
     */
    private static void presetPreferences(String set) {
        for (String entry : set.split(";")) {
            if (entry.isEmpty()) {
                continue;
            }
            String[] fileKey = entry.substring(0, entry.indexOf('=')).split("/");
            // These keys are refused with an exception instead of being written.
            if (fileKey[1].startsWith("paidwatchface") || fileKey[1].equals("intractive2")) {
                throw new IllegalArgumentException(fileKey[1] + " is the purchase state; only billing sets it");
            }
            String value = entry.substring(entry.indexOf('=') + 1);
            SharedPreferences.Editor editor = Host.app().getSharedPreferences(fileKey[0], Context.MODE_PRIVATE).edit();
            if (value.startsWith("int:")) {
                editor.putInt(fileKey[1], Integer.parseInt(value.substring(4)));
            } else {
                editor.putString(fileKey[1], value);
            }
            // commit() writes synchronously, so the value is already stored when the component
            // starts.
            editor.commit();
        }
    }

    /**
     * Every file under shared_prefs is printed, in sorted file order and with sorted keys, so two
     * runs can be compared line by line. If no preferences were ever written, the directory is
     * missing, list() returns null and nothing is printed.
     */
    private static void printPreferences() {
        File dir = new File(Host.app().getApplicationInfo().dataDir, "shared_prefs");
        String[] files = dir.list();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (String file : files) {
            // The preference name is the file name without its ".xml" suffix.
            String name = file.replace(".xml", "");
            Map<String, ?> values = new TreeMap<>(Host.app().getSharedPreferences(name, Context.MODE_PRIVATE).getAll());
            System.out.println("preferences \"" + name + "\": " + values);
        }
    }
}
