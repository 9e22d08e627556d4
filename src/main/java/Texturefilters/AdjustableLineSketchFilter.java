package Texturefilters;

import static Qualaria.MyEffect.BRIGHTNESS;
import static Qualaria.MyEffect.CONTRAST;

import android.content.Context;

/**
 * The picture's outlines alone, on the texture: contrast sets the lines' strength and brightness
 * their tone.
 */
public class AdjustableLineSketchFilter extends PixelFilter {
    public AdjustableLineSketchFilter(Context context, int texture) {
        super(context, texture, 1);
    }

    @Override
    protected int[] filter(int[] pixels) {
        float[] lines = lines(light(pixels), 8);
        float strength = getParameter(CONTRAST) / 5;
        int tone = gray(clamp(getParameter(BRIGHTNESS) * 20));
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = mix(grain(i), tone, Math.min(1, lines[i] * strength));
        }
        return out;
    }
}
