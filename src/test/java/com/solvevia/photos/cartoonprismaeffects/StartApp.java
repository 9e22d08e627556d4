package com.solvevia.photos.cartoonprismaeffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app with Robolectric as its host: serves the ads-config stand-in, builds the
 * launcher, waits until it starts its next screen, builds that screen, waits a few seconds at most
 * for its trending icons, and writes a PNG of each under target/. Run by
 * `mvn -q test -Dtest=StartApp`; the suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (AdsService service = new AdsService()) {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            screenshot(splash, "target/splash.png");
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
                Thread.sleep(50);
            }
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                next = shadowOf(splash).getNextStartedActivity();
            }
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 100 && !iconsShown(screen.getWindow().getDecorView()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            screenshot(screen, "target/next.png");
            System.out.println("Started " + splash.getClass().getName() + ", then " + screen.getClass().getName());
        }
    }

    /** Whether every trending app's icon on the screen holds its picture. */
    static boolean iconsShown(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!iconsShown(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return view.getId() != R.id.imgAppLogo || ((ImageView) view).getDrawable() != null;
    }

    static void screenshot(Activity activity, String file) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
