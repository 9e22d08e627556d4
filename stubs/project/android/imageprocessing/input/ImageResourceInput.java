// Stand-in for the image-processing library (see FastImageProcessingPipeline): a picture as the
// root of a pipeline.
package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

public class ImageResourceInput extends GLTextureOutputRenderer {
    private Bitmap image;

    public ImageResourceInput(FastImageProcessingView view, Bitmap image) {
        this.image = image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public void render() {
        sendToTargets(image);
    }
}
