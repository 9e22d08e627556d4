// Stand-in for the image-processing library (see FastImageProcessingPipeline): whatever takes
// rendered pictures.
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

public interface GLTextureInputRenderer {
    void newTextureReady(Bitmap picture);
}
