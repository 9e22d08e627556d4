package Texturefilters;

import android.content.Context;

/**
 * Black ink for the outlines and the dark areas, on the texture.
 */
public class InkFilter extends PixelFilter {
    public InkFilter(Context context, int texture, int repeat) {
        super(context, texture, repeat);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] light = light(adjust(pixels)), out = new int[pixels.length];
        float[] lines = lines(light, 24);
        for (int i = 0; i < out.length; i++) {
            out[i] = lines[i] > 0.5f || light[i] < 90 ? BLACK : grain(i);
        }
        return out;
    }
}
