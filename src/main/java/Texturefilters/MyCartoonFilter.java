/*
 * Posterizes the adjusted picture. Only when outlines is true does it also darken each pixel
 * toward black by its line strength at threshold 24.
 */
package Texturefilters;

import android.content.Context;

/**
 * Posterized colours, with dark outlines when asked.
 */
public class MyCartoonFilter extends PixelFilter {
    private final boolean outlines;

    public MyCartoonFilter(Context context, boolean outlines) {
        super(context, 0, 1);
        this.outlines = outlines;
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        float[] lines = outlines ? lines(light(colour), 24) : null;
        colour = posterize(colour);
        // With outlines false the loop condition fails at once, so the null lines array is never
        // read.
        for (int i = 0; outlines && i < colour.length; i++) {
            colour[i] = mix(colour[i], BLACK, lines[i]);
        }
        return colour;
    }
}
