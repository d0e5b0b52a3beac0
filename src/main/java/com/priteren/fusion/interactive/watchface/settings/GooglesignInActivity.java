/*
 * Shows one button that asks the phone side to open something. A tap starts the system
 * confirmation screen with its open-on-phone animation, sends an empty message on
 * "/message_path_open" to every connected node through SendThread, and closes this screen 1300 ms
 * later. The send runs on its own thread, which keeps the blocking Tasks.await calls off the main
 * thread. mResultReceiver turns a result code of 0 or 1 into a success or failure overlay on this
 * activity.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.ConfirmationOverlay;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.priteren.fusion.interactive.watchface.R;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class GooglesignInActivity extends Activity{

    private static final String ANDROID_MARKET_APP_URI = "market://details?id=com.example.fusion.interactive.watchface";
    private static final String APP_STORE_APP_URI = "https://itunes.apple.com/us/app/android-wear/id986496028?mt=8";
    private static final String CAPABILITY_PHONE_APP = "verify_remote_example_phone_app";

    /**
     * Log tag for SendThread; fire1 logs under its own literal tag.
     */
    private static final String TAG = "MainWearActivity";

    private GoogleApiClient mGoogleApiClient;

    private Node mAndroidPhoneNodeWithApp;
    private Button mRemoteOpenButton;
    /**
     * Path of the open request. The message body is an empty DataMap, so the path alone carries
     * the request.
     */
    String datapath = "/message_path_open";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_sign_in_activity);

        mRemoteOpenButton = (Button) findViewById(R.id.remote_open_button);
        mRemoteOpenButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // Show the open-on-phone confirmation, notify the phone, then close.
                Intent intent = new Intent(GooglesignInActivity.this, ConfirmationActivity.class);
                // NEW_TASK starts the confirmation in its own task rather than tying it to this
                // activity, which finishes shortly after.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE,
                        ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
                        startActivity(intent);
                // The message is sent after the confirmation starts. fire1 only starts a thread,
                // so the tap handler returns at once.
                fire1();
                // A Handler created on the main thread posts to the main looper, so finish() runs
                // on the UI thread 1300 ms after the tap; the background send may still be running
                // then.
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 1300);




            }
        });
    }

    private void fire1() {
        DataMap config = new DataMap();

        Log.e("fire1: ", "open on phone");

        new SendThread(datapath, config).start();
    }
    // Sending Data Thread
    class SendThread extends Thread {
        String path;
        DataMap config = new DataMap();
        // Constructor
        SendThread(String p, DataMap data) {
            path = p;
            config = data;
        }

        // Sends the actual message
        public void run() {
            Task<List<Node>> task = Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                List<Node> nodes = Tasks.await(task);

                // Send the RPC to all nodes listed
                for (Node node : nodes) {

                    Task<Integer> sendMessageTask =
                            Wearable.getMessageClient(GooglesignInActivity.this)
                                    .sendMessage(node.getId(), path, config.toByteArray());
               // A failed or interrupted wait for one node is logged, and the loop continues with
               // the next node.
               try {
                   Integer result = Tasks.await(sendMessageTask);
                   Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

               } catch (ExecutionException exception) {
                 Log.e(TAG, "Task failed: " + exception);
                   } catch (InterruptedException exception) {
                  Log.e(TAG, "Interrupt occurred: " + exception);

                 }

               }
            } catch (ExecutionException exception) {
                // Reached when the connected-nodes lookup fails or is interrupted; nothing is sent
                // then.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
    /**
     * The Handler is created during construction on the main thread, so onReceiveResult runs on
     * the main looper.
     */
    private final ResultReceiver mResultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // 0: success, 1: failure
            if (resultCode == 0) {
                new ConfirmationOverlay().showOn(GooglesignInActivity.this);
            }

            else if (resultCode == 1){
                new ConfirmationOverlay().setType(ConfirmationOverlay.FAILURE_ANIMATION)
                        .showOn(GooglesignInActivity.this);
            }

            else {
                // Any result code other than 0 or 1 makes onReceiveResult throw on the main
                // thread.
                throw new IllegalStateException("Unexpected result " + resultCode);

            }
        }
    };





}
