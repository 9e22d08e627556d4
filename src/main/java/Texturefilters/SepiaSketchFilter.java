/*
 * Builds a warm sketch from the adjusted picture's lightness and outlines, tinted by the texture's
 * own colour.
 */
package Texturefilters;

import android.content.Context;

/**
 * A pencil sketch in sepia tones on the paper texture.
 */
public class SepiaSketchFilter extends PixelFilter {
    public SepiaSketchFilter(Context context, int texture, int repeat) {
        super(context, texture, repeat);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] light = light(adjust(pixels)), out = new int[pixels.length];
        float[] lines = lines(light, 12);
        for (int i = 0; i < out.length; i++) {
            // Keeps 40% of the darkness, so lightness 0 gives 102; a full line cuts that value by
            // 80%.
            float v = (255 - (255 - light[i]) * 0.6f) * (1 - lines[i] * 0.8f);
            // Scaling the channels by 1, 0.85 and 0.65 gives brown. Using texture rather than
            // grain lets the paper's own colour through.
            out[i] = multiply(rgb(v, v * 0.85f, v * 0.65f), texture(i));
        }
        return out;
    }
}
