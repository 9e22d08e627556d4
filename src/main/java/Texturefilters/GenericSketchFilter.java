package Texturefilters;

import android.content.Context;

import Qualaria.MyEffect;

/**
 * Pencil sketch on the texture: gray lines from the picture's outlines over its shading. NORMAL
 * keeps the picture's colours under the lines, NOBLACK keeps the lines from full black, SPARSE
 * draws only the stronger lines.
 */
public class GenericSketchFilter extends PixelFilter {
    private final int mode;

    /** The last flag is taken for the effects' calls, which all pass false. */
    public GenericSketchFilter(Context context, int texture, int repeat, int mode, boolean unused) {
        super(context, texture, repeat);
        this.mode = mode;
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        float[] lines = lines(light(colour), mode == MyEffect.SPARSE ? 48 : 12);
        float strength = mode == MyEffect.NOBLACK ? 0.6f : 1f;
        for (int i = 0; i < colour.length; i++) {
            int base = mode == MyEffect.NORMAL ? colour[i] : mix(colour[i], WHITE, 0.4f);
            colour[i] = multiply(mix(base, BLACK, lines[i] * strength), grain(i));
        }
        return colour;
    }
}
