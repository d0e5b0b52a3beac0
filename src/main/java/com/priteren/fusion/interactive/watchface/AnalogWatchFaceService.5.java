package com.priteren.fusion.interactive.watchface;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;

/**
 * Canvas watch face service hosting the Engine below.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {

    /**
     * Engine that receives GoogleApiClient connection callbacks and daily-total results. This part
     * places the complications and scales the artwork to the surface.
     */
    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {
        int customwidth;
        int customheight;
        /**
         * Source artwork. Each backgroundN pairs with scaledbackgroundN, which holds the copy
         * sized to the surface.
         */
        Bitmap background;
        Bitmap background1;
        Bitmap background2;
        Bitmap background3;
        Bitmap background4;
        Bitmap background5;
        Bitmap background6;
        Bitmap background7;
        Bitmap background8;
        Bitmap background9;
        Bitmap background10;
        Bitmap background11;
        Bitmap background12;
        Bitmap background13;
        Bitmap background14;
        Bitmap scaledbackground;
        Bitmap scaledbackground1;
        Bitmap scaledbackground2;
        Bitmap scaledbackground3;
        Bitmap scaledbackground4;
        Bitmap scaledbackground5;
        Bitmap scaledbackground6;
        Bitmap scaledbackground7;
        Bitmap scaledbackground8;
        Bitmap scaledbackground9;
        Bitmap scaledbackground10;
        Bitmap scaledbackground11;
        Bitmap scaledbackground12;
        Bitmap scaledbackground13;
        Bitmap scaledbackground14;
        Bitmap Marker;
        Bitmap ScaledMarker;
        Bitmap Marker_back;
        Bitmap ScaledMarker_back;
        Bitmap Marker_Ambient;
        Bitmap ScaledMarker_Ambient;
        Bitmap Marker_Square_Ambient;
        Bitmap ScaledMarker_Square_Ambient;
        Bitmap Marker_Square;
        Bitmap ScaledMarker_Square;
        Bitmap Middle_lines;
        Bitmap Scaled_Middle_lines;
        Bitmap Middle_lines_Ambient;
        Bitmap Scaled_Middle_lines_Ambient;
        /**
         * Hand artwork. hourhand, mintuehand, secondhand and secondhand_shadow keep their
         * originals. The remaining hand and dot fields are replaced in place by their scaled
         * copies.
         */
        Bitmap hourhand;
        Bitmap mintuehand;
        Bitmap secondhand;
        Bitmap scaledhourhand;
        Bitmap scaledmintuehand;
        Bitmap scaledsecondhand;
        Bitmap secondhand_shadow;
        Bitmap scaledsecondhand_shadow;
        Bitmap secondhand4;
        Bitmap secondhand4_shadow;
        Bitmap secondhand4_upper_center;
        Bitmap hourhand_upper;
        Bitmap mintuehand_upper;
        Bitmap hourhand2;
        Bitmap mintuehand2;
        Bitmap hourhand3;
        Bitmap mintuehand3;
        Bitmap hourhand4;
        Bitmap mintuehand4;
        Bitmap hourhand_ambient;
        Bitmap mintuehand_ambient;
        Bitmap hourhand2_ambient;
        Bitmap mintuehand2_ambient;
        Bitmap hourhand3_ambient;
        Bitmap mintuehand3_ambient;
        Bitmap hourhand4_ambient;
        Bitmap mintuehand4_ambient;
        Bitmap hourhand4_upper;
        Bitmap mintuehand4_upper;
        Bitmap Center_round_dot;
        Bitmap Center_round_dot_amnient;

        /**
         * Complication drawables keyed 0 left, 1 right, 2 top and 3 bottom, matching the bounds
         * set in onSurfaceChanged.
         */
        private SparseArray<ComplicationDrawable> mComplicationDrawableSparseArray;

        /**
         * Recomputes the complication bounds and all bitmap sizes for the new surface size.
         */
        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Keeps the latest surface size for use outside this method.
            customwidth = width;
            customheight = height;
            // Complications are placed only on API 24 and above. Earlier versions go straight to
            // the bitmap scaling.
            if (Build.VERSION.SDK_INT >= 24) {
                //Scale the complications paddings depending on the screen size
                int sizeOfComplication = customwidth * 80 / 320;
                int midpointOfScreen = width / 2;
                int LefthorizontalOffset = customwidth * 57 / 320;
                // Vertical offsets are scaled by width as well, so they follow the height only
                // where width equals height.
                int LeftverticalOffset = customwidth * 121 / 320;
                int RighthorizontalOffset = customwidth * 23 / 320;
                int RightverticalOffset = customwidth * 121 / 320;
                // The negative offsets put the top and bottom boxes left of the midpoint. At 320
                // wide they span 120 to 200, centred on 160.
                int TophorizontalOffset = customwidth * -40 / 320;
                int TopverticalOffset = customwidth * 44 / 320;
                int BottomhorizontalOffset = customwidth * -40 / 320;
                int BottomverticalOffset = customwidth * 194 / 320;
                //Bounds for position on the left of the watch face
                Rect leftBounds = new Rect(
                        LefthorizontalOffset,
                        LeftverticalOffset,
                        LefthorizontalOffset + sizeOfComplication,
                        LeftverticalOffset + sizeOfComplication);

                // Keys 0 to 3 must already hold drawables when the surface changes.
                // SparseArray.get returns null for a missing key, and setBounds would then throw.
                ComplicationDrawable leftComplicationDrawable =
                        mComplicationDrawableSparseArray.get(0);
                leftComplicationDrawable.setBounds(leftBounds);

                // Right Dial Complication.
                Rect rightBounds =
                        new Rect(
                                midpointOfScreen + RighthorizontalOffset,
                                RightverticalOffset,
                                midpointOfScreen + RighthorizontalOffset + sizeOfComplication,
                                RightverticalOffset + sizeOfComplication);

                ComplicationDrawable rightComplicationDrawable =
                        mComplicationDrawableSparseArray.get(1);
                rightComplicationDrawable.setBounds(rightBounds);

                // Top Dial Complication.
                Rect topBounds =
                        new Rect(
                                midpointOfScreen + TophorizontalOffset,
                                TopverticalOffset,
                                midpointOfScreen + TophorizontalOffset + sizeOfComplication,
                                TopverticalOffset + sizeOfComplication);

                ComplicationDrawable topComplicationDrawable =
                        mComplicationDrawableSparseArray.get(2);
                topComplicationDrawable.setBounds(topBounds);

                // Bottom Dial Complication.
                Rect bottomBounds =
                        new Rect(
                                midpointOfScreen + BottomhorizontalOffset,
                                BottomverticalOffset,
                                midpointOfScreen + BottomhorizontalOffset + sizeOfComplication,
                                BottomverticalOffset + sizeOfComplication);

                ComplicationDrawable bottomComplicationDrawable =
                        mComplicationDrawableSparseArray.get(3);
                bottomComplicationDrawable.setBounds(bottomBounds);

            }

            // Each scaled background is rebuilt only when it is missing or the surface size
            // changed, so a repeated call at the same size reuses it. The source bitmaps must be
            // loaded before the first surface change.
            if (scaledbackground == null || scaledbackground.getWidth() != width || scaledbackground.getHeight() != height) {
                scaledbackground = Bitmap.createScaledBitmap(background, width, height, true);
            }
            if (scaledbackground1 == null || scaledbackground1.getWidth() != width || scaledbackground1.getHeight() != height) {
                scaledbackground1 = Bitmap.createScaledBitmap(background1, width, height, true);
            }
            if (scaledbackground2 == null || scaledbackground2.getWidth() != width || scaledbackground2.getHeight() != height) {
                scaledbackground2 = Bitmap.createScaledBitmap(background2, width, height, true);
            }
            if (scaledbackground3 == null || scaledbackground3.getWidth() != width || scaledbackground3.getHeight() != height) {
                scaledbackground3 = Bitmap.createScaledBitmap(background3, width, height, true);
            }
            if (scaledbackground4 == null || scaledbackground4.getWidth() != width || scaledbackground4.getHeight() != height) {
                scaledbackground4 = Bitmap.createScaledBitmap(background4, width, height, true);
            }
            if (scaledbackground5 == null || scaledbackground5.getWidth() != width || scaledbackground5.getHeight() != height) {
                scaledbackground5 = Bitmap.createScaledBitmap(background5, width, height, true);
            }
            if (scaledbackground6 == null || scaledbackground6.getWidth() != width || scaledbackground6.getHeight() != height) {
                scaledbackground6 = Bitmap.createScaledBitmap(background6, width, height, true);
            }
            if (scaledbackground7 == null || scaledbackground7.getWidth() != width || scaledbackground7.getHeight() != height) {
                scaledbackground7 = Bitmap.createScaledBitmap(background7, width, height, true);
            }
            if (scaledbackground8 == null || scaledbackground8.getWidth() != width || scaledbackground8.getHeight() != height) {
                scaledbackground8 = Bitmap.createScaledBitmap(background8, width, height, true);
            }
            if (scaledbackground9 == null || scaledbackground9.getWidth() != width || scaledbackground9.getHeight() != height) {
                scaledbackground9 = Bitmap.createScaledBitmap(background9, width, height, true);
            }
            if (scaledbackground10 == null || scaledbackground10.getWidth() != width || scaledbackground10.getHeight() != height) {
                scaledbackground10 = Bitmap.createScaledBitmap(background10, width, height, true);
            }
            if (scaledbackground11 == null || scaledbackground11.getWidth() != width || scaledbackground11.getHeight() != height) {
                scaledbackground11 = Bitmap.createScaledBitmap(background11, width, height, true);
            }
            if (scaledbackground12 == null || scaledbackground12.getWidth() != width || scaledbackground12.getHeight() != height) {
                scaledbackground12 = Bitmap.createScaledBitmap(background12, width, height, true);
            }
            if (scaledbackground13 == null || scaledbackground13.getWidth() != width || scaledbackground13.getHeight() != height) {
                scaledbackground13 = Bitmap.createScaledBitmap(background13, width, height, true);
            }
            if (scaledbackground14 == null || scaledbackground14.getWidth() != width || scaledbackground14.getHeight() != height) {
                scaledbackground14 = Bitmap.createScaledBitmap(background14, width, height, true);
            }
            if (ScaledMarker == null || ScaledMarker.getWidth() != width || ScaledMarker.getHeight() != height) {
                ScaledMarker = Bitmap.createScaledBitmap(Marker, width, height, true);
            }
            if (ScaledMarker_back == null || ScaledMarker_back.getWidth() != width || ScaledMarker_back.getHeight() != height) {
                ScaledMarker_back = Bitmap.createScaledBitmap(Marker_back, width, height, true);
            }
            if (ScaledMarker_Ambient == null || ScaledMarker_Ambient.getWidth() != width || ScaledMarker_Ambient.getHeight() != height) {
                ScaledMarker_Ambient = Bitmap.createScaledBitmap(Marker_Ambient, width, height, true);
            }
            if (ScaledMarker_Square_Ambient == null || ScaledMarker_Square_Ambient.getWidth() != width || ScaledMarker_Square_Ambient.getHeight() != height) {
                ScaledMarker_Square_Ambient = Bitmap.createScaledBitmap(Marker_Square_Ambient, width, height, true);
            }
            if (ScaledMarker_Square == null || ScaledMarker_Square.getWidth() != width || ScaledMarker_Square.getHeight() != height) {
                ScaledMarker_Square = Bitmap.createScaledBitmap(Marker_Square, width, height, true);
            }
            if (Scaled_Middle_lines == null || Scaled_Middle_lines.getWidth() != width || Scaled_Middle_lines.getHeight() != height) {
                Scaled_Middle_lines = Bitmap.createScaledBitmap(Middle_lines, width, height, true);
            }
            if (Scaled_Middle_lines_Ambient == null || Scaled_Middle_lines_Ambient.getWidth() != width || Scaled_Middle_lines_Ambient.getHeight() != height) {
                Scaled_Middle_lines_Ambient = Bitmap.createScaledBitmap(Middle_lines_Ambient, width, height, true);
            }

            // Both products are int arithmetic before the float conversion. 320 * customheight /
            // 320 equals customheight. 33 * customwidth / 320 truncates: a 454-pixel width gives
            // 14982 / 320 = 46.
            float clock_hands_heights = 320 * customheight / 320;
            float clock_hands_widths = 33 * customwidth / 320;
            // Both factors are taken against the minute hand's own size, and every hand below
            // multiplies them back by that same size. So each hand and dot bitmap ends up in one
            // box, about 33/320 of the screen width by the full screen height, whatever its own
            // proportions.
            float Scaled_clockhands_height = clock_hands_heights / mintuehand.getHeight();
            float Scaled_clockhands_width = clock_hands_widths / mintuehand.getWidth();
            // The hour, minute, second and shadow originals are kept, and their scaled copies go
            // to separate fields, so these four are always resampled from the source. All hands
            // are rescaled on every call, unlike the cached backgrounds.
            scaledhourhand = Bitmap.createScaledBitmap(hourhand, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            scaledmintuehand = Bitmap.createScaledBitmap(mintuehand, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            scaledsecondhand = Bitmap.createScaledBitmap(secondhand, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            scaledsecondhand_shadow = Bitmap.createScaledBitmap(secondhand_shadow, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            // From here on each field is replaced by its own scaled copy, so the unscaled source
            // is gone and the next surface change resamples the previous result. The size still
            // comes out right only because mintuehand itself is never overwritten.
            secondhand4 = Bitmap.createScaledBitmap(secondhand4, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            secondhand4_shadow = Bitmap.createScaledBitmap(secondhand4_shadow, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            secondhand4_upper_center = Bitmap.createScaledBitmap(secondhand4_upper_center, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand_upper = Bitmap.createScaledBitmap(hourhand_upper, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand_upper = Bitmap.createScaledBitmap(mintuehand_upper, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand2 = Bitmap.createScaledBitmap(hourhand2, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand2 = Bitmap.createScaledBitmap(mintuehand2, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand3 = Bitmap.createScaledBitmap(hourhand3, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand3 = Bitmap.createScaledBitmap(mintuehand3, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand4 = Bitmap.createScaledBitmap(hourhand4, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand4 = Bitmap.createScaledBitmap(mintuehand4, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand_ambient = Bitmap.createScaledBitmap(hourhand_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand_ambient = Bitmap.createScaledBitmap(mintuehand_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand2_ambient = Bitmap.createScaledBitmap(hourhand2_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand2_ambient = Bitmap.createScaledBitmap(mintuehand2_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand3_ambient = Bitmap.createScaledBitmap(hourhand3_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand3_ambient = Bitmap.createScaledBitmap(mintuehand3_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand4_ambient = Bitmap.createScaledBitmap(hourhand4_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand4_ambient = Bitmap.createScaledBitmap(mintuehand4_ambient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            hourhand4_upper = Bitmap.createScaledBitmap(hourhand4_upper, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            mintuehand4_upper = Bitmap.createScaledBitmap(mintuehand4_upper, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            Center_round_dot = Bitmap.createScaledBitmap(Center_round_dot, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);
            Center_round_dot_amnient = Bitmap.createScaledBitmap(Center_round_dot_amnient, (int) (mintuehand.getWidth() * Scaled_clockhands_width), (int) (mintuehand.getHeight() * Scaled_clockhands_height), true);

            // The base engine is told about the new surface only after every bitmap has been
            // sized.
            super.onSurfaceChanged(holder, format, width, height);
        }
    }
}
