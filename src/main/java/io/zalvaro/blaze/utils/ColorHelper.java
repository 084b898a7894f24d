/*
 * Maps a percentage to an opaque grey, inverted: 0 gives white, 100 gives black, and 40 gives
 * channel value 153.
 */
package io.zalvaro.blaze.utils;

import android.graphics.Color;

public class ColorHelper {
    public static int getGreyColorFromPercentage(int percentage) {
        int grey = (100 - percentage) * 255 / 100;
        return Color.parseColor(String.format("#%02X%02X%02X", grey, grey, grey));
    }
}
