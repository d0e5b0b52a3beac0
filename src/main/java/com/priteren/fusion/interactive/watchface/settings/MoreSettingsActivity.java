/*
 * Shows a watch screen that checks whether a paired phone advertises the companion-app capability.
 * Depending on the result, it offers to open that app or its store listing on the phone. The
 * GoogleApiClient connects in onResume. onConnected then registers a capability listener and runs
 * a one-off capability query. Both paths store the chosen node in mAndroidPhoneNodeWithApp and
 * refresh the text, button and icon. The button reads that shared field: with a node it shows the
 * open-on-phone confirmation and sends an empty message from a background thread; without one it
 * sends a store intent to the phone. Either way the activity finishes after a short delay, and
 * since onPause removes the listener and disconnects, each resume repeats the check.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.ConfirmationOverlay;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;
import com.priteren.fusion.interactive.watchface.R;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class MoreSettingsActivity extends Activity implements
	 GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,CapabilityApi.CapabilityListener {
    /**
     * Log tag used by the activity's own log calls; SendThread logs under the same literal string.
     */
    private static final String TAG = "MainWearActivity";
    private static final String WELCOME_MESSAGE =
	    "Want More Settings..?\n\n";
    private static final String CHECKING_MESSAGE =
	    WELCOME_MESSAGE + "Checking for Mobile app...\n";
    private static final String INSTALLED_MESSAGE =
	    WELCOME_MESSAGE + "More detailed settings are available in phone app, Open phone app to adjust them.";
            private static final String MISSING_MESSAGE =
	    WELCOME_MESSAGE + "More detailed settings are available in phone app, Please install phone app from Play Store.";
    private static final String ANDROID_MARKET_APP_URI =
	    "market://details?id=com.priteren.fusion.interactive.watchface";
    /**
     * Capability name that is both queried and listened for; only nodes advertising exactly this
     * name are taken as phones with the app.
     */
    private static final String CAPABILITY_PHONE_APP = "verify_remote_example_phone_app";

    ImageButton image_button;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Node picked from the latest capability result, or null when no node advertises the
     * capability; while it is null, button taps take the store branch.
     */
    private Node mAndroidPhoneNodeWithApp;

    private TextView mInformationTextView;
    private Button mRemoteOpenButton;

    /**
     * Path of the open request that fire1 sends to every connected node.
     */
    String datapath="/message_path_open";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	Log.d(TAG, "onCreate()");
	super.onCreate(savedInstanceState);
	setContentView(R.layout.more_settings_activity1);
	mInformationTextView = (TextView) findViewById(R.id.information_text_view);
	mRemoteOpenButton = (Button) findViewById(R.id.remote_open_button);
        image_button = (ImageButton)findViewById(R.id.imageButton);
	// This text stays until a capability result arrives; if the query fails, only the log records
	// it and this text remains.
	mInformationTextView.setText(CHECKING_MESSAGE);

	mRemoteOpenButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// This field stays null until a capability result arrives, so a tap before then goes to
		// the store branch.
		if (mAndroidPhoneNodeWithApp != null) {
		    // Show the open-on-phone confirmation, then ask the phone app to open.
	           Intent openOnPhoneIntent = new Intent(MoreSettingsActivity.this,ConfirmationActivity.class);
                    openOnPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openOnPhoneIntent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE,ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
                    startActivity(openOnPhoneIntent);
                    // The message is sent on its own thread, so the scheduled finish does not wait
                    // for it; the Handler is created on the UI thread, so finish runs there 1300
                    // ms later.
                    fire1();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();

                        }
                    }, 1300);


		} else {
		    // RemoteIntent reports back through mResultReceiver, but finish is scheduled 1000 ms
		    // later whatever that result is.
		    openAppInStoreOnPhone();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();

                        }
                    }, 1000);

		}
	    }
	});

	// Stores Google API client.
	mGoogleApiClient = new GoogleApiClient.Builder(this)
		.addApi(Wearable.API)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.build();
    }

    @Override
    protected void onPause() {
	Log.d(TAG, "onPause()");
	super.onPause();
	// Only a connected client has a listener to remove, since onConnected is what added it.
	if ((mGoogleApiClient != null) && mGoogleApiClient.isConnected()) {
	    Wearable.CapabilityApi.removeCapabilityListener(
		    mGoogleApiClient,
		    this,
		    CAPABILITY_PHONE_APP);
	    mGoogleApiClient.disconnect();
	}
    }

    @Override
    protected void onResume() {
	Log.d(TAG, "onResume()");
	super.onResume();

	if (mGoogleApiClient != null) {
	    // Reconnecting on every resume makes onConnected register the listener again and rerun the
	    // capability query.
	    mGoogleApiClient.connect();
	}
    }

    @Override // GoogleApiClient.ConnectionCallbacks
    public void onConnected(@Nullable Bundle connectionHint) {
	Log.d(TAG, "onConnected()");
	// The listener is registered before the initial query, so later changes in which nodes have
	// the app also update the UI.
	Wearable.CapabilityApi.addCapabilityListener(
		mGoogleApiClient,
		this,
		CAPABILITY_PHONE_APP);

	// Initial request for devices with our capability, aka, were installed on phone.
	checkIfPhoneHasApp();
    }

    @Override // GoogleApiClient.ConnectionCallbacks
    public void onConnectionSuspended(int cause) {
	Log.d(TAG, "onConnectionSuspended(): connection to location client suspended: " + cause);
    }

    @Override // GoogleApiClient.OnConnectionFailedListener
    public void onConnectionFailed(@NonNull ConnectionResult result) {
	Log.e(TAG, "onConnectionFailed(): " + result);
    }

    @Override // CapabilityListener
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
	Log.d(TAG, "onCapabilityChanged(): " + capabilityInfo);

	// An empty node set gives null, which verifyNodeAndUpdateUI shows as the app missing.
	mAndroidPhoneNodeWithApp = pickBestNodeId(capabilityInfo.getNodes());

	verifyNodeAndUpdateUI();
    }

    private void checkIfPhoneHasApp() {
	Log.d(TAG, "checkIfPhoneHasApp()");
	PendingResult<CapabilityApi.GetCapabilityResult> pendingResult =
		Wearable.CapabilityApi.getCapability(
			mGoogleApiClient,CAPABILITY_PHONE_APP,CapabilityApi.FILTER_ALL);

	pendingResult.setResultCallback(new ResultCallback<CapabilityApi.GetCapabilityResult>(){
	    @Override
	    public void onResult(@NonNull CapabilityApi.GetCapabilityResult result) {

		    Log.d(TAG, "onResult(): " + result);

		    // A failed status is only logged, leaving the stored node and the checking text
		    // unchanged.
		    if (result.getStatus().isSuccess()) {
			CapabilityInfo capabilityInfo = result.getCapability();
			mAndroidPhoneNodeWithApp = pickBestNodeId(capabilityInfo.getNodes());
			verifyNodeAndUpdateUI();
		    } else {
			Log.d(TAG, "Failed CapabilityApi: "
				+ result.getStatus());
		    }
	    }
	    });

    }

    private void verifyNodeAndUpdateUI() {

	// Both branches make the button visible; only its label and the background of image_button
	// differ.
	if (mAndroidPhoneNodeWithApp != null) {
            String installMessage =
		    String.format(INSTALLED_MESSAGE, mAndroidPhoneNodeWithApp.getDisplayName());
            Log.d(TAG, installMessage);
	    mInformationTextView.setText(installMessage);
	    mRemoteOpenButton.setVisibility(View.VISIBLE);
            mRemoteOpenButton.setText("Open Mobile App");
            image_button.setBackgroundResource(R.drawable.open_on_phone_icon);

	} else {
            Log.d(TAG, MISSING_MESSAGE);
	    mInformationTextView.setText(MISSING_MESSAGE);
	    mRemoteOpenButton.setVisibility(View.VISIBLE);
            mRemoteOpenButton.setText("Install Mobile App");
            image_button.setBackgroundResource(R.drawable.install_app_icon);
	}
    }

    private void openAppInStoreOnPhone() {
	Log.d(TAG, "openAppInStoreOnPhone()");

	// ACTION_VIEW with the market URI and CATEGORY_BROWSABLE is sent by RemoteIntent to the phone
	// rather than started on the watch.
	final Intent intentAndroid =
	new Intent(Intent.ACTION_VIEW)
		.addCategory(Intent.CATEGORY_BROWSABLE)
		.setData(Uri.parse(ANDROID_MARKET_APP_URI));
	        RemoteIntent.startRemoteActivity(
		getApplicationContext(),
		intentAndroid,
		mResultReceiver);

    }

    private Node pickBestNodeId(Set<Node> nodes) {
	Log.d(TAG, "pickBestNodeId(): " + nodes);
	// Stays null when the set is empty, so callers treat no nodes as no app installed.
	Node bestNodeId = null;

	// Pick one arbitrarily (the last one in the set).
	for (Node node : nodes) {
	    bestNodeId = node;
	}
	return bestNodeId;
    }

	// Result from sending RemoteIntent to phone to open app in play/app store.
    private final ResultReceiver mResultReceiver = new ResultReceiver(new Handler()) {
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
	    // RESULT_OK shows the default success overlay and RESULT_FAILED the failure animation; any
	    // other code throws on the handler thread.
	    if (resultCode == RemoteIntent.RESULT_OK) {
		new ConfirmationOverlay().showOn(MoreSettingsActivity.this);
	    } else if (resultCode == RemoteIntent.RESULT_FAILED) {
		new ConfirmationOverlay()
			.setType(ConfirmationOverlay.FAILURE_ANIMATION)
			.showOn(MoreSettingsActivity.this);
	    } else {
		throw new IllegalStateException("Unexpected result " + resultCode);
	    }
	}
    };

    /**
     * The DataMap is empty, so the request carries only its path.
     */
    private void fire1(){
        DataMap configcolor = new DataMap();
        new SendThread(datapath,configcolor).start();
    }

    class SendThread extends Thread {
        DataMap config = new DataMap();

        String path;

        // Constructor to send a message to the data layer
        SendThread(String p,DataMap configcolor) {
            path = p;
            config = configcolor;

        }

        public void run() {
            // Every connected node gets the message, not just mAndroidPhoneNodeWithApp.
            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                List<Node> nodes = Tasks.await(nodeListTask);

                for (Node node : nodes) {
                    Task<Integer> sendMessageTask =
                            Wearable.getMessageClient(MoreSettingsActivity.this)
                                    .sendMessage(node.getId(), path, config.toByteArray());

                    // Each send is awaited in its own try, so a failure for one node is logged and
                    // the loop moves on to the next.
                    try {
                        // Block on a task and get the result synchronously (because this is on a background
                        // thread).
                        Integer result = Tasks.await(sendMessageTask);
                        Log.v("MainWearActivity", "SendThread: message send to " + node.getDisplayName());

                    } catch (ExecutionException exception) {
                        Log.e("MainWearActivity", "Task failed: " + exception);

                    } catch (InterruptedException exception) {
                        Log.e("MainWearActivity", "Interrupt occurred: " + exception);
                    }

                }

            } catch (ExecutionException exception) {
                // Reached when listing the connected nodes fails or is interrupted, in which case
                // nothing is sent.
                Log.e("MainWearActivity", "Task failed: " + exception);

            } catch (InterruptedException exception) {
                Log.e("MainWearActivity", "Interrupt occurred: " + exception);
            }
        }
    }
}
