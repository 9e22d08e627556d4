package Texturefilters;

import android.content.Context;

/**
 * Hatching as CrosshatchFilter, in the picture's colours: dark lines of each colour over its
 * light tone.
 */
public class ColoredCrosshatchFilter extends CrosshatchFilter {
    public ColoredCrosshatchFilter(Context context, int texture, int repeat) {
        super(context, texture, repeat);
    }

    @Override
    protected int line(int colour) {
        return mix(colour, BLACK, 0.5f);
    }

    @Override
    protected int paper(int colour) {
        return mix(colour, WHITE, 0.6f);
    }
}
