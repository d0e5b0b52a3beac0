// Stand-in for the Wear support library's ComplicationHelperActivity (not served), which hands the
// face's requests to the watch's system UI. Here it is that system part: the provider chooser lists
// the providers that this app's face knows by name ("Date", short text; "Watch battery", a ranged
// value), those of a type the slot supports, and returns the one picked; the permission request
// asks for the permission to receive complication data.
package android.support.wearable.complications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ComplicationHelperActivity extends Activity {
    static final String ACTION_PROVIDER_CHOOSER = "android.support.wearable.complications.ACTION_START_PROVIDER_CHOOSER";
    static final String ACTION_PERMISSION_REQUEST = "android.support.wearable.complications.ACTION_REQUEST_PERMISSION";
    static final String EXTRA_WATCH_FACE = "android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT_NAME";
    static final String EXTRA_SUPPORTED_TYPES = "android.support.wearable.complications.EXTRA_SUPPORTED_TYPES";
    static final String PERMISSION_RECEIVE_COMPLICATION_DATA = "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA";

    /**
     * A fixed two-entry list; the library's chooser offers whatever providers are installed on the
     * watch.
     */
    private static final String[] PROVIDER_NAMES = {"Date", "Watch battery"};
    private static final int[] PROVIDER_TYPES = {ComplicationData.TYPE_SHORT_TEXT, ComplicationData.TYPE_RANGED_VALUE};

    public static Intent createProviderChooserHelperIntent(Context context, ComponentName watchFace,
                                                           int watchFaceComplicationId, int... supportedTypes) {
        return new Intent(context, ComplicationHelperActivity.class)
                .setAction(ACTION_PROVIDER_CHOOSER)
                .putExtra(EXTRA_WATCH_FACE, watchFace)
                .putExtra(ProviderChooserIntent.EXTRA_COMPLICATION_ID, watchFaceComplicationId)
                .putExtra(EXTRA_SUPPORTED_TYPES, supportedTypes);
    }

    public static Intent createPermissionRequestHelperIntent(Context context, ComponentName watchFace) {
        return new Intent(context, ComplicationHelperActivity.class)
                .setAction(ACTION_PERMISSION_REQUEST)
                .putExtra(EXTRA_WATCH_FACE, watchFace);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ACTION_PERMISSION_REQUEST.equals(getIntent().getAction())) {
            requestPermissions(new String[] {PERMISSION_RECEIVE_COMPLICATION_DATA}, 0);
            return;
        }
        // The chooser opens without checking the complication-data permission; the library's
        // helper first asks for that permission when the face lacks it.
        final int id = getIntent().getIntExtra(ProviderChooserIntent.EXTRA_COMPLICATION_ID, -1);
        int[] supported = getIntent().getIntArrayExtra(EXTRA_SUPPORTED_TYPES);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < PROVIDER_NAMES.length; i++) {
            if (!contains(supported, PROVIDER_TYPES[i])) {
                continue;
            }
            final ComplicationProviderInfo provider = new ComplicationProviderInfo(PROVIDER_NAMES[i], PROVIDER_TYPES[i]);
            TextView entry = new TextView(this);
            entry.setText(provider.providerName);
            entry.setTextSize(18);
            entry.setPadding(24, 24, 24, 24);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent()
                            .putExtra(ProviderChooserIntent.EXTRA_PROVIDER_INFO, provider)
                            .putExtra(ProviderChooserIntent.EXTRA_COMPLICATION_ID, id));
                    finish();
                }
            });
            list.addView(entry);
        }
        setContentView(list);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        setResult(grantResults.length > 0 && grantResults[0] == 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private static boolean contains(int[] values, int value) {
        if (values != null) {
            for (int v : values) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }
}
