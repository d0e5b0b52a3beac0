/*
 * Configures and runs an intro slideshow on top of IntroActivity. onCreate hides the system bars,
 * sets button visibility, a medium-weight call-to-action label and page scroll timing, then adds
 * seven informational slides. On Android M and later it adds a location permission slide unless
 * the launching intent sets EXTRA_PERMISSIONS to false. It also registers a listener that shows a
 * snackbar when navigation is blocked on that slide, and finally the slideshow autoplays.
 */
package com.priteren.fusion.interactive.watchface;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.app.OnNavigationBlockedListener;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;
import com.heinrichreimersoftware.materialintro.slide.Slide;

public class MainIntroActivity extends IntroActivity {
    /**
     * Intent extra key read in onCreate; an absent extra counts as true, so the permission slide
     * is shown by default.
     */
    public static final String EXTRA_PERMISSIONS = "com.heinrichreimersoftware.materialintro.demo.EXTRA_PERMISSIONS";
    /**
     * Captured when the instance is created; onCreate uses it only for the Android M check.
     */
    int currentapiVersion = android.os.Build.VERSION.SDK_INT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19, hence the KitKat guard. The combined
        // flags hide the status and navigation bars, and a swipe reveals them only briefly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        setButtonBackVisible(false);
        setButtonBackFunction(BUTTON_BACK_FUNCTION_BACK);
        setButtonNextVisible(true);
        setButtonCtaVisible(true);
        setFullscreen(true);
        setButtonCtaTintMode(BUTTON_CTA_TINT_MODE_BACKGROUND);
        // The sans-serif-medium family is available from Lollipop on, so older versions are given
        // the other family name.
        TypefaceSpan typefaceSpanMedium = new TypefaceSpan(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? "sans-serif-medium" : "sans serif");
        SpannableString spannableStringFinish = SpannableString.valueOf(getString(R.string.label_button_cta_canteen_intro));
        // The span runs from 0 to the full length so the whole label is styled;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
        spannableStringFinish.setSpan(typefaceSpanMedium, 0, spannableStringFinish.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setButtonCtaLabel(spannableStringFinish);
        // Each page change animates over 500 ms.
        setPageScrollDuration(500);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The platform's fast_out_slow_in interpolator resource exists only from Lollipop, so
            // older versions skip this call.
            setPageScrollInterpolator(android.R.interpolator.fast_out_slow_in);
        }


        boolean hasPermissions = intent.getBooleanExtra(EXTRA_PERMISSIONS, true);

        // The first slide uses literal title text and the slide_canteen1 layout; all later slides
        // take their text from string resources and share slide_canteen.
        addSlide(new SimpleSlide.Builder()
                .title("FUSION INTERACTIVE")
                .description("WATCH FACE")
                .image(R.drawable.ww1)
                .background(R.color.intro_color)
                .backgroundDark(R.color.color_dark_canteen)
                .layout(R.layout.slide_canteen1)
                .build());
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_weather)
                .description(R.string.description_intro_weather)
                .image(R.drawable.intro_weather)
                .background(R.color.intro_color)
                .backgroundDark(R.color.color_dark_canteen)
                .layout(R.layout.slide_canteen)
                .build());
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_complications)
                .description(R.string.description_intro_complicaions)
                .image(R.drawable.intro_complication)
                .background(R.color.intro_color)
                .backgroundDark(R.color.color_dark_canteen)
                .layout(R.layout.slide_canteen)
                .build());
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_Stopwatch)
                .description(R.string.description_intro_stopwatch)
                .image(R.drawable.intro_stopwatch)
                .background(R.color.intro_color)
                .backgroundDark(R.color.color_dark_canteen)
                .layout(R.layout.slide_canteen)
                .build());
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_phone_widget)
                .description(R.string.description_phone_widget)
                .image(R.drawable.intro_wallpaper)
                .background(R.color.intro_color)
                .backgroundDark(R.color.color_dark_canteen)
                .layout(R.layout.slide_canteen)
                .build());
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_google_fit)
                .description(R.string.description_intro_googlefit)
                .image(R.drawable.intro_googlefit)
                .background(R.color.intro_color)
                .backgroundDark(R.color.color_dark_canteen)
                .layout(R.layout.slide_canteen)
                .build());
        addSlide(new SimpleSlide.Builder()
                .title(R.string.intro_app_themes)
                .description(R.string.description_intro_app_themes)
                .image(R.drawable.intro_theme)
                .background(R.color.intro_color)
                .backgroundDark(R.color.color_dark_canteen)
                .layout(R.layout.slide_canteen)
                .build());
        // Runtime permission requests exist from Android M, so below it neither the permission
        // slide nor the blocked-navigation listener is added.
        if(currentapiVersion>=Build.VERSION_CODES.M) {
            // Kept final so the anonymous listener below can compare against it; when
            // hasPermissions is false it stays null and is never added.
            final Slide slide1 = hasPermissions
                    ? new SimpleSlide.Builder()
                    .title(R.string.title_permissions)
                    .description(R.string.description_permissions)
                    .background(R.color.intro_color)
                    .image(R.drawable.permissionicon)
                    .backgroundDark(R.color.color_dark_canteen)
                    .layout(R.layout.slide_canteen)
                    .permissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION})
                    .build()
                    : null;
            if (hasPermissions) {
                addSlide(slide1);
            }

            addOnNavigationBlockedListener(new OnNavigationBlockedListener() {
                @Override
                public void onNavigationBlocked(int position, int direction) {
                    // android.R.id.content is the activity's content root and serves as the
                    // snackbar's anchor; nothing is shown if it is missing.
                    View rootLayout = findViewById(android.R.id.content);
                    if (rootLayout != null) {
                        Slide slide = getSlide(position);
                        // Identity comparison means a block on any other slide shows nothing.
                        if (slide == slide1) {
                            Snackbar.make(rootLayout, R.string.label_grant_permissions, Snackbar.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
        // Advances slides every 2500 ms with no limit on repetitions.
        autoplay(2500, INFINITE);
    }
}
