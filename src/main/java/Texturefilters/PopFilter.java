package Texturefilters;

import static Qualaria.MyEffect.LEVELS;

import android.content.Context;

/**
 * Pop art: a few bold colours, each channel all on or off after a strong saturation.
 */
public class PopFilter extends PixelFilter {
    public PopFilter(Context context) {
        super(context, 0, 1);
        setParameter(LEVELS, 2);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        for (int i = 0; i < colour.length; i++) {
            colour[i] = mix(gray(light(colour[i])), colour[i], 2);
        }
        return posterize(colour);
    }
}
