package Texturefilters;

import static Qualaria.MyEffect.CONTRAST;

import android.content.Context;

/**
 * A two-tone rubber stamp: ink where the picture is darker than a threshold, which contrast
 * moves.
 */
public class StampFilter extends PixelFilter {
    public StampFilter(Context context) {
        super(context, 0, 1);
    }

    @Override
    protected int[] filter(int[] pixels) {
        float threshold = 128 + (getParameter(CONTRAST) - 5) * 16;
        int[] out = light(pixels);
        for (int i = 0; i < out.length; i++) {
            out[i] = out[i] < threshold ? 0xFFB0202A : 0xFFF5F0E6;
        }
        return out;
    }
}
