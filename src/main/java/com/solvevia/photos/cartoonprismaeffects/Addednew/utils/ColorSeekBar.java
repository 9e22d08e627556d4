/*
 * Draws the colours as equal slices of a bar between two insets, with a thumb circle at value.
 * value stays between 0 and maxValue: setColorBarValue clamps it, and a touch converts its x
 * position into it. Both of these redraw the view, and a touch also reports the value, an alpha of
 * 255 and the colour of the value's slice to the listener. Sizes are kept in dp and multiplied by
 * the display density wherever they are drawn or measured.
 */
package com.solvevia.photos.cartoonprismaeffects.Addednew.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of the colours of an array resource; a touch along it picks a position from 0 to the
 * maximum and reports the colour there.
 */
public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarValue, int alphaValue, int color);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int[] colors = {Color.BLACK, Color.WHITE};
    /**
     * The three sizes are in dp; value starts at 0, at the bar's left end.
     */
    private int maxValue = 100, value, barHeight = 10, thumbHeight = 30, barMargin = 10;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int arrayResource) {
        TypedArray array = getResources().obtainTypedArray(arrayResource);
        colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setColorBarValue(int value) {
        this.value = Math.max(0, Math.min(maxValue, value));
        invalidate();
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        requestLayout();
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
        requestLayout();
    }

    public void setBarMargin(int barMargin) {
        this.barMargin = barMargin;
        requestLayout();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    private int colorAt(int position) {
        // Maps the position to its slice. For example, with 5 colours and maxValue 100, position
        // 40 gives 200/100 = slice 2; position 100 gives 5, which min caps to the last slice, 4.
        return colors[Math.min(colors.length - 1, position * colors.length / maxValue)];
    }

    private float barLeft() {
        // The inset is the margin plus half the thumb, so a thumb at either end stays inside the
        // view; with the defaults it is (10+15)·density.
        return (barMargin + thumbHeight / 2f) * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the measure spec, while the height is fixed at the thumb plus both
        // margins, in dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) ((thumbHeight + 2 * barMargin) * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft(), width = getWidth() - 2 * left, middle = getHeight() / 2f;
        float half = barHeight * density / 2;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Slice i spans from i/length to (i+1)/length of the bar's width.
            canvas.drawRect(left + width * i / colors.length, middle - half, left + width * (i + 1) / colors.length, middle + half, paint);
        }
        paint.setColor(colorAt(value));
        // The thumb's centre sits value/maxValue of the way across the bar.
        canvas.drawCircle(left + width * value / maxValue, middle, thumbHeight * density / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float left = barLeft(), width = getWidth() - 2 * left;
        // For example, with left 50, a bar width of 200 and x 150, value is 100/200·100 = 50.
        // Touches beyond either end clamp to 0 or maxValue.
        value = Math.max(0, Math.min(maxValue, Math.round((event.getX() - left) / width * maxValue)));
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(value, 255, colorAt(value));
        }
        // Returning true consumes the touch, so the view keeps receiving the moves that follow it
        // and the thumb follows the finger.
        return true;
    }
}
