/*
 * Blurs the adjusted picture over 5×5 squares and posterizes the smoothed colours to LEVELS steps.
 * Each colour is multiplied by the texture's gray grain, so the canvas pattern shows through as
 * darkening.
 */
package Texturefilters;

import android.content.Context;

/**
 * Smoothed, posterized paint colours on the canvas texture.
 */
public class PaintFilter extends PixelFilter {
    public PaintFilter(Context context, int texture, int repeat) {
        super(context, texture, repeat);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = posterize(blur(adjust(pixels), 2));
        for (int i = 0; i < colour.length; i++) {
            colour[i] = multiply(colour[i], grain(i));
        }
        return colour;
    }
}
