/*
 * Chooses a picture folder under external storage, creates it if it is missing, and builds
 * time-stamped output paths inside it. createFolders must run first, as the application does at
 * startup; until it has, both path builders return null.
 */
package com.solvevia.photos.cartoonprismaeffects.Addednew;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    private static final String FOLDER_NAME = "ArtPhotoEffects";
    public static File GALLERY_FOLDER;

    public static void createFolders() {
        File path;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            path = Environment.getExternalStorageDirectory();
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        if (path == null) {
            GALLERY_FOLDER = Environment.getExternalStorageDirectory();
        }
        GALLERY_FOLDER = new File(path, FOLDER_NAME);
        if (GALLERY_FOLDER.exists()) {
            GALLERY_FOLDER.list();
            System.out.println();
        } else {
            // mkdirs can fail without throwing. If it does, the path builders find no folder and
            // return null.
            GALLERY_FOLDER.mkdirs();
        }
        System.out.println();
    }

    private boolean isExternalStorageAvilable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getNextFileName() {
        if (GALLERY_FOLDER == null || !GALLERY_FOLDER.exists()) {
            return null;
        }
        // Names differ only by their millisecond timestamp, so two calls within the same
        // millisecond return the same path.
        return new File(GALLERY_FOLDER, "cartoon" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String getNextVideoFile() {
        if (GALLERY_FOLDER == null || !GALLERY_FOLDER.exists()) {
            return null;
        }
        return new File(GALLERY_FOLDER, "sketch" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
