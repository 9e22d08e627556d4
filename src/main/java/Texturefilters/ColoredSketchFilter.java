/*
 * Adjusts the picture and finds outlines on its lightness with threshold 20. It lightens each
 * colour by 15%, darkens it toward near-black by its line strength, and multiplies the result by
 * the texture's gray grain.
 */
package Texturefilters;

import android.content.Context;

/**
 * The coloured picture with dark sketch lines, on the texture.
 */
public class ColoredSketchFilter extends PixelFilter {
    public ColoredSketchFilter(Context context, int texture, int repeat) {
        super(context, texture, repeat);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        float[] lines = lines(light(colour), 20);
        for (int i = 0; i < colour.length; i++) {
            colour[i] = multiply(mix(mix(colour[i], WHITE, 0.15f), 0xFF202020, lines[i]), grain(i));
        }
        return colour;
    }
}
