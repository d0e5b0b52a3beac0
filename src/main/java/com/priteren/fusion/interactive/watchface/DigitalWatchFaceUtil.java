package com.priteren.fusion.interactive.watchface;

import android.graphics.Color;

/**
 * Values shared by the watch face's engines.
 */
public class DigitalWatchFaceUtil {
    /** The colour of the date digits in interactive mode. */
    public static int date_color_value = Color.WHITE;
}
