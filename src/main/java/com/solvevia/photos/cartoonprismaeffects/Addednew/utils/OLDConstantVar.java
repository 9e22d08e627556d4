package com.solvevia.photos.cartoonprismaeffects.Addednew.utils;

import android.graphics.Bitmap;

/**
 * Hands a picture on to the next screen.
 */
public class OLDConstantVar {
    public static Bitmap bitmap;

    /** Scales the picture to fit inside maxWidth by maxHeight, keeping its shape. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
