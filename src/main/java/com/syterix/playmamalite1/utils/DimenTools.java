package com.syterix.playmamalite1.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.syterix.playmamalite1.R;

/**
 * Screen sizes and units.
 */
public final class DimenTools {
    private DimenTools() {
    }

    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Tablet layouts set the style_tablet integer to 1.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getInteger(R.integer.style_tablet) == 1;
    }

    /**
     * The display's width and height in pixels.
     */
    public static Point displaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
