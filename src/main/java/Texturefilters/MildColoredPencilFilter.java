package Texturefilters;

/**
 * A light coloured-pencil look: soft colours with fine lines.
 */
public class MildColoredPencilFilter extends PixelFilter {
    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels);
        float[] lines = lines(light(colour), 8);
        for (int i = 0; i < colour.length; i++) {
            colour[i] = mix(mix(colour[i], WHITE, 0.35f), 0xFF404040, lines[i] * 0.5f);
        }
        return colour;
    }
}
