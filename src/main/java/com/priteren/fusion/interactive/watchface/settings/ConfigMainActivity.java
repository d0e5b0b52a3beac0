/*
 * Shows the watch face's configuration menu on a Wear device and gates it behind an in-app
 * purchase. onCreate reads the "paidwatchface" preference from the "settings" file. When it is 2,
 * onCreate fills the menu list and routes taps to onClick, which maps list positions to settings
 * screens or Play Store links; otherwise it stores "intractive2" as 1 and leaves the list empty.
 * The purchase button and layout do one of two things: if a node advertising the phone capability
 * is known, they send a message to connected nodes and show an open-on-phone confirmation; if not,
 * they start the Premiumer purchase flow. onResume binds Premiumer and connects the
 * GoogleApiClient, whose onConnected registers a capability listener and queries the capability,
 * and both paths set mAndroidPhoneNodeWithApp. When Premiumer calls AdsListener.onHideAds, the
 * purchase UI is hidden, the paid flags are written and a reload broadcast is sent.
 */
package com.priteren.fusion.interactive.watchface.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.ConfirmationOverlay;
import android.support.wearable.view.WearableListView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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
import com.priteren.fusion.interactive.watchface.R;

import io.github.tslamic.prem.Premiumer;
import io.github.tslamic.prem.PremiumerBuilder;
import io.github.tslamic.prem.Purchase;
import io.github.tslamic.prem.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * The activity passes itself as the list click listener, the GoogleApiClient connection and
 * failure callbacks, and the capability listener, so all of those results arrive in the methods
 * below on this instance.
 */
public class ConfigMainActivity extends Activity implements WearableListView.ClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        CapabilityApi.CapabilityListener {
    private static final String TAG = "ContentValues";
    /**
     * Capability name that checkIfPhoneHasApp queries and onConnected listens for; a node
     * advertising it ends up in mAndroidPhoneNodeWithApp.
     */
    private static final String CAPABILITY_PHONE_APP = "verify_remote_example_phone_app";
    /**
     * Stays null until a capability query or change reports a node. Both purchase click handlers
     * branch on it: non-null sends the open message to the phone, while null starts the purchase
     * on the watch.
     */
    private Node mAndroidPhoneNodeWithApp;
    private GoogleApiClient mGoogleApiClient;
    private static final String ANDROID_MARKET_APP_URI = "market://details?id=com.priteren.fusion.interactive.watchface";
    /**
     * Filled only in onCreate and only when paidwatchfaceswitcher is 2; the order of entries must
     * match the position numbers tested in onClick.
     */
    private List<ListViewItem> viewItemList = new ArrayList<>();

    /**
     * The Handler is created while the activity is constructed on the main thread, so results
     * arrive there. Code 0 shows the default overlay and 1 the failure one. Any other code throws.
     */
    private final ResultReceiver mResultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == 0) {
                new ConfirmationOverlay().showOn(ConfigMainActivity.this);
            } else if (resultCode == 1) {
                new ConfirmationOverlay().setType(ConfirmationOverlay.FAILURE_ANIMATION).showOn(ConfigMainActivity.this);
            } else {
                throw new IllegalStateException("Unexpected result " + resultCode);
            }

        }
    };
    /**
     * Public static reference set to the activity in onCreate; it points at the most recently
     * created instance.
     */
    public static Activity fa2;
    /**
     * Copy of the "paidwatchface" preference taken in onCreate (default 1). The value 2 builds the
     * menu, and onShowAds reads it again later to decide whether to show the purchase UI.
     */
    int paidwatchfaceswitcher;
    LinearLayout Lin_layout;
    LinearLayout Purchase_layout;
    ImageButton Purchase_ImageButton;
    String datapath1 = "/message_path1";

    /**
     * Message path that fire1 sends to every connected node.
     */
    String datapath = "/message_path_open";
    private Button Buy_buton;

    /**
     * Built in onCreate, bound in each onResume and unbound in each onPause; purchase and detail
     * requests go through it.
     */
    private Premiumer premiumer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any other setup, so the static reference exists even if later steps throw.
        fa2 = this;
        setContentView(R.layout.main_config_list_activity);


        /* Create Premiumer instance and include the Ads Listener. */
        premiumer = PremiumerBuilder.with(this)
                .sku("watchface.freemium.fusion")
                .listener(new AdsListener())
                .build();


        Buy_buton = (Button) findViewById(R.id.buy_button);

        Purchase_layout = (LinearLayout) findViewById(R.id.puchase_Layout);
        Lin_layout = (LinearLayout) findViewById(R.id.lin_layout);

        // When "paidwatchface" has never been written, the default of 1 makes the first launch
        // take the unpaid path.
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        paidwatchfaceswitcher = prefs.getInt("paidwatchface",1);


        // Paid path: records "intractive2" as 2 and builds the menu. The unpaid path further down
        // records 1 and sets no adapter, so the list stays blank.
        if (paidwatchfaceswitcher == 2) {
            SharedPreferences mPrefs = getSharedPreferences("settings", MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putInt("intractive2", 2);
            mEditor.apply();


            WearableListView wearableListView = (WearableListView) findViewById(R.id.wearable_list_view);

            // On API 24 (N) and above, two extra entries, "Rate Us" and "More Watchfaces", take
            // positions 8 and 9. onClick tests the same SDK condition, so positions and targets
            // stay aligned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewItemList.add(new ListViewItem(R.drawable.complications_icon,
                        "Complications"));
                viewItemList.add(new ListViewItem(R.drawable.customizaion_icon,
                        "Customizations"));
                viewItemList.add(new ListViewItem(R.drawable.weather_icon,
                        "Weather"));
                viewItemList.add(new ListViewItem(R.drawable.sound_vib_icon,
                        "Sound & Vibration"));
                viewItemList.add(new ListViewItem(R.drawable.google_fit_icon,
                        "Google Fit"));
                viewItemList.add(new ListViewItem(R.drawable.screen_time_icon,
                        "Screen Time"));
                viewItemList.add(new ListViewItem(R.drawable.settings_icon,
                        "Settings"));
                viewItemList.add(new ListViewItem(R.drawable.more_settings_icon,
                        "More Settings"));
                viewItemList.add(new ListViewItem(R.drawable.rate_us_icon,
                        "Rate Us"));
                viewItemList.add(new ListViewItem(R.drawable.play_icon,
                        "More Watchfaces"));

            } else {
                viewItemList.add(new ListViewItem(R.drawable.complications_icon,
                        "Complications"));
                viewItemList.add(new ListViewItem(R.drawable.customizaion_icon,
                        "Customizations"));
                viewItemList.add(new ListViewItem(R.drawable.weather_icon,
                        "Weather"));
                viewItemList.add(new ListViewItem(R.drawable.sound_vib_icon,
                        "Sound & Vibration"));
                viewItemList.add(new ListViewItem(R.drawable.google_fit_icon,
                        "Google Fit"));
                viewItemList.add(new ListViewItem(R.drawable.screen_time_icon,
                        "Screen Time"));
                viewItemList.add(new ListViewItem(R.drawable.settings_icon,
                        "Settings"));
                viewItemList.add(new ListViewItem(R.drawable.more_settings_icon,
                        "More Settings"));


            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The adapter is given the list built above, and taps then reach
                // onClick(ViewHolder) through this activity.
                wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
                wearableListView.setClickListener(this);
            }else if (paidwatchfaceswitcher == 2) {
                wearableListView.setAdapter(new ListViewAdapter(this, viewItemList));
                wearableListView.setClickListener(this);
            }else {

                // FLAG_ACTIVITY_NEW_TASK starts the confirmation animation in its own task so that
                // it is not bound to this activity, which finishes shortly after.
                Intent openOnPhoneIntent = new Intent(this, ConfirmationActivity.class);
                openOnPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openOnPhoneIntent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
                startActivity(openOnPhoneIntent);
                // fire1 sends on a background thread, so the 1300 ms finish timer starts at once
                // and does not wait for delivery.
                fire1();
                // The Handler is created on the main thread, so finish() runs there after 1300 ms.
                Handler handler11 = new Handler();
                handler11.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Close once the confirmation animation has had time to show
                        finish();


                    }
                }, 1300);

            }


        } else {
            // Unpaid path: only "intractive2" is written as 1; the purchase controls below are
            // still wired.
            SharedPreferences mPrefs = getSharedPreferences("settings", MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putInt("intractive2", 1);
            mEditor.apply();
        }

        // A tap does one of two things. With a phone node known, it shows the open-on-phone
        // animation, sends the open message and closes after 1300 ms. With none known, it starts
        // the on-watch purchase through Premiumer.
        Buy_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAndroidPhoneNodeWithApp != null) {


                    Intent openOnPhoneIntent = new Intent(ConfigMainActivity.this, ConfirmationActivity.class);
                    openOnPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openOnPhoneIntent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
                    startActivity(openOnPhoneIntent);
                    fire1();
                    Handler handler11 = new Handler();
                    handler11.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Close once the confirmation animation has had time to show
                            finish();


                        }
                    }, 1300);


                } else {
                    onPurchase();

                }

            }
        });

        // Same logic as the Buy button handler, so any change to one must be mirrored in the
        // other.
        Purchase_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAndroidPhoneNodeWithApp != null) {


                    Intent openOnPhoneIntent = new Intent(ConfigMainActivity.this, ConfirmationActivity.class);
                    openOnPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openOnPhoneIntent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
                    startActivity(openOnPhoneIntent);
                    fire1();
                    Handler handler11 = new Handler();
                    handler11.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Close once the confirmation animation has had time to show
                            finish();


                        }
                    }, 1300);


                } else {
                    onPurchase();

                }

            }
        });

        // Built here but connected only in onResume; connection results come back to onConnected
        // or onConnectionFailed on this activity.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // The layout position is the index into viewItemList. For example, on API 23 a tap at
        // position 7 opens MoreSettingsActivity, and positions 8 and 9 cannot occur because that
        // list has eight items.
        int position = viewHolder.getLayoutPosition();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (position == 0) {
                Intent calndertx = new Intent(ConfigMainActivity.this, ComplicationsActivity.class);
                startActivity(calndertx);
                // overridePendingTransition must come right after startActivity for the slide
                // animation to apply to that transition.
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 1) {
                Intent calndertx = new Intent(ConfigMainActivity.this, CustomizeActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 2) {
                Intent calndertx = new Intent(ConfigMainActivity.this, WeatherActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 3) {
                Intent calndertx = new Intent(ConfigMainActivity.this, SoundVibrationActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 4) {

                Intent calndertx = new Intent(ConfigMainActivity.this, GoogleFitActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 5) {

                Intent calndertx = new Intent(ConfigMainActivity.this, ScreenTimeActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 6) {

                Intent calndertx = new Intent(ConfigMainActivity.this, SettingsActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 7) {

                Intent calndertx = new Intent(ConfigMainActivity.this, MoreSettingsActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 8) {

                // Opens the store listing through the market scheme; startActivity throws
                // ActivityNotFoundException if no installed app handles that URI.
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.priteren.fusion.interactive.watchface"));
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 9) {

                // Opens the developer's page in the store, using the same market scheme as the
                // entry above.
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://dev?id=0000000000000000000"));
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        } else {
            if (position == 0) {
                Intent calndertx = new Intent(ConfigMainActivity.this, ComplicationsActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 1) {
                Intent calndertx = new Intent(ConfigMainActivity.this, CustomizeActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 2) {
                Intent calndertx = new Intent(ConfigMainActivity.this, WeatherActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 3) {
                Intent calndertx = new Intent(ConfigMainActivity.this, SoundVibrationActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 4) {

                Intent calndertx = new Intent(ConfigMainActivity.this, GoogleFitActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 5) {

                Intent calndertx = new Intent(ConfigMainActivity.this, ScreenTimeActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 6) {

                Intent calndertx = new Intent(ConfigMainActivity.this, SettingsActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            } else if (position == 7) {

                Intent calndertx = new Intent(ConfigMainActivity.this, MoreSettingsActivity.class);
                startActivity(calndertx);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        }
    }


    /**
     * A tap above the list does nothing.
     */
    @Override
    public void onTopEmptyRegionClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        /* Start connection to Google Play. */
        premiumer.bind();

        if (mGoogleApiClient != null) {
            // connect() returns at once; onConnected is called later, when the connection is
            // ready.
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        /* Disconnect from Google Play. */
        premiumer.unbind();

        // The capability listener is only added in onConnected, so removal and disconnect are done
        // only while the client is connected.
        if ((mGoogleApiClient != null) && mGoogleApiClient.isConnected()) {
            Wearable.CapabilityApi.removeCapabilityListener(mGoogleApiClient, this, CAPABILITY_PHONE_APP);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Needs the activity to start the purchase flow; outcomes are reported to the AdsListener
     * given to the builder in onCreate.
     */
    public void onPurchase() {
        /* Requesting to start the purchase flow. */
        premiumer.purchase(this);

        Log.e(TAG, "onPurchase: " );
    }

    /**
     * The View parameter gives this method, and the two below, the signature of a layout onClick
     * handler; the view itself is not used.
     */
    public void onConsume(final View v) {
        /* Consume the SKU so that it can be purchased again. */
        premiumer.consumeSku();
    }

    public void onSkuDetails(final View v) {
        /* Optional Google Play SKU Details. */
        premiumer.skuDetails();
    }

    public void onPurchaseDetails(final View v) {
        /* Optional Google Play Purchase Details. */
        premiumer.purchaseDetails();
    }

    /**
     * Each override calls the LogPremiumerListener method first and then adds this screen's UI and
     * preference changes.
     */
    class AdsListener extends LogPremiumerListener {
        @Override
        public void onBillingAvailable() {
            super.onBillingAvailable();

        }

        @Override
        public void onBillingUnavailable() {
            super.onBillingUnavailable();
        }

        @Override
        public void onShowAds() {
            super.onShowAds();

            // The purchase UI is made visible only on API 24 and above and only while unpaid;
            // below that level the layout's own visibility is left as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                if(paidwatchfaceswitcher!= 2) {

                    Buy_buton.setVisibility(View.VISIBLE);

                    Lin_layout.setVisibility(View.VISIBLE);

                }
            }

        }

        @Override
        public void onHideAds() {
            super.onHideAds();
            // Hides the purchase UI and persists the paid state. "paidwatchface" 2 makes the next
            // onCreate build the menu, but the list on screen now is not rebuilt.
            Buy_buton.setVisibility(View.GONE);

            Lin_layout.setVisibility(View.GONE);

            SharedPreferences mPrefs = getSharedPreferences("settings", MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putInt("intractive2", 2);
            // The four touch and hourly sound and vibration switches are reset to 0 together with
            // the paid flags, in a single apply.
            mEditor.putInt("touch_sound_switch", 0);
            mEditor.putInt("touch_vibration_switch", 0);
            mEditor.putInt("hourly_sound_switch", 0);
            mEditor.putInt("hourly_vibration_switch", 0);
            mEditor.putInt("paidwatchface", 2);
            mEditor.apply();

            // LocalBroadcastManager delivers only to receivers registered in this process for
            // exactly this action string, so the action must match the watch face's registration.
            Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService");

            // The flag is sent as the string "True", not as a boolean extra.
            intent.putExtra("UpdateActivator", "True");

            // Tell the watch face to reload its settings.
            LocalBroadcastManager.getInstance(ConfigMainActivity.this).sendBroadcast(intent);


        }


        @Override
        public void onSkuDetails(@Nullable SkuDetails details) {
            super.onSkuDetails(details);
            show("Sku Details", details);
        }

        @Override
        public void onPurchaseDetails(@Nullable Purchase purchase) {
            super.onPurchaseDetails(purchase);
            show("Purchase Details", purchase);
        }

        private void show(@NonNull String title,
                          @Nullable Object content) {
            if (content != null) {
                content.toString();
            }
        }
    }

    @Override   // GoogleApiClient.ConnectionCallbacks
    public void onConnected(@Nullable Bundle connectionHint) {
        Log.d(TAG, "onConnected()");

        // The listener is registered before the one-off query, so capability changes that happen
        // after the query are not missed.
        Wearable.CapabilityApi.addCapabilityListener(mGoogleApiClient, this, CAPABILITY_PHONE_APP);

        checkIfPhoneHasApp();
    }

    @Override   // GoogleApiClient.ConnectionCallbacks
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "onConnectionSuspended(): connection to location client suspended: " + cause);
    }

    @Override   // GoogleApiClient.OnConnectionFailedListener
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Log.e(TAG, "onConnectionFailed(): " + result);
    }

    @Override   // CapabilityListener
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        Log.d(TAG, "onCapabilityChanged(): " + capabilityInfo);
        // Replaces the stored node with whatever this change reports. A change with no nodes sets
        // it to null, which sends both purchase handlers back to the on-watch purchase.
        mAndroidPhoneNodeWithApp = pickBestNodeId(capabilityInfo.getNodes());
        verifyNodeAndUpdateUI();
    }


    private void checkIfPhoneHasApp() {
        Log.d(TAG, "checkIfPhoneHasApp()");


        // FILTER_ALL asks for every node that advertises the capability, reachable or not, instead
        // of only the reachable ones.
        PendingResult<CapabilityApi.GetCapabilityResult> pendingResult =
                Wearable.CapabilityApi.getCapability(
                        mGoogleApiClient, CAPABILITY_PHONE_APP,
                        CapabilityApi.FILTER_ALL);

        pendingResult.setResultCallback(new ResultCallback<CapabilityApi.GetCapabilityResult>() {
            @Override
            public void onResult(@NonNull CapabilityApi.GetCapabilityResult result) {
                Log.d(TAG, "onResult(): " + result);

                // On failure only a log line is written, and mAndroidPhoneNodeWithApp keeps its
                // previous value.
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
    }

    /**
     * Returns the last node the set's iteration yields, or null when the set is empty.
     */
    private Node pickBestNodeId(Set<Node> nodes) {
        Log.d(TAG, "pickBestNodeId(): " + nodes);
        Node bestNodeId = null;

        for (Node node : nodes) {
            bestNodeId = node;
        }

        return bestNodeId;
    }


    /**
     * Sends an empty DataMap on datapath. The work runs on a new thread because Tasks.await, used
     * in SendThread, must not be called on the main thread.
     */
    private void fire1() {
        DataMap configcolor = new DataMap();
        new SendThread(datapath, configcolor).start();
    }

    /**
     * An inner, non-static thread class, so it can use the activity and its application context to
     * reach the node and message clients.
     */
    class SendThread extends Thread {
        String path;
        /**
         * The initial empty DataMap is always replaced by the one given to the constructor.
         */
        com.google.android.gms.wearable.DataMap config = new DataMap();

        //constructor
        SendThread(String p, DataMap configcolor) {
            path = p;
            config = configcolor;
        }

        public void run() {
            //first get all the nodes, ie connected wearable devices.
            Task<List<Node>> nodeListTask = Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).


                List<Node> nodes = Tasks.await(nodeListTask);
                //Now send the message to each device.

                for (Node node : nodes) {

                    // The payload is the serialized DataMap; from fire1 it is an empty map, so
                    // only the path carries meaning.
                    Task<Integer> sendMessageTask = Wearable.getMessageClient(ConfigMainActivity.this).sendMessage(node.getId(), path, config.toByteArray());


                    // Each send has its own try, so a failure for one node is logged and the loop
                    // carries on with the rest.
                    try {
                        // Block on a task and get the result synchronously (because this is on a background
                        // thread).
                        Integer result = Tasks.await(sendMessageTask);


                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (ExecutionException exception) {
                        Log.e(TAG, "Task failed: " + exception);

                    } catch (InterruptedException exception) {
                        Log.e(TAG, "Interrupt occurred: " + exception);
                    }
                }


            } catch (ExecutionException exception) {
                // If the node list cannot be read, no message is sent at all and only a log entry
                // is written.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }

        }
    }
}
