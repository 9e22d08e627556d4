/*
 * Darkens the adjusted picture toward black at half its line strength (threshold 24), so even the
 * strongest outline goes only halfway to black.
 */
package Texturefilters;

import android.content.Context;

/**
 * A subtle cartoon: the picture with light outlines.
 */
public class TestCartoonFilter extends PixelFilter {
    public TestCartoonFilter(Context context) {
        super(context, 0, 1);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        float[] lines = lines(light(colour), 24);
        for (int i = 0; i < colour.length; i++) {
            colour[i] = mix(colour[i], BLACK, lines[i] * 0.5f);
        }
        return colour;
    }
}
