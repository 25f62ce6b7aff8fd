package com.syterix.playmamalite1.utils.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Builds round avatars from local image files.
 */
public class PhotoTools {
    public static Drawable getRoundedImage(Context context, Uri photoPath){
        // Only the path part of the Uri is used, so it must name a local file.
        return getImageFromPath(context, photoPath.getPath());
    }

    public static Drawable getRoundedImage(Context context, String photoPath){
        return getImageFromPath(context, photoPath);
    }

    private static Drawable getImageFromPath(Context context, String pathToPhoto){
        Resources res = context.getResources();
        Bitmap src = BitmapFactory.decodeFile(pathToPhoto);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, src);
        // The radius is half the longer side. A 200x200 bitmap gets 100, a full circle; a 200x300
        // one gets 150. A file that can't be decoded gives an empty drawable.
        if (src != null) {
            dr.setCornerRadius(Math.max(src.getWidth(), src.getHeight()) / 2.0f);
        }
        dr.setAntiAlias(true);
        return dr;
    }
}
