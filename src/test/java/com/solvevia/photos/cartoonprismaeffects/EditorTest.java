/*
 * Drives the photo editor activity under Robolectric on JPEG files made by the inherited photo
 * helper, and checks what the user sees after each action. Small helpers build the editor from an
 * intent carrying the file path and an orientation of 0, read the bitmap behind the main image
 * view, find an effect icon by its place in the strip, click a view by id, and draw a laid-out
 * view into a bitmap. The tests tap effect icons and the settings, rotate, save, share and gallery
 * buttons, and feed back results, broadcasts and turns. They then compare sizes, pixels,
 * visibility and started intents. Several tests apply the effect at index POSTER first, since save
 * and share act differently once an effect is on the picture.
 */
package com.solvevia.photos.cartoonprismaeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvevia.photos.cartoonprismaeffects.Addednew.CameraApplication;
import com.solvevia.photos.cartoonprismaeffects.Addednew.FileUtils;
import com.solvevia.photos.cartoonprismaeffects.Addednew.ImageViewTarget;
import com.solvevia.photos.cartoonprismaeffects.Addednew.ImageviewActivity;
import com.solvevia.photos.cartoonprismaeffects.Addednew.utils.ColorSeekBar;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

/** The effect editor, run on a real picture file as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest extends AppTestSupport {
    /**
     * Position in the effect strip of the effect that several tests apply before acting, so there
     * is an effected picture to rotate, save or share; its settings panel has four children, as
     * the settings test checks.
     */
    static final int POSTER = 14;

    /**
     * Builds the editor the way the app opens it, with the picture file in the path extra and an
     * orientation extra of 0; setup takes it through create, start and resume and makes it
     * visible.
     */
    static ImageviewActivity editor(String path) {
        Intent intent = new Intent().putExtra("path", path).putExtra("orientation", 0);
        return Robolectric.buildActivity(ImageviewActivity.class, intent).setup().get();
    }

    /**
     * Reads the picture the editor shows now. The cast assumes the image view holds a
     * FastBitmapDrawable, so a ClassCastException here means the editor put some other drawable in
     * it.
     */
    static Bitmap shown(ImageviewActivity editor) {
        return ((FastBitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    /**
     * Each strip child is an item view with its own menuImage, and that inner view is the one that
     * takes the click and carries the highlight background.
     */
    static View icon(ImageviewActivity editor, int index) {
        return ((ViewGroup) editor.findViewById(R.id.effects_menu)).getChildAt(index).findViewById(R.id.menuImage);
    }

    /**
     * performClick runs the view's click listener at once on the test thread, so its effect can be
     * asserted on the next line.
     */
    static void click(ImageviewActivity editor, int id) {
        editor.findViewById(id).performClick();
    }

    /**
     * The view must already be laid out, because createBitmap throws on a zero width or height.
     */
    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void openShowsThePhotoAndTheEffectStrip() throws Exception {
        ImageviewActivity editor = editor(photo("open.jpg", 96, 64));
        // A width of 96 matches the 96 by 64 file, so the editor shows the photo at its own size.
        assertEquals(96, shown(editor).getWidth());
        ViewGroup strip = editor.findViewById(R.id.effects_menu);
        // The strip holds 28 items, indices 0 to 27; the labels of the first and the last are
        // checked.
        assertEquals(28, strip.getChildCount());
        assertEquals("lively", ((TextView) strip.getChildAt(0).findViewById(R.id.texteffect)).getText().toString());
        assertEquals("usa", ((TextView) strip.getChildAt(27).findViewById(R.id.texteffect)).getText().toString());
    }

    @Test
    public void anEffectRendersIntoThePictureAndHighlightsItsIconAlone() throws Exception {
        ImageviewActivity editor = editor(photo("effect.jpg", 96, 64));
        // Kept for comparison both after an effect and after the no-filter button.
        Bitmap original = shown(editor);
        icon(editor, 3).performClick();
        assertFalse(shown(editor).sameAs(original));
        // Tapping a second icon moves the highlight: the first icon's background goes back to
        // opaque black, and only the newly tapped one carries the highlight colour.
        icon(editor, 5).performClick();
        assertEquals(0xFF000000, ((android.graphics.drawable.ColorDrawable) icon(editor, 3).getBackground()).getColor());
        assertEquals(0xFFD9EB10, ((android.graphics.drawable.ColorDrawable) icon(editor, 5).getBackground()).getColor());
        // No-filter must bring back a picture that equals the opened one pixel for pixel.
        click(editor, R.id.noFiltrt);
        assertTrue(shown(editor).sameAs(original));
    }

    @Test
    public void settingsShowTheEffectsSlidersWhichRenderAgainAndClose() throws Exception {
        ImageviewActivity editor = editor(photo("settings.jpg", 96, 64));
        View settings = editor.findViewById(R.id.viewsettings), strip = editor.findViewById(R.id.effects_menu);
        // With no effect chosen yet, the settings button leaves the panel hidden.
        click(editor, R.id.settings);
        assertEquals(View.GONE, settings.getVisibility());
        icon(editor, POSTER).performClick();
        // With the POSTER effect applied, settings shows its four-child panel and hides the effect
        // strip in its place.
        click(editor, R.id.settings);
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(4, ((ViewGroup) settings).getChildCount());
        Bitmap before = shown(editor);
        ((SeekBar) settings.findViewById(R.id.seekbar)).setProgress(8);
        assertFalse(shown(editor).sameAs(before));
        // Back closes the panel; so do the lele view and a second tap on settings, and after that
        // last close the strip is shown again.
        editor.onBackPressed();
        assertEquals(View.GONE, settings.getVisibility());
        click(editor, R.id.settings);
        editor.findViewById(R.id.lele).performClick();
        assertEquals(View.GONE, settings.getVisibility());
        click(editor, R.id.settings);
        click(editor, R.id.settings);
        assertEquals(View.GONE, settings.getVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    @Test
    public void rotateTurnsTheEffectedPictureAndBack() throws Exception {
        ImageviewActivity editor = editor(photo("rotate.jpg", 96, 64));
        icon(editor, POSTER).performClick();
        // One tap turns the 96 by 64 picture to 64 by 96, and a second tap gives a width of 96
        // again.
        click(editor, R.id.rotate);
        assertEquals(64, shown(editor).getWidth());
        assertEquals(96, shown(editor).getHeight());
        click(editor, R.id.rotate);
        assertEquals(96, shown(editor).getWidth());
        ImageViewTarget picture = editor.findViewById(R.id.image);
        // When the degree is set on the view itself, 180 after 90 still leaves the picture 96
        // wide.
        picture.setDegree(90);
        picture.setDegree(180);
        assertEquals(96, shown(editor).getWidth());
    }

    @Test
    public void saveWritesTheEffectedJpegThenShowsIt() throws Exception {
        ImageviewActivity editor = editor(photo("save.jpg", 96, 64));
        // Saving before any effect writes nothing to the gallery folder; idle runs pending
        // main-thread work first, so a late write would still be caught.
        click(editor, R.id.save);
        idle();
        assertEquals(0, FileUtils.GALLERY_FOLDER.list().length);
        icon(editor, POSTER).performClick();
        // With an effect, save writes one file into Pictures/ArtPhotoEffects, and it decodes at
        // the original width of 96.
        click(editor, R.id.save);
        File[] saved = FileUtils.GALLERY_FOLDER.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getParentFile().getPath().endsWith("Pictures/ArtPhotoEffects"));
        assertTrue(android.graphics.BitmapFactory.decodeFile(saved[0].getPath()).getWidth() == 96);
        // The next screen gets the text Saved to file: before the file's path as its path extra,
        // and SaveActivity shows that same text beside a picture.
        Intent next = nextStarted(editor);
        assertEquals("Saved to file:" + saved[0].getPath(), next.getStringExtra("path"));
        SaveActivity save = (SaveActivity) build(next);
        assertEquals(next.getStringExtra("path"), ((TextView) save.findViewById(R.id.savedText)).getText().toString());
        assertNotNull(((ImageView) save.findViewById(R.id.savedImage)).getDrawable());
    }

    /**
     * Share starts a chooser, so the real send intent is read from its EXTRA_INTENT; it must be
     * typed image/jpeg and carry the picture's uri in EXTRA_STREAM.
     */
    private static Uri sharedFile(ImageviewActivity editor) throws Exception {
        click(editor, R.id.share);
        Intent send = nextStarted(editor).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void shareSendsTheOriginalThenTheEffectedPicture() throws Exception {
        String path = photo("share.jpg", 96, 64);
        ImageviewActivity editor = editor(path);
        // Without an effect, the original file is shared as a file uri of its own path.
        assertEquals("file://" + path, sharedFile(editor).toString());
        icon(editor, POSTER).performClick();
        // With an effect, a new non-empty file under the gallery folder is shared instead.
        Uri effected = sharedFile(editor);
        assertTrue(effected.getPath().startsWith(FileUtils.GALLERY_FOLDER.getPath()));
        assertTrue(new File(effected.getPath()).length() > 0);
    }

    @Test
    public void galleryPickOpensTheEditorOnThePickedPicture() throws Exception {
        ImageviewActivity editor = editor(photo("gallery.jpg", 96, 64));
        click(editor, R.id.gallery);
        Intent pick = nextStarted(editor);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40 by 30 picture is put in the media store, and its uri is handed back as the pick
        // result, the way a gallery app answers ACTION_PICK.
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(photo("picked.jpg", 40, 30));
        Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(editor.getContentResolver(), picture, "picked", null));
        shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        // The editor answers by starting a new editor, which must show the 40-wide picked picture.
        ImageviewActivity second = (ImageviewActivity) build(nextStarted(editor));
        assertEquals(40, shown(second).getWidth());
        click(second, R.id.gallery);
        pick = nextStarted(second);
        // This test never inserted a row with id 9999, so loading it fails: the editor shows a
        // toast and starts nothing.
        shadowOf(second).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 9999)));
        assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void aClosedEditorNoLongerAnswersTheSaveBroadcast() throws Exception {
        Intent intent = new Intent().putExtra("path", photo("closed.jpg", 96, 64)).putExtra("orientation", 0);
        ImageviewActivity closed = Robolectric.buildActivity(ImageviewActivity.class, intent).setup().destroy().get();
        // The shared IdentifyActivity field is set to artdonefinal, matching the broadcast's
        // action name, yet a destroyed editor must still start no next screen.
        Constant.IdentifyActivity = "artdonefinal";
        closed.sendBroadcast(new Intent(closed.getPackageName() + ".artdonefinal_event"));
        // idle lets the broadcast be delivered on the main looper before the check for a started
        // activity.
        idle();
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void aReportedTurnTurnsTheButtonsAndThePicture() throws Exception {
        ImageviewActivity editor = editor(photo("turn.jpg", 96, 64));
        icon(editor, POSTER).performClick();
        // The share button is drawn before the turn so that its pixels can be compared with a
        // drawing made after it.
        Bitmap shareButton = drawn(editor.findViewById(R.id.share));
        // Calls each orientation listener the application holds, as a device turn to 90 degrees
        // would; the editor is expected to be among them.
        for (CameraApplication.OrientationChangeListener listener : ((CameraApplication) editor.getApplication()).mOrientationChangeListeners) {
            listener.onOrientationChanged(90);
        }
        // After a 90-degree turn, the 96 by 64 picture is shown 64 wide, and the share button is
        // drawn differently, turned with it.
        assertEquals(64, shown(editor).getWidth());
        assertFalse(drawn(editor.findViewById(R.id.share)).sameAs(shareButton));
    }

    @Test
    public void aPictureThatCannotBeDecodedClosesTheEditor() {
        // There is no file at this path, so decoding fails during setup: the editor shows a toast
        // and finishes itself.
        ImageviewActivity editor = editor("/no/such/picture.jpg");
        assertEquals("Problem loading image", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void touchingEachDrawnColourOfABarAppliesThatColour() throws Exception {
        ImageviewActivity editor = editor(photo("colour.jpg", 96, 64));
        // Index 27 is the last effect, and the first child of its settings panel is taken as a
        // colour bar.
        icon(editor, 27).performClick();
        click(editor, R.id.settings);
        View bar = ((ViewGroup) editor.findViewById(R.id.viewsettings)).getChildAt(0);
        // The bar is measured at an exact width of 600 with an unspecified height and then laid
        // out by hand; no layout pass reaches it here, so without this it would have zero size.
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        bar.layout(0, 0, 600, bar.getMeasuredHeight());
        Bitmap drawn = drawn(bar);
        int middle = bar.getHeight() / 2;
        Set<Integer> applied = new HashSet<>();
        // Scans the middle row for runs of equal pixels. start marks where the current run began,
        // and x moves on until the colour changes; at x 600 the last run is closed without reading
        // past the edge.
        for (int start = 0, x = 1; x <= 600; x++) {
            if (x < 600 && drawn.getPixel(x, middle) == drawn.getPixel(start, middle)) {
                continue;
            }
            int colour = drawn.getPixel(start, middle);
            // Only opaque runs wider than 8 pixels count, which skips edges and blended pixels
            // between colours; a run from 40 to 80, for example, is touched at 60.
            if (x - start > 8 && Color.alpha(colour) == 255) {
                long now = SystemClock.uptimeMillis();
                // A touch-down at the middle of the run picks that colour, and the shown 96 by 64
                // picture must then hold at least one pixel of exactly that colour.
                bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (start + x) / 2f, middle, 0));
                int[] pixels = new int[96 * 64];
                shown(editor).getPixels(pixels, 0, 96, 0, 0, 96, 64);
                assertTrue("colour at " + start, Arrays.stream(pixels).anyMatch(p -> p == colour));
                applied.add(colour);
            }
            start = x;
        }
        // Thirteen distinct colours must be applied; a run of a colour seen before adds nothing to
        // the set.
        assertEquals(13, applied.size());
    }

    /** Every listed effect gives its own picture, and each of its sliders and colour bars changes it. */
    @Test
    public void everyEffectRendersItsOwnLookAndEachSettingChangesIt() throws Exception {
        ImageviewActivity editor = editor(photo("effects.jpg", 96, 64));
        Bitmap original = shown(editor);
        List<Bitmap> looks = new ArrayList<>();
        // Each of the 28 effects must keep the 96 by 64 size, differ from the original and differ
        // from every earlier effect's look, so each new look is compared with all the looks before
        // it.
        for (int i = 0; i < 28; i++) {
            icon(editor, i).performClick();
            Bitmap look = shown(editor);
            assertEquals(96, look.getWidth());
            assertEquals(64, look.getHeight());
            assertFalse("effect " + i, look.sameAs(original));
            for (int j = 0; j < looks.size(); j++) {
                assertFalse("effects " + j + " and " + i, look.sameAs(looks.get(j)));
            }
            looks.add(look);
            click(editor, R.id.settings);
            ViewGroup settings = editor.findViewById(R.id.viewsettings);
            for (int s = 0; s < settings.getChildCount(); s++) {
                Bitmap before = shown(editor);
                View setting = settings.getChildAt(s);
                if (setting instanceof ColorSeekBar) {
                    // A colour bar is given a width of 600 and touched at x 480, y 10, a point
                    // that must pick a colour which changes the picture.
                    setting.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
                    setting.layout(0, 0, 600, setting.getMeasuredHeight());
                    long now = SystemClock.uptimeMillis();
                    setting.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 480, 10, 0));
                } else {
                    SeekBar bar = setting.findViewById(R.id.seekbar);
                    // A slider moves a quarter of its range toward its far side, up when below
                    // half and down otherwise; with a max of 100, progress 20 goes to 45 and
                    // progress 80 goes to 55.
                    bar.setProgress(bar.getProgress() + (bar.getProgress() < bar.getMax() / 2 ? 1 : -1) * bar.getMax() / 4);
                }
                assertFalse("effect " + i + " setting " + s, shown(editor).sameAs(before));
            }
            // Settings is tapped again to close the panel only when the panel listed settings;
            // with none, the first tap is treated as having opened nothing.
            if (settings.getChildCount() > 0) {
                click(editor, R.id.settings);
            }
        }
    }
}
