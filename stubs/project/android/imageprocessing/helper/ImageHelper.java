// Stand-in for the image-processing library (see FastImageProcessingPipeline): loads a picture
// file upright.
package project.android.imageprocessing.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;

public class ImageHelper {
    /** Decodes the file and turns it by the given degrees; throws when it can't be decoded. */
    public static Bitmap getCorrectlyOrientedImage(Context context, String path, int orientation) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        if (orientation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
