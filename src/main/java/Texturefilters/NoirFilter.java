/*
 * Each adjusted pixel becomes white if its lightness is at least 100 and black otherwise, so
 * raising brightness turns more of the picture white.
 */
package Texturefilters;

import android.content.Context;

/**
 * Hard black and white.
 */
public class NoirFilter extends PixelFilter {
    public NoirFilter(Context context) {
        super(context, 0, 1);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] out = light(adjust(pixels));
        for (int i = 0; i < out.length; i++) {
            out[i] = out[i] >= 100 ? WHITE : BLACK;
        }
        return out;
    }
}
