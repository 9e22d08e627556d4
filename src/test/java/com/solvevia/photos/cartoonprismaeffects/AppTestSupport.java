/*
 * Shared base for the app's Robolectric tests. resetState runs before each test because the app
 * keeps its ad state in static fields that would otherwise carry over from one test to the next.
 * waitFor polls the main looper, because the config fetch and the icon loads finish off the main
 * thread. launch and home chain the splash into the screen it starts, the way a user would reach
 * it.
 */
package com.solvevia.photos.cartoonprismaeffects;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AdsBaseActivity;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Ads_Management_Java;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the app's tests share: its static state reset, waits on the main looper, a photo-like picture. */
public abstract class AppTestSupport {
    @Before
    public void resetState() {
        Constant.IdentifyActivity = "";
        Constant.RatePriority = 0;
        AppUtils.appManageArrayList = new ArrayList<>();
        AppUtils.AdsPriority = -1;
        // Port 1 on loopback, so the fetch fails unless a test starts an AdsService, which
        // overwrites this address.
        AppUtils.adsManageUrl = "http://127.0.0.1:1/app_services.json?app_id=";
        AdsBaseActivity.responsefailed = false;
        Ads_Management_Java.facebookFullscren = null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds, before the test fails.
        for (int i = 0; i < 400; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("still waiting");
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call waits for the next
        // screen started after the last one taken.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds the activity that an intent names, as the app would start it. */
    public static Activity build(Intent intent) throws ClassNotFoundException {
        // setup runs the activity through create, start and resume with the given intent.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the app from its launcher, with the ads-config stand-in served, and builds the screen it opens. */
    public static Activity launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash goes on after the response broadcast or its five-second fallback, and
        // nextStarted waits for either.
        Activity next = build(nextStarted(splash));
        idle();
        return next;
    }

    /** Home, started from the launcher with a config whose get_started is 0. */
    public static MainActivity home(AdsService[] service) throws Exception {
        // Rewrites the get-started value in the config text from 1 to 0 so the splash opens
        // MainActivity; if the text does not match, the splash opens MainTranding and the cast
        // fails.
        service[0] = new AdsService(AdsService.config().replace("get-started screen\", \"value\": 1", "get-started screen\", \"value\": 0"));
        return (MainActivity) launch();
    }

    public static String storePage(Intent intent) {
        // Leaves the app id of a market URI; any other URI comes back unchanged.
        return intent.getData().toString().replace("market://details?id=", "");
    }

    /** Lets the store's page resolve, as toGooglePlay asks. */
    public static void installStore(String appId) {
        // Registers an activity that resolves the market page of appId, so that opening it does
        // not end in ActivityNotFoundException.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)), info);
    }

    /** A photo-like picture: colour gradients with a dark disc, as a JPEG file. */
    public static String photo(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The disc's centre sits at a third of the width and half the height, with a
                // radius of a quarter of the height; for 300 by 200 that is centre (100, 100) and
                // radius 50.
                boolean disc = Math.hypot(x - width / 3.0, y - height / 2.0) < height / 4.0;
                // Red rises with x, green with y and blue falls with x + y; at (150, 100) in 300
                // by 200 this gives rgb(127, 127, 128).
                bitmap.setPixel(x, y, disc ? Color.rgb(30, 20, 60) : Color.rgb(x * 255 / width, y * 255 / height, 255 - (x + y) * 255 / (width + height)));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG when the name ends in .png, otherwise JPEG; the quality of 95 has no effect on
            // PNG.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }
}
