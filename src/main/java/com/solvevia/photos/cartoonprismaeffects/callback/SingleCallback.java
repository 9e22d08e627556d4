/*
 * Callback receiving two typed values plus the ImageView involved in the event.
 */
package com.solvevia.photos.cartoonprismaeffects.callback;

import android.widget.ImageView;

public interface SingleCallback<T,P> {
    void onSingleCallback(T t, P p, ImageView imageView);
}
