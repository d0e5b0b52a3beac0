// Stand-in for material-intro's Slide (not served): one page of an intro.
package com.heinrichreimersoftware.materialintro.slide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface Slide {
    /** The slide's view, made in the given activity. */
    View createView(Activity activity, ViewGroup parent);

    int getBackground();

    int getBackgroundDark();

    /** Whether the user may move on from this slide. */
    boolean canGoForward(Activity activity);

    /** Asks for what the slide needs before the user may move on. */
    void requestWhatIsMissing(Activity activity);
}
