/*
 * Blurs the adjusted picture over 3×3 squares and takes outlines from that smoothed picture. It
 * posterizes the picture and mixes each pixel toward near-black by its line strength.
 */
package Texturefilters;

/**
 * A toon: smoothed, posterized colours with outlines.
 */
public class GlamourCartoonFilter extends PixelFilter {
    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = blur(adjust(pixels), 1);
        float[] lines = lines(light(colour), 16);
        colour = posterize(colour);
        for (int i = 0; i < colour.length; i++) {
            colour[i] = mix(colour[i], 0xFF101010, lines[i]);
        }
        return colour;
    }
}
