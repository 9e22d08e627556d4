package Texturefilters;

import android.content.Context;

/**
 * Gray hatching on the texture: the darker the picture, the more sets of diagonal lines cross
 * there; outlines are drawn too.
 */
public class CrosshatchFilter extends PixelFilter {
    public CrosshatchFilter(Context context, int texture, int repeat) {
        super(context, texture, repeat);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels), light = light(colour);
        float[] lines = lines(light, 24);
        for (int i = 0; i < colour.length; i++) {
            int x = i % width, y = i / width, l = light[i];
            boolean hatched = lines[i] > 0.5f || l < 200 && Math.floorMod(x + y, 8) == 0 || l < 150 && Math.floorMod(x - y, 8) == 0
                    || l < 100 && Math.floorMod(x + y, 8) == 4 || l < 50 && Math.floorMod(x - y, 8) == 4;
            colour[i] = multiply(hatched ? line(colour[i]) : paper(colour[i]), grain(i));
        }
        return colour;
    }

    protected int line(int colour) {
        return 0xFF3A3A3A;
    }

    protected int paper(int colour) {
        return WHITE;
    }
}
