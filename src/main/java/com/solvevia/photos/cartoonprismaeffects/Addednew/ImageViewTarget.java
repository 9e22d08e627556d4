/*
 * Zoomable image view that displays each bitmap the processing pipeline renders, and can turn its
 * current picture toward a new orientation. bitmapCreated posts each new bitmap to the hosting
 * activity's UI thread, because view updates belong on that thread.
 */
package com.solvevia.photos.cartoonprismaeffects.Addednew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import project.android.imageprocessing.output.BitmapOutput;

public class ImageViewTarget extends ImageViewTouch implements BitmapOutput.BitmapOutputCallback {
    private static final int ANIMATION_SPEED = 540;
    private static final String TAG = "RotateImageView";
    Activity activiy;
    private long mAnimationEndTime = 0;
    private long mAnimationStartTime = 0;
    private boolean mClockwise = false;
    private int mCurrentDegree = 0;
    private int mStartDegree = 0;
    private int mTargetDegree = 0;

    public ImageViewTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be inflated with an Activity context; any other context makes this cast
        // throw.
        activiy = (Activity) context;
    }

    public void bitmapCreated(final Bitmap bitmap) {
        activiy.runOnUiThread(new Runnable() {
            public void run() {
                setImageBitmap(bitmap);
                setKeepScreenOn(true);
                setAdjustViewBounds(true);
                setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        });
    }

    public void setDegree(int degree) {
        // Maps the input into one turn, e.g. -90 gives (-90 % 360) + 360 = 270 and 450 gives 90.
        int newTargetDegree = degree >= 0 ? degree % 360 : (degree % 360) + 360;
        if (newTargetDegree != this.mTargetDegree) {
            this.mTargetDegree = newTargetDegree;
            this.mStartDegree = this.mCurrentDegree;
            this.mAnimationStartTime = AnimationUtils.currentAnimationTimeMillis();
            int diff = this.mTargetDegree - this.mCurrentDegree;
            // Takes the shorter way round. From 0 to 270, diff is 270, which exceeds 180 and
            // becomes -90, so mClockwise is false and the end time is start + 90*1000/540 = 166
            // ms.
            int diff2 = diff < 0 ? diff + 360 : diff;
            if (diff2 > 180) {
                diff2 -= 360;
            }
            this.mClockwise = diff2 >= 0;
            this.mAnimationEndTime = this.mAnimationStartTime + Math.abs(diff2) * 1000 / ANIMATION_SPEED;
            // The current drawable must be a FastBitmapDrawable; anything else makes this cast
            // throw.
            Bitmap bitmap = ((FastBitmapDrawable) getDrawable()).getBitmap();
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix m = new Matrix();
            // Rotating by the negated step turns the -90 case above by +90. Each call turns
            // whatever bitmap is showing by the step from mCurrentDegree, and mCurrentDegree is
            // then set to the target.
            m.postRotate(-diff2);

            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
            setImageBitmap(bitmap1);
            this.mCurrentDegree = this.mTargetDegree;

        }
    }

    public void setDegreeInstant(int degree) {
        int newTargetDegree = degree >= 0 ? degree % 360 : (degree % 360) + 360;
        if (newTargetDegree != this.mTargetDegree) {
            this.mTargetDegree = newTargetDegree;
            this.mStartDegree = this.mCurrentDegree;
            this.mAnimationStartTime = AnimationUtils.currentAnimationTimeMillis();
            int diff = this.mTargetDegree - this.mCurrentDegree;
            if (diff < 0) {
                diff += 360;
            }
            if (diff > 180) {
                diff -= 360;
            }
            this.mClockwise = diff >= 0;
            // Start and end times are equal, so no duration is set. Only the stored degrees change
            // before the redraw is requested.
            this.mAnimationEndTime = this.mAnimationStartTime;
            invalidate();
        }
    }
}
