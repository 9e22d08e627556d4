package Texturefilters;

import android.content.Context;

/**
 * Posterized colours, in as many tone steps per channel as LEVELS gives.
 */
public class PosterFilter extends PixelFilter {
    public PosterFilter(Context context) {
        super(context, 0, 1);
    }

    @Override
    protected int[] filter(int[] pixels) {
        return posterize(adjust(pixels));
    }
}
