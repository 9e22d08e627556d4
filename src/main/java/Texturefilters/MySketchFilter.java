/*
 * Builds a gray sketch from the adjusted picture's lightness and outlines, then multiplies it by
 * the tint.
 */
package Texturefilters;

import android.graphics.Color;

/**
 * Gray pencil sketch, tinted by setTint; untinted until then.
 */
public class MySketchFilter extends PixelFilter {
    private int tint = WHITE;

    public void setTint(int r, int g, int b) {
        tint = Color.rgb(r, g, b);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] light = light(adjust(pixels)), out = new int[pixels.length];
        float[] lines = lines(light, 12);
        for (int i = 0; i < out.length; i++) {
            // Halves each pixel's darkness, so lightness 0 becomes 128 and 255 stays 255, then
            // darkens it by its line strength. Multiplying by WHITE leaves the gray as it is.
            out[i] = multiply(gray(clamp((255 - (255 - light[i]) * 0.5f) * (1 - lines[i]))), tint);
        }
        return out;
    }
}
