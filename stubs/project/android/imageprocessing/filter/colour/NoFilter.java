// Stand-in for the image-processing library (see FastImageProcessingPipeline): hands the picture
// on unchanged.
package project.android.imageprocessing.filter.colour;

import android.graphics.Bitmap;

import project.android.imageprocessing.filter.BasicFilter;

public class NoFilter extends BasicFilter {
    @Override
    protected Bitmap render(Bitmap source) {
        return source;
    }
}
