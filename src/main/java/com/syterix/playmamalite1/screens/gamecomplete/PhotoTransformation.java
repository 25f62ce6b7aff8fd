package com.syterix.playmamalite1.screens.gamecomplete;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a camera photo down so that its longer side is at most MAX_SIZE pixels, keeping its
 * proportions: the pager keeps several photos in memory at once.
 */
public class PhotoTransformation implements Transformation {
    private static final int MAX_SIZE = 1024;

    @Override public Bitmap transform(Bitmap source) {
        int longer = Math.max(source.getWidth(), source.getHeight());
        if (longer <= MAX_SIZE) return source;
        float scale = (float) MAX_SIZE / longer;
        Bitmap result = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
                Math.round(source.getHeight() * scale), true);
        source.recycle();
        return result;
    }

    @Override public String key() {
        return "photo" + MAX_SIZE;
    }
}
