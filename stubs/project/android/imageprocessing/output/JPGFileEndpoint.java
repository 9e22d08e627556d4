// Stand-in for the image-processing library (see FastImageProcessingPipeline): keeps the last
// rendered picture and writes it as a JPEG.
package project.android.imageprocessing.output;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class JPGFileEndpoint implements GLTextureInputRenderer {
    private final Context context;
    private final String filePath;
    private Bitmap picture;

    /**
     * In this stub the increment and storeToMedia flags are ignored, and a picture is written only
     * when saveTmp or save2media is called.
     */
    public JPGFileEndpoint(Context context, boolean increment, String filePath, boolean storeToMedia) {
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public void newTextureReady(Bitmap picture) {
        this.picture = picture;
    }

    public void saveTmp() {
        write(filePath);
    }

    public void save2media(String path) {
        if (write(path)) {
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private boolean write(String path) {
        if (picture == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
