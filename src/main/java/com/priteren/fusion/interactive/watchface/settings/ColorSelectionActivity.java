/*
 * Lets the user pick one color for the watch face and passes it on. Tapping either the layout or
 * the image button opens the color picker, seeded with the stored "colr1" value. onActivityResult
 * splits the chosen color into red, green and blue and stores all four numbers in the private
 * "settings" preferences. It then broadcasts a local update signal and hands the same values to
 * fire1, which sends them over the Wearable message API on a background SendThread. The button
 * tint is set from preferences at creation and refreshed after each pick.
 */
package com.priteren.fusion.interactive.watchface.settings;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.priteren.fusion.interactive.watchface.R;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.jraf.android.androidwearcolorpicker.app.ColorPickActivity;

public class ColorSelectionActivity extends Activity {
    /**
     * Name of the preferences file; the complication screens open the same file by the literal
     * "settings".
     */
    public static final String ColorMyPREFERENCES = "settings";
    /**
     * Red, blue and Green hold the last picked color's channels (0 to 255), and Colors holds the
     * full ARGB int; fire1 reads these fields, so they must be set before it is called.
     */
    int Red;
    int blue;
    int Green;
    int Colors;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_PICK_COLOR = 0;
    SharedPreferences Color_preferences;
    ImageButton Color_Button;
    View Color_Layout;
    int colrset;
    /**
     * Message path for color data; the complication screens send on "/message_path1" instead.
     */
    String datapath = "/message_path";
    ColorFilter colorfilter_rgb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.color_activity);
        Color_preferences = getSharedPreferences(ColorMyPREFERENCES, Context.MODE_PRIVATE);


        Color_Layout = findViewById(R.id.color_layout);
        Color_Button = (ImageButton) findViewById(R.id.color_image);

        Color_Layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Re-read on every tap so the picker opens on the latest saved value; 0xFFEC0100
                // is the fallback when nothing has been saved yet, the same default used for the
                // button tint below.
                Colors = Color_preferences.getInt("colr1", 0xFFEC0100);

                int initialColor = Colors;
                Intent intent = new ColorPickActivity.IntentBuilder().oldColor(initialColor).build(ColorSelectionActivity.this);
                startActivityForResult(intent, REQUEST_PICK_COLOR);
                // Applies the slide animations to the picker's launch.
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        });


        // Same handler as the layout's, so tapping either view opens the picker.
        Color_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Colors = Color_preferences.getInt("colr1", 0xFFEC0100);

                int initialColor = Colors;
                Intent intent = new ColorPickActivity.IntentBuilder().oldColor(initialColor).build(ColorSelectionActivity.this);
                startActivityForResult(intent, REQUEST_PICK_COLOR);
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        });




        colrset = Color_preferences.getInt("colr1", 0xFFEC0100);

        // SRC_IN keeps the icon's own alpha shape and replaces its colors with the stored color,
        // so the button shows the current choice.
        colorfilter_rgb = new PorterDuffColorFilter(colrset, PorterDuff.Mode.SRC_IN);
        Color_Button.setColorFilter(colorfilter_rgb);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_COLOR:
                // Any result other than a cancel counts as a pick; a cancel leaves the fields,
                // preferences and tint unchanged.
                if (resultCode != RESULT_CANCELED) {
                    int pickedColor = ColorPickActivity.getPickedColor(data);
                    // For example, a pick of 0xFF3366CC gives Red 51, Green 102 and blue 204;
                    // alpha is dropped from the channels but kept in Colors.
                    Red = Color.red(pickedColor);
                    Green = Color.green(pickedColor);
                    blue = Color.blue(pickedColor);
                    Colors = pickedColor;

                    // A local broadcast reaches only receivers in this process registered for this
                    // exact action string; the extra carries the text "True".
                    Intent intent = new Intent("com.example.digitalswag.watchface.AnalogWatchFaceService2");
                            intent.putExtra("UpdateActivator", "True");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                    SharedPreferences settings = getSharedPreferences(ColorMyPREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("RED1", Red);
                    editor.putInt("GREEN1", Green);
                    editor.putInt("BLUE1", blue);
                    editor.putInt("colr1", Colors);
                    // apply writes to disk in the background, but the in-memory preferences change
                    // at once, so later reads in this process see the new color.
                    editor.apply();
                    // fire1 sends the field values just set, not a fresh read of preferences.
                    fire1();


                    colorfilter_rgb = new PorterDuffColorFilter(pickedColor, PorterDuff.Mode.SRC_IN);
                    Color_Button.setColorFilter(colorfilter_rgb);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Worker that sends one DataMap to each connected node; Tasks.await blocks, which is why this
     * runs off the UI thread.
     */
    class SendThread extends Thread {
        String path;
        DataMap config = new DataMap();

        SendThread(String p, DataMap config1) {
            path = p;
            config = config1;
        }

        public void run() {
            // With no connected node the loop does nothing, and nothing is sent or logged.
            Task<List<Node>> wearableList = Wearable.getNodeClient(getApplicationContext()).getConnectedNodes();
            try {
                List<Node> nodes = Tasks.await(wearableList);
                for (Node node : nodes) {
                    Task<Integer> sendMessageTask = Wearable
                            .getMessageClient(ColorSelectionActivity.this)
                            .sendMessage(node.getId(), path, config.toByteArray());

                    // A failed or interrupted send to one node is logged and the loop moves on to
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
                // Failing to get the node list ends the thread without sending anything.
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }
    /**
     * Builds a fresh DataMap with the same keys as the preferences and starts a new thread on each
     * call; threads from separate calls are not ordered against each other.
     */
    private void fire1() {
        DataMap configcolor = new DataMap();
        configcolor.putInt("RED1", Red);
        configcolor.putInt("GREEN1", Green);
        configcolor.putInt("BLUE1", blue);
        configcolor.putInt("colr1", Colors);

        new SendThread(datapath, configcolor).start();

    }

}
