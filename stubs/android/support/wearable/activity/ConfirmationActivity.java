// Stand-in for the Wear support library's ConfirmationActivity (not served): shows the word of its
// animation type for a moment, then closes.
package android.support.wearable.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

public class ConfirmationActivity extends Activity {
    public static final String EXTRA_ANIMATION_TYPE = "com.google.android.wearable.activity.extra.ANIMATION_TYPE";
    public static final int SUCCESS_ANIMATION = 1;
    public static final int OPEN_ON_PHONE_ANIMATION = 2;
    public static final int FAILURE_ANIMATION = 3;

    static final int DURATION_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_ANIMATION_TYPE, SUCCESS_ANIMATION);
        TextView word = new TextView(this);
        word.setGravity(Gravity.CENTER);
        word.setTextSize(22);
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(type == FAILURE_ANIMATION ? 0xFFB3261E : 0xFF1E6B3A);
        word.setText(type == OPEN_ON_PHONE_ANIMATION ? "Open on phone" : type == FAILURE_ANIMATION ? "Failed" : "Done");
        setContentView(word);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, DURATION_MS);
    }
}
