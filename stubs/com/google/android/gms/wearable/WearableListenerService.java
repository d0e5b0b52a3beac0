// Stand-in for the Wear data layer's WearableListenerService (play-services-wearable). The stand-in
// DataLayer starts the service with each message its manifest filter matches, as Play services
// does on the receiving device; the start is handed to onMessageReceived.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DataLayer.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            onMessageReceived(new MessageEvent(intent.getStringExtra(DataLayer.EXTRA_PATH),
                    intent.getByteArrayExtra(DataLayer.EXTRA_DATA), intent.getStringExtra(DataLayer.EXTRA_SOURCE)));
        }
        return START_NOT_STICKY;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
