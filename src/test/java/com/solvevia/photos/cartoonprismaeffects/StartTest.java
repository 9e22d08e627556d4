/*
 * Launches the app's start screens under Robolectric and checks where each one leads. It covers
 * the get-started screen listing trending apps, the home screen that it and the splash open, and
 * home's gallery, camera, share, rate, trending and popup actions. launch, home and nextStarted
 * are inherited helpers, and the service slot holds any AdsService so that stopService can close
 * it after each test. The tests check started intents, feeding back a camera result where one is
 * needed, instead of running the screens that follow.
 */
package com.solvevia.photos.cartoonprismaeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvevia.photos.cartoonprismaeffects.Addednew.utils.OLDConstantVar;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismatren.MainTranding;
import com.solvevia.photos.cartoonprismaeffects.crop.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The start: the splash, the get-started screen and home, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {
    /**
     * A one-element slot, so the inherited home helper can be handed it; stopService closes
     * whatever service it holds once each test ends.
     */
    private final AdsService[] service = new AdsService[1];

    @org.junit.After
    public void stopService() {
        if (service[0] != null) {
            service[0].close();
        }
    }

    @Test
    public void getStartedScreenListsTrendingAppsAndStartOpensHome() throws Exception {
        // With the service running, launch lands on MainTranding, whose list holds three trending
        // apps, and start then opens MainActivity.
        service[0] = new AdsService();
        MainTranding screen = (MainTranding) launch();
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        screen.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void withoutGetStartedOrWithoutNetworkTheSplashOpensHome() throws Exception {
        // home is given the service slot and yields MainActivity; then, with no active network,
        // the splash also goes straight to home and shows a toast.
        assertTrue(home(service) instanceof MainActivity);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(launch() instanceof MainActivity);
        assertEquals("No Internet Connection!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeGalleryOpensMyImagesWithThePermission() throws Exception {
        MainActivity home = home(service);
        // Storage permissions are granted before the tap, so the gallery button goes on to
        // MyImages.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btnGallery).performClick();
        assertEquals(MyImages.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void homeCameraTakesAPhotoAndOpensCropWithIt() throws Exception {
        MainActivity home = home(service);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btnCamera).performClick();
        Intent capture = nextStarted(home);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the camera app's part: the photo bytes are written to the uri the capture intent
        // named, then RESULT_OK comes back with no data, so home must read the picture from that
        // uri.
        try (java.io.OutputStream out = home.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(Paths.get(photo("camera.jpg", 90, 60))));
        }
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = nextStarted(home);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(new File(crop.getStringExtra("Path")).length() > 0);
        // Home hands crop a non-empty file path and sets the shared bitmap, scaled to 700 wide
        // from the 90-wide photo.
        assertEquals(700, OLDConstantVar.bitmap.getWidth());
    }

    @Test
    public void homeSharesTheAppAndOpensStorePages() throws Exception {
        MainActivity home = home(service);
        home.findViewById(R.id.btnShareApp).performClick();
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text must end with id= followed by the package name.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
        // The inherited installStore lets the rate button and the trending items open a store
        // page, and storePage reads which package each one opened.
        installStore(home.getPackageName());
        home.findViewById(R.id.btnRate).performClick();
        assertEquals(home.getPackageName(), storePage(nextStarted(home)));
        RecyclerView trending = home.findViewById(R.id.recyclerView);
        // The trending item at position 1 opens the store page of com.example.collage.
        trending.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("com.example.collage", storePage(nextStarted(home)));
    }

    @Test
    public void homeShowsThePopupAdOnceAndBackAsksToExit() throws Exception {
        MainActivity home = home(service);
        // Dialogs with a btnFree view are counted as the popup ad, and exactly one must have been
        // shown.
        long popups = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btnFree) != null).count();
        assertEquals(1, popups);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Sketch Book", ((TextView) popup.findViewById(R.id.txtTitle)).getText().toString());
        // Once the popup is dismissed with No thanks, back shows a dialog holding a closeApp view.
        popup.findViewById(R.id.btnNoThanks).performClick();
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.closeApp) != null);
    }
}
