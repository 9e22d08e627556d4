// Stand-in for the image-processing library (see FastImageProcessingPipeline): white edges on
// black, from the Sobel gradient of the lightness.
package project.android.imageprocessing.filter.processing;

import android.graphics.Bitmap;
import android.graphics.Color;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Computes edges on the CPU into a new opaque Bitmap, unlike the library's filter, which renders
 * through an OpenGL shader on textures.
 */
public class SobelEdgeDetectionFilter extends BasicFilter {
    @Override
    protected Bitmap render(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] light = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            light[i] = (Color.red(pixels[i]) + Color.green(pixels[i]) + Color.blue(pixels[i])) / 3;
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int l = Math.max(x - 1, 0), r = Math.min(x + 1, w - 1);
                int t = Math.max(y - 1, 0) * w, b = Math.min(y + 1, h - 1) * w, m = y * w;
                int gx = light[t + r] + 2 * light[m + r] + light[b + r] - light[t + l] - 2 * light[m + l] - light[b + l];
                int gy = light[b + l] + 2 * light[b + x] + light[b + r] - light[t + l] - 2 * light[t + x] - light[t + r];
                int v = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
                pixels[m + x] = Color.rgb(v, v, v);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
