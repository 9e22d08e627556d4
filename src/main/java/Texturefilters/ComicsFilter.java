/*
 * Outlines are taken from the adjusted picture before posterizing, so the borders between tone
 * steps add none. Every pixel whose line strength passes 0.3 is painted pure black.
 */
package Texturefilters;

import static Qualaria.MyEffect.LEVELS;

import android.content.Context;

/**
 * A comic look: three tone steps per channel and bold black outlines.
 */
public class ComicsFilter extends PixelFilter {
    public ComicsFilter(Context context) {
        super(context, 0, 1);
        // Set after the base constructor has set 4, so this filter starts at 3 tone steps per
        // channel.
        setParameter(LEVELS, 3);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        float[] lines = lines(light(colour), 16);
        colour = posterize(colour);
        for (int i = 0; i < colour.length; i++) {
            colour[i] = lines[i] > 0.3f ? BLACK : colour[i];
        }
        return colour;
    }
}
