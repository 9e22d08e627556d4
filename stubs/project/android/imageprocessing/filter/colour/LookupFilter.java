// Stand-in for the image-processing library (see FastImageProcessingPipeline): each pixel takes
// the colour that the lookup image holds along its first row at the pixel's lightness.
package project.android.imageprocessing.filter.colour;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import project.android.imageprocessing.filter.BasicFilter;

public class LookupFilter extends BasicFilter {
    private final Bitmap lookup;

    public LookupFilter(Context context, int drawable) {
        lookup = BitmapFactory.decodeResource(context.getResources(), drawable);
    }

    @Override
    protected Bitmap render(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int light = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            pixels[i] = lookup.getPixel(light * (lookup.getWidth() - 1) / 255, 0);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
