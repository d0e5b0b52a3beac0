/*
 * Robolectric tests of MainIntroActivity. The first lets the slides autoplay and checks their
 * titles in order, that the last slide requests fine location and holds the activity until the
 * request is granted, and that it then finishes with RESULT_OK. The second presses the
 * call-to-action button, once with the default intent and once with EXTRA_PERMISSIONS false.
 * findText searches the view tree for a TextView by its text, so buttons are found by their string
 * resource rather than by id.
 */
package com.priteren.fusion.interactive.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priteren.fusion.interactive.watchface.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private final Host host = new Host();

    /**
     * Depth-first and pre-order: the view itself is checked before its children, in index order,
     * and the first match is returned, or null if nothing matches.
     */
    private static TextView findText(View view, CharSequence text) {
        // Both sides are compared as plain strings, so styled text with the same characters still
        // matches.
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the title of the slide shown now, which is how both tests tell which slide is visible.
     */
    private static String title(Activity intro) {
        return ((TextView) intro.findViewById(R.id.mi_title)).getText().toString();
    }

    @Test
    public void introPlaysItsSlidesAndTheLocationPermissionLetsItGoOn() {
        MainIntroActivity intro = Robolectric.setupActivity(MainIntroActivity.class);
        assertEquals("FUSION INTERACTIVE", title(intro));
        assertEquals("WATCH FACE", ((TextView) intro.findViewById(R.id.mi_description)).getText().toString());
        assertNotNull(findText(intro.getWindow().getDecorView(), intro.getString(R.string.label_button_cta_canteen_intro)));
        Host.savePng(Host.shot(intro), "intro-first-slide");

        // autoplay: a slide every 2500 ms, until the permission slide keeps it from going round again
        List<String> shown = new ArrayList<>();
        shown.add(title(intro));
        // Polls in 100 ms steps, at most 300 times (30 s of looper time), and stops as soon as a
        // permission request appears; at 2500 ms a slide, the seven moves take about 17.5 s.
        for (int i = 0; i < 300 && shadowOf(intro).getLastRequestedPermission() == null; i++) {
            host.pass(Duration.ofMillis(100));
            // A title is recorded only when it differs from the last one, so each slide appears
            // once however many polls it lasts.
            if (!shown.get(shown.size() - 1).equals(title(intro))) {
                shown.add(title(intro));
            }
        }
        // Eight slides in order, ending on the permission slide.
        assertEquals(Arrays.asList("FUSION INTERACTIVE", intro.getString(R.string.intro_weather),
                intro.getString(R.string.intro_complications), intro.getString(R.string.intro_Stopwatch),
                intro.getString(R.string.intro_phone_widget), intro.getString(R.string.intro_google_fit),
                intro.getString(R.string.intro_app_themes), intro.getString(R.string.title_permissions)), shown);
        assertNotNull(findText(intro.getWindow().getDecorView(), intro.getString(R.string.label_grant_permissions)));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        // Five seconds is two autoplay intervals, enough to move on if the slide did not block it.
        host.pass(Duration.ofSeconds(5));
        assertEquals("moving on is blocked", intro.getString(R.string.title_permissions), title(intro));
        assertFalse(intro.isFinishing());

        // Granting the permission is what lets the intro finish.
        host.allowPermissions(intro);
        assertTrue(intro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
    }

    @Test
    public void theCallToActionStopsAtThePermissionSlideUnlessThereIsNone() {
        // With the default intent the call to action jumps to the permission slide and waits
        // there.
        MainIntroActivity asking = Robolectric.setupActivity(MainIntroActivity.class);
        findText(asking.getWindow().getDecorView(), asking.getString(R.string.label_button_cta_canteen_intro)).performClick();
        host.idle();
        assertEquals(asking.getString(R.string.title_permissions), title(asking));
        assertFalse(asking.isFinishing());

        // With EXTRA_PERMISSIONS false there is no permission slide, so the same button finishes
        // at once and requests nothing.
        MainIntroActivity without = Robolectric.buildActivity(MainIntroActivity.class,
                new Intent().putExtra(MainIntroActivity.EXTRA_PERMISSIONS, false)).setup().get();
        findText(without.getWindow().getDecorView(), without.getString(R.string.label_button_cta_canteen_intro)).performClick();
        host.idle();
        assertTrue(without.isFinishing());
        assertNull(shadowOf(without).getLastRequestedPermission());
    }
}
