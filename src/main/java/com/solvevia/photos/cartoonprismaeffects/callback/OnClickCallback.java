/*
 * Four-argument click callback; CropAdapter reports the tapped preset position through it.
 */
package com.solvevia.photos.cartoonprismaeffects.callback;

public interface OnClickCallback<T,P,A,V> {
    void onClickCallBack(T t, P p, A a, V v);
}
