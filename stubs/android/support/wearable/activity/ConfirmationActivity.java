// Stand-in for the Wear support library's ConfirmationActivity (not served): shows the word of its
// animation type for a moment (as the ConfirmationOverlay stand-in does), then closes.
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.wearable.view.ConfirmationOverlay;
import android.widget.FrameLayout;

public class ConfirmationActivity extends Activity {
    public static final String EXTRA_ANIMATION_TYPE = "com.google.android.wearable.activity.extra.ANIMATION_TYPE";
    public static final int SUCCESS_ANIMATION = 1;
    public static final int OPEN_ON_PHONE_ANIMATION = 2;
    public static final int FAILURE_ANIMATION = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_ANIMATION_TYPE, SUCCESS_ANIMATION);
        setContentView(new FrameLayout(this));
        new ConfirmationOverlay().setType(type == FAILURE_ANIMATION ? ConfirmationOverlay.FAILURE_ANIMATION
                : type == OPEN_ON_PHONE_ANIMATION ? ConfirmationOverlay.OPEN_ON_PHONE_ANIMATION
                : ConfirmationOverlay.SUCCESS_ANIMATION).showOn(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
