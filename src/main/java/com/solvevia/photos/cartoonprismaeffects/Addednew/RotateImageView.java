package com.solvevia.photos.cartoonprismaeffects.Addednew;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn turned against the device's orientation, so that it stays
 * upright for the user.
 */
public class RotateImageView extends ImageView {
    private int mDegree = 0;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegree(int degree) {
        int newDegree = degree >= 0 ? degree % 360 : (degree % 360) + 360;
        if (newDegree != this.mDegree) {
            this.mDegree = newDegree;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(-this.mDegree, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
