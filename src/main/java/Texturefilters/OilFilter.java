/*
 * For each pixel, looks at the four 3×3 squares that have that pixel as a corner, since RADIUS 2
 * spans 3 pixels. It measures the lightness variance in each square and writes the mean colour of
 * the square with the lowest variance.
 */
package Texturefilters;

import android.graphics.Color;

/**
 * Oil paint: a Kuwahara smoothing, which keeps outlines; each pixel takes the mean colour of the
 * calmest of the four squares that meet at it.
 */
public class OilFilter extends PixelFilter {
    private static final int RADIUS = 2;

    @Override
    protected int[] filter(int[] pixels) {
        int[] colour = adjust(pixels), light = light(colour), out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float best = Float.MAX_VALUE;
                for (int q = 0; q < 4; q++) {
                    // q 0 and 2 take the squares to the left of the pixel, and q 0 and 1 the
                    // squares above it; q 3 is the square below and to the right.
                    int x0 = q % 2 == 0 ? x - RADIUS : x, y0 = q < 2 ? y - RADIUS : y;
                    long r = 0, g = 0, b = 0, sum = 0, squares = 0, n = 0;
                    // The bounds clip each square to the picture, but every square still holds the
                    // pixel itself, so n is at least 1.
                    for (int j = Math.max(0, y0); j <= Math.min(height - 1, y0 + RADIUS); j++) {
                        for (int i = Math.max(0, x0); i <= Math.min(width - 1, x0 + RADIUS); i++) {
                            int c = colour[j * width + i], l = light[j * width + i];
                            r += Color.red(c);
                            g += Color.green(c);
                            b += Color.blue(c);
                            sum += l;
                            squares += l * l;
                            n++;
                        }
                    }
                    // The mean of the squares minus the square of the mean. For example, lightness
                    // 10 and 20 give (100+400)/2 − 15² = 25.
                    float variance = squares / (float) n - (sum / (float) n) * (sum / (float) n);
                    // best starts at MAX_VALUE, so the first square always writes the pixel.
                    // Because the test is strict, a tie keeps the earlier square.
                    if (variance < best) {
                        best = variance;
                        out[y * width + x] = Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
                    }
                }
            }
        }
        return out;
    }
}
