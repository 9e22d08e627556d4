/*
 * Checks the pick-and-crop flow under Robolectric: MyImages lists the pictures in the media store,
 * a tap opens CropActivity with the picture's path, and crop saves its frame and opens the editor
 * on it. store puts 90 by 60 JPEGs into the store. grid builds MyImages and waits for its adapter,
 * because the list is filled off the main thread. crop makes a photo, sets it as the shared
 * OLDConstantVar.bitmap and opens the crop screen on its path. Further tests cover the ratio list,
 * a save that the store refuses, and the fit rules of resizeBitmap.
 */
package com.solvevia.photos.cartoonprismaeffects.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvevia.photos.cartoonprismaeffects.Addednew.ImageviewActivity;
import com.solvevia.photos.cartoonprismaeffects.Addednew.utils.OLDConstantVar;
import com.solvevia.photos.cartoonprismaeffects.AppTestSupport;
import com.solvevia.photos.cartoonprismaeffects.MyImages;
import com.solvevia.photos.cartoonprismaeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Picking a photo from the device's images and cropping it. */
@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest extends AppTestSupport {
    /**
     * Inserts a 90 by 60 JPEG into the media store with its name as the title, so MyImages finds
     * one more row.
     */
    private static void store(String name) throws Exception {
        MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), photo(name, 90, 60), name, null);
    }

    /**
     * Sets up MyImages and waits until its grid has an adapter, which it only gets once the images
     * have been read.
     */
    private static GridView grid(ActivityController<MyImages> images) throws Exception {
        GridView grid = images.setup().get().findViewById(R.id.grid_view_image_select);
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void gridIsEmptyWithoutImages() throws Exception {
        // With nothing stored, the grid's adapter holds zero items.
        assertEquals(0, grid(Robolectric.buildActivity(MyImages.class)).getAdapter().getCount());
    }

    @Test
    public void aMediaChangeRefillsTheListOnlyWithTheGridsRefresh() throws Exception {
        store("first.jpg");
        GridView grid = grid(Robolectric.buildActivity(MyImages.class));
        // The second picture is stored after the grid is filled, so the grid shows one until a
        // change is reported.
        store("second.jpg");
        idle();
        // notifyChange tells the observers of the images uri that the store changed.
        grid.getContext().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // Only the change itself runs on the main thread, which starts the reload
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Time for the reload to read the store; its rows wait for the main thread
        Thread.sleep(1000);
        // Even after the reload has read the store, the shared images list still holds one,
        // because new rows reach it only through the main thread's refresh; waitFor then lets the
        // grid reach two.
        assertEquals(1, MyImages.images.size());
        waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    @Test
    public void gridListsTheStoredImagesAndATapOpensCrop() throws Exception {
        store("picture.jpg");
        ActivityController<MyImages> images = Robolectric.buildActivity(MyImages.class);
        GridView grid = grid(images);
        assertEquals(1, grid.getAdapter().getCount());
        // The first listed image's path is a real file, and tapping item 0 passes that same path
        // to crop.
        String path = MyImages.images.get(0).path;
        assertTrue(new File(path).exists());
        grid.performItemClick(null, 0, 0);
        Intent crop = nextStarted(images.get());
        assertEquals(path, crop.getStringExtra("Path"));
        // As with the camera, the shared bitmap is the picked picture scaled to 700 wide.
        assertEquals(700, OLDConstantVar.bitmap.getWidth());
    }

    /**
     * Idles after setup so that queued work finishes before the test reads the frame or taps.
     */
    private static ActivityController<CropActivity> crop(int width, int height) throws Exception {
        String path = photo("crop.jpg", width, height);
        OLDConstantVar.bitmap = BitmapFactory.decodeFile(path);
        ActivityController<CropActivity> crop = Robolectric.buildActivity(CropActivity.class, new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("Path", path)).setup();
        idle();
        return crop;
    }

    /** Saves the crop and returns the picture that the editor is opened on. */
    private static Bitmap save(CropActivity crop) throws Exception {
        crop.findViewById(R.id.btnSave).performClick();
        Intent editor = nextStarted(crop);
        assertEquals(ImageviewActivity.class.getName(), editor.getComponent().getClassName());
        // The file the editor gets must decode to the width of the shared bitmap, which the save
        // replaced with the cropped picture; that bitmap is what is returned.
        Bitmap saved = BitmapFactory.decodeFile(editor.getStringExtra("path"));
        assertEquals(OLDConstantVar.bitmap.getWidth(), saved.getWidth());
        return OLDConstantVar.bitmap;
    }

    @Test
    public void saveAsTheScreenOpensCropsTheCentredFrameOfAWideAndATallPicture() throws Exception {
        // A wide 200 by 100 picture and a tall 100 by 300 one each go through opening, the frame
        // check and saving.
        for (int[] size : new int[][]{{200, 100}, {100, 300}}) {
            ActivityController<CropActivity> screen = crop(size[0], size[1]);
            CropActivity crop = screen.get();
            RectF frame = crop.cropimage.getActualCropRect();
            // The crop frame must lie inside the screen's bitmap.
            assertTrue(frame.left >= 0 && frame.top >= 0 && frame.right <= crop.bitmap.getWidth() && frame.bottom <= crop.bitmap.getHeight());
            Bitmap cropped = save(crop);
            // The crop keeps more than half of each side.
            assertTrue(cropped.getWidth() > crop.bitmap.getWidth() / 2 && cropped.getHeight() > crop.bitmap.getHeight() / 2);
            int centre = cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2);
            int expected = crop.bitmap.getPixel((int) frame.centerX(), (int) frame.centerY());
            // The crop's centre pixel must match the bitmap at the frame's centre within 16 in red
            // and blue, which leaves room for small colour shifts from scaling and saving.
            assertTrue(Math.abs(Color.red(centre) - Color.red(expected)) < 16);
            assertTrue(Math.abs(Color.blue(centre) - Color.blue(expected)) < 16);
            // Closed before the next picture, whose Save only that screen then hears
            screen.destroy();
        }
    }

    @Test
    public void aRatioTapHighlightsItAndFixesTheFramesAspect() throws Exception {
        CropActivity crop = crop(200, 100).get();
        // The crop screen scales the 200 by 100 picture to the screen width.
        assertEquals(crop.getResources().getDisplayMetrics().widthPixels, crop.bitmap.getWidth());
        RecyclerView ratios = crop.findViewById(R.id.my_recycler_view);
        // Seven ratios. The list is measured and laid out at 600 wide by hand so that its view
        // holders exist, and again after the tap so they are bound with the new colours.
        assertEquals(7, ratios.getAdapter().getItemCount());
        ratios.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY), 0);
        ratios.layout(0, 0, 600, ratios.getMeasuredHeight());
        // Choosing the ratio at position 3 turns its title to the contactnum colour, while the
        // other six stay white.
        ratios.findViewHolderForAdapterPosition(3).itemView.performClick();
        ratios.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY), 0);
        ratios.layout(0, 0, 600, ratios.getMeasuredHeight());
        int selected = crop.getResources().getColor(R.color.contactnum), white = crop.getResources().getColor(R.color.white);
        for (int i = 0; i < 7; i++) {
            TextView title = ratios.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtTitle);
            assertEquals(i == 3 ? selected : white, title.getCurrentTextColor());
        }
        // Saved with that ratio, the result is square within 2 pixels.
        Bitmap square = save(crop);
        assertEquals(square.getWidth(), square.getHeight(), 2);
        crop.findViewById(R.id.btnBack).performClick();
        // Back finishes the crop screen.
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aSaveThatTheImageStoreRefusesShowsTheError() throws Exception {
        CropActivity crop = crop(200, 100).get();
        // Takes the row but can't store the picture, as when storage is full or not allowed
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            // insert answers with a row uri, but the provider overrides no file methods, so
            // opening the row for writing fails with ContentProvider's default
            // FileNotFoundException after the row is made.
            public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
            public int delete(Uri uri, String selection, String[] args) { return 1; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        crop.findViewById(R.id.btnSave).performClick();
        // The failure is reported in a toast that may arrive after the click returns, so the test
        // waits for it; no editor is started.
        waitFor(() -> "Could not load image".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    @Test
    public void resizeFitsAWidePictureToTheWidthAndATallOneToTheHeight() throws Exception {
        OLDConstantVar.bitmap = BitmapFactory.decodeFile(photo("fit.jpg", 200, 100));
        // Crop is built with no Path extra, only the shared bitmap, so that resizeBitmap can be
        // called directly on bitmaps the test sets.
        CropActivity crop = (CropActivity) build(new Intent(RuntimeEnvironment.getApplication(), CropActivity.class));
        DisplayMetrics screen = crop.getResources().getDisplayMetrics();
        // A 2000 by 1000 bitmap fits to the screen width with its 2:1 aspect kept, so its height
        // is half that width.
        crop.bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        Bitmap wide = crop.resizeBitmap(crop.bitmap, 37);
        assertEquals(screen.widthPixels, wide.getWidth());
        assertEquals(screen.widthPixels / 2, wide.getHeight());
        // A 300 by 900 bitmap fits to the screen height less the 37 passed in, with a width a
        // third of that; a 1000-pixel screen height gives 963 by 321.
        crop.bitmap = Bitmap.createBitmap(300, 900, Bitmap.Config.ARGB_8888);
        Bitmap tall = crop.resizeBitmap(crop.bitmap, 37);
        assertEquals(screen.heightPixels - 37, tall.getHeight());
        assertEquals((screen.heightPixels - 37) / 3, tall.getWidth());
    }
}
