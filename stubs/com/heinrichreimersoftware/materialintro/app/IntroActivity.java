// Stand-in for material-intro's IntroActivity (not served): shows one slide at a time in the slide's
// layout over its background colour, with back, next and call-to-action buttons; next moves on and
// the call-to-action finishes the intro (next on the last slide too), unless a slide on the way
// keeps the user from moving on: then it asks for what it misses and tells the
// navigation-blocked listeners. Autoplay moves on every given delay, round and round as often as
// asked, until the user acts or a slide blocks.
package com.heinrichreimersoftware.materialintro.app;

import android.animation.TimeInterpolator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.heinrichreimersoftware.materialintro.slide.Slide;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's IntroActivity pages slides in a swipeable pager with a page indicator; this stub
 * has neither, so slides change only through the three buttons, autoplay and a permission answer.
 */
public class IntroActivity extends AppCompatActivity {
    public static final int BUTTON_BACK_FUNCTION_SKIP = 0;
    public static final int BUTTON_BACK_FUNCTION_BACK = 1;
    public static final int BUTTON_CTA_TINT_MODE_TEXT = 0;
    public static final int BUTTON_CTA_TINT_MODE_BACKGROUND = 1;
    public static final int INFINITE = -1;

    private final List<Slide> slides = new ArrayList<>();
    private final List<OnNavigationBlockedListener> blockedListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout slideFrame;
    private Button back;
    private Button next;
    private Button cta;
    private int position;
    private int backFunction = BUTTON_BACK_FUNCTION_SKIP;
    private int ctaTintMode = BUTTON_CTA_TINT_MODE_TEXT;
    private long scrollDuration = 250;
    private TimeInterpolator scrollInterpolator;
    private long autoplayDelay;
    private int autoplayRounds;

    private final Runnable autoplayStep = new Runnable() {
        @Override
        public void run() {
            if (position == slides.size() - 1 && autoplayRounds != INFINITE && --autoplayRounds < 0) {
                return;
            }
            if (moveOn(position == slides.size() - 1 ? 0 : position + 1)) {
                handler.postDelayed(this, autoplayDelay);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slideFrame = new FrameLayout(this);
        back = new Button(this);
        back.setText("Back");
        next = new Button(this);
        next.setText("Next");
        cta = new Button(this);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(back);
        buttons.addView(cta);
        buttons.addView(next);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(slideFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAutoplay();
                if (backFunction == BUTTON_BACK_FUNCTION_BACK) {
                    show(Math.max(0, position - 1));
                } else {
                    moveOn(slides.size() - 1);
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAutoplay();
                moveOn(position + 1);
            }
        });
        cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAutoplay();
                moveOn(slides.size());
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        show(position);
    }

    /**
     * Moves forward to the given position, one past the last slide finishing the intro, unless a
     * slide on the way keeps the user from moving on. A position before the current one is a loop
     * round from the last slide.
     */
    private boolean moveOn(int target) {
        int until = target > position ? target : slides.size();
        for (int i = position; i < until; i++) {
            if (!slides.get(i).canGoForward(this)) {
                show(i);
                slides.get(i).requestWhatIsMissing(this);
                for (OnNavigationBlockedListener listener : new ArrayList<>(blockedListeners)) {
                    listener.onNavigationBlocked(i, OnNavigationBlockedListener.DIRECTION_FORWARD);
                }
                return false;
            }
        }
        if (target >= slides.size()) {
            setResult(RESULT_OK);
            finish();
            return false;
        }
        show(target);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (position < slides.size() && slides.get(position).canGoForward(this)) {
            moveOn(position + 1);
        }
    }

    private void show(int target) {
        if (slides.isEmpty()) {
            return;
        }
        position = target;
        Slide slide = slides.get(position);
        // The view is built anew each time the slide is shown, so nothing entered in it survives a
        // return to that slide; the library keeps each slide in a fragment.
        View view = slide.createView(this, slideFrame);
        slideFrame.removeAllViews();
        slideFrame.addView(view);
        if (slide.getBackground() != 0) {
            slideFrame.setBackgroundColor(getResources().getColor(slide.getBackground(), getTheme()));
        }
        if (slide.getBackgroundDark() != 0) {
            int dark = getResources().getColor(slide.getBackgroundDark(), getTheme());
            if (ctaTintMode == BUTTON_CTA_TINT_MODE_BACKGROUND) {
                cta.setBackgroundColor(dark);
            } else {
                cta.setTextColor(dark);
            }
        }
        view.setTranslationX(slideFrame.getWidth());
        view.animate().translationX(0).setDuration(scrollDuration).setInterpolator(scrollInterpolator);
        back.setEnabled(position > 0);
    }

    private void stopAutoplay() {
        handler.removeCallbacks(autoplayStep);
    }

    public void setButtonBackVisible(boolean visible) {
        back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setButtonBackFunction(int function) {
        backFunction = function;
    }

    public void setButtonNextVisible(boolean visible) {
        next.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setButtonCtaVisible(boolean visible) {
        cta.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setButtonCtaTintMode(int tintMode) {
        ctaTintMode = tintMode;
    }

    public void setButtonCtaLabel(CharSequence label) {
        cta.setText(label);
    }

    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setPageScrollDuration(long duration) {
        scrollDuration = duration;
    }

    public void setPageScrollInterpolator(int interpolatorRes) {
        scrollInterpolator = AnimationUtils.loadInterpolator(this, interpolatorRes);
    }

    public boolean addSlide(Slide slide) {
        return slides.add(slide);
    }

    public Slide getSlide(int position) {
        return slides.get(position);
    }

    public void addOnNavigationBlockedListener(OnNavigationBlockedListener listener) {
        blockedListeners.add(listener);
    }

    /** Moves on every delay ms; after the last slide it starts again, repeatCount more times (INFINITE: for ever). */
    public void autoplay(long delay, int repeatCount) {
        autoplayDelay = delay;
        autoplayRounds = repeatCount;
        stopAutoplay();
        handler.postDelayed(autoplayStep, delay);
    }
}
