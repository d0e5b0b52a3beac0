// Stand-in for the Wear support library's ConfirmationOverlay (not served): shows the word of its
// type over an activity for a moment.
package android.support.wearable.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConfirmationOverlay {
    public static final int SUCCESS_ANIMATION = 0;
    public static final int FAILURE_ANIMATION = 1;
    public static final int OPEN_ON_PHONE_ANIMATION = 2;

    private int type = SUCCESS_ANIMATION;

    public ConfirmationOverlay setType(int type) {
        this.type = type;
        return this;
    }

    public void showOn(Activity activity) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final TextView word = new TextView(activity);
        word.setGravity(Gravity.CENTER);
        word.setTextSize(22);
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(type == FAILURE_ANIMATION ? 0xFFB3261E : 0xFF1E6B3A);
        // The library plays an animated icon for each type; this stub shows only a fixed word on a
        // coloured block.
        word.setText(type == OPEN_ON_PHONE_ANIMATION ? "Open on phone" : type == FAILURE_ANIMATION ? "Failed" : "Done");
        content.addView(word, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(word);
            }
        }, 1000);
    }
}
