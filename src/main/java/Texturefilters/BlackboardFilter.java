package Texturefilters;

import android.content.Context;

/**
 * Light chalk lines from the picture's outlines, with a faint chalk shading of its light parts,
 * on the dark board texture.
 */
public class BlackboardFilter extends PixelFilter {
    public BlackboardFilter(Context context, int texture, int repeat) {
        super(context, texture, repeat);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] light = light(adjust(pixels)), out = new int[pixels.length];
        float[] lines = lines(light, 12);
        for (int i = 0; i < out.length; i++) {
            out[i] = mix(texture(i), 0xFFF2F2EE, Math.min(1, lines[i] + light[i] / 255f * 0.3f));
        }
        return out;
    }
}
