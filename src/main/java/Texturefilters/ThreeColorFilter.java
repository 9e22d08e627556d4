/*
 * Maps each adjusted pixel's lightness to one of three colours. Each setter replaces one of them
 * with an opaque colour.
 */
package Texturefilters;

import android.graphics.Color;

/**
 * Each pixel takes the light, medium or dark colour by its lightness.
 */
public class ThreeColorFilter extends PixelFilter {
    private int light = 0xFFF4EEDC, medium = 0xFFB22234, dark = 0xFF1C2A5A;

    public void setLight(int r, int g, int b) {
        light = Color.rgb(r, g, b);
    }

    public void setMedium(int r, int g, int b) {
        medium = Color.rgb(r, g, b);
    }

    public void setDark(int r, int g, int b) {
        dark = Color.rgb(r, g, b);
    }

    @Override
    protected int[] filter(int[] pixels) {
        int[] out = light(adjust(pixels));
        for (int i = 0; i < out.length; i++) {
            // Lightness above 170 takes light, 86 to 170 takes medium, and 85 or below takes dark;
            // for example, 170 is medium and 171 is light.
            out[i] = out[i] > 170 ? light : out[i] > 85 ? medium : dark;
        }
        return out;
    }
}
