// Stand-in for the Wear support library's RemoteIntent (not served). The other device runs this
// same app here, so the intent is started on this device: RESULT_OK when an activity handles it,
// RESULT_FAILED when nothing does.
package com.google.android.wearable.intent;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

public final class RemoteIntent {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;

    private RemoteIntent() {
    }

    public static void startRemoteActivity(Context context, Intent intent, ResultReceiver resultReceiver) {
        Intent remote = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean handled = !context.getPackageManager().queryIntentActivities(remote, 0).isEmpty();
        if (handled) {
            context.startActivity(remote);
        }
        if (resultReceiver != null) {
            resultReceiver.send(handled ? RESULT_OK : RESULT_FAILED, null);
        }
    }
}
