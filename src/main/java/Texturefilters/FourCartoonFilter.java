/*
 * Finds outlines (threshold 24) on the adjusted picture before posterizing it. Each posterized
 * colour is then darkened toward black by its line strength and multiplied by the texture's gray
 * grain.
 */
package Texturefilters;

import android.content.Context;

/**
 * Posterized colours with dark outlines, on the texture.
 */
public class FourCartoonFilter extends PixelFilter {
    public FourCartoonFilter(Context context, int texture, int repeat) {
        super(context, texture, repeat);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        float[] lines = lines(light(colour), 24);
        colour = posterize(colour);
        for (int i = 0; i < colour.length; i++) {
            colour[i] = multiply(mix(colour[i], BLACK, lines[i]), grain(i));
        }
        return colour;
    }
}
