/*
 * Outlines come from the adjusted picture before the 7×7 blur, so they stay sharp. Each blurred
 * colour is lightened by 25% and darkened toward black by 30% of its line strength.
 */
package Texturefilters;

import android.content.Context;

/**
 * Watercolour: soft, lightened, blurred colours with faint outlines.
 */
public class WaterColorFilter extends PixelFilter {
    public WaterColorFilter(Context context) {
        super(context, 0, 1);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        float[] lines = lines(light(colour), 16);
        colour = blur(colour, 3);
        for (int i = 0; i < colour.length; i++) {
            colour[i] = mix(mix(colour[i], WHITE, 0.25f), BLACK, lines[i] * 0.3f);
        }
        return colour;
    }
}
