// Stand-in for the image-processing library (see FastImageProcessingPipeline): hands each
// rendered picture to a callback.
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

public class BitmapOutput implements GLTextureInputRenderer {
    public interface BitmapOutputCallback {
        void bitmapCreated(Bitmap bitmap);
    }

    private final BitmapOutputCallback callback;

    public BitmapOutput(BitmapOutputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void newTextureReady(Bitmap picture) {
        callback.bitmapCreated(picture);
    }
}
