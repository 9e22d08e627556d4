/*
 * Robolectric tests of the config fetch, the ad turns and the rate, house-ad and exit dialogs.
 * AppTestSupport resets the static ad state before each test, and an AdsService is started only by
 * tests that need the config.
 */
package com.solvevia.photos.cartoonprismaeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AdsBaseActivity;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Ads_Management_Java;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Flags;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.ViraniPrefUtils;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.AppManage;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Popup_Ads;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The remote config, the ad turns and the rate, house-ad and exit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestSupport {
    /**
     * A one-slot array, so that home(service) can fill it and stopService can close whatever was
     * started.
     */
    private final AdsService[] service = new AdsService[1];

    @After
    public void stopService() {
        if (service[0] != null) {
            service[0].close();
        }
    }

    /**
     * Robolectric keeps every broadcast sent during a test, so the counts add up across calls
     * within that test.
     */
    private static List<String> broadcasts(String suffix) {
        List<String> found = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (intent.getAction().endsWith(suffix)) {
                found.add(intent.getAction());
            }
        }
        return found;
    }

    private static ViraniPrefUtils prefs() {
        return new ViraniPrefUtils(RuntimeEnvironment.getApplication());
    }

    @Test
    public void configFillsTheAppDataStoresTheFlagsAndAnnouncesIt() throws Exception {
        service[0] = new AdsService();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> AppUtils.appManageArrayList.size() == 1);
        AppManage manage = AppUtils.appManageArrayList.get(0);
        Flags flags = manage.getFlags();
        assertEquals(2, flags.getShow_rate().getValue());
        assertEquals("f,u", flags.getAds_sequence().getValue());
        assertEquals(1, manage.getPopup_Ads().size());
        assertEquals(3, manage.getTrending_Apps().size());
        ViraniPrefUtils prefs = prefs();
        // The stored values read from the config: priority 1, get-started 1, and the sequence
        // "f,u" at position 0 of 2 entries, with its first entry kept as "firstload".
        assertEquals(1, prefs.getInt(AppUtils.Priority, 0));
        assertEquals(1, prefs.getInt(AppUtils.startedscreen, 0));
        assertEquals("f,u", prefs.getString(AppUtils.AdsType));
        assertEquals(0, prefs.getInt(AppUtils.AdsPosition, -1));
        assertEquals(2, prefs.getInt(AppUtils.AdsTotalPosition, 0));
        assertEquals("f", prefs.getString("firstload"));
        assertEquals(1, broadcasts(".response").size());
    }

    @Test
    public void configOutOfReachKeepsTheDefaultSequence() throws Exception {
        // No service is started, so the fetch goes to the port-1 address from resetState, fails
        // and leaves the default sequence "f".
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> AdsBaseActivity.responsefailed);
        assertEquals("f", prefs().getString(AppUtils.AdsType));
        assertTrue(AppUtils.appManageArrayList.isEmpty());
    }

    @Test
    public void configWithoutPopupAdsAddsNothingAndAnnouncesNothing() throws Exception {
        JSONObject config = new JSONObject(AdsService.config());
        // Without Popup_Ads the config counts as failed: nothing is added to the list and no
        // response is broadcast.
        config.remove("Popup_Ads");
        service[0] = new AdsService(config.toString());
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> AdsBaseActivity.responsefailed);
        assertTrue(AppUtils.appManageArrayList.isEmpty());
        assertTrue(broadcasts(".response").isEmpty());
    }

    @Test
    public void adTurnsFollowThePriorityAndSequenceAndAlwaysReleaseTheScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViraniPrefUtils prefs = prefs();
        // Priority 2 with a two-entry sequence; the expected positions stay on one entry for two
        // calls, move on, then wrap from 2 back to 1 on the fifth call.
        prefs.putInt(AppUtils.Priority, 2);
        prefs.putString(AppUtils.AdsType, "f,u");
        prefs.putInt(AppUtils.AdsTotalPosition, 2);
        Ads_Management_Java.loadFacebookFullScreenAds(activity);
        int[] positions = {1, 1, 2, 2, 1};
        for (int call = 0; call < positions.length; call++) {
            // Set before every call, as a screen would set it; each call must send exactly one
            // more event broadcast, whether or not an ad showed.
            Constant.IdentifyActivity = "artdonefinal";
            Ads_Management_Java.showFullscreen(activity);
            idle();
            assertEquals(call + 1, broadcasts(".artdonefinal_event").size());
            assertEquals(positions[call], prefs.getInt(AppUtils.AdsPosition, 0));
            if (call == 0 || call == 4) {
                // The preloaded ad must be used up on the first and fifth calls.
                assertFalse("the Facebook ad was shown", Ads_Management_Java.facebookFullscren.isAdLoaded());
            }
        }
    }

    @Test
    public void nextAdsWrapRoundTheSequenceAndPreloadingDoesNotMove() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViraniPrefUtils prefs = prefs();
        prefs.putString(AppUtils.AdsType, "f,u,x");
        prefs.putInt(AppUtils.AdsTotalPosition, 3);
        // Sequence f,u,x: the first peek gives f without moving; four turns give f, u, x, then
        // wrap to f; the last peek gives u, the entry the next turn would take, so the whole
        // string is "ffuxfu".
        StringBuilder seen = new StringBuilder(AppUtils.getNextLoadAds(activity));
        for (int i = 0; i < 4; i++) {
            seen.append(AppUtils.getNextAds(activity));
        }
        seen.append(AppUtils.getNextLoadAds(activity));
        assertEquals("ffuxfu", seen.toString());
    }

    @Test
    public void randomNumberIsARoundRobin() {
        int[] turns = new int[5];
        for (int i = 0; i < turns.length; i++) {
            // The expected turns with 3 run 0, 1, 2, 0, 1; with 1 every turn is 0.
            turns[i] = Ads_Management_Java.getNextTurn(3);
        }
        assertEquals("[0, 1, 2, 0, 1]", java.util.Arrays.toString(turns));
        assertEquals(0, Ads_Management_Java.getNextTurn(1));
        assertEquals(0, Ads_Management_Java.getNextTurn(1));
    }

    /**
     * Picks out a dialog kind by a view it contains, returning null when the newest dialog is
     * closed or of another kind.
     */
    private static Dialog shownWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    @Test
    public void rateDialogShowsOnEveryShowRateCallAndFiveStarsOpensTheStore() throws Exception {
        MainActivity home = home(service);
        // Closes the house ad shown on start, so that the newest dialog checked below is the rate
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();
        home.rateDialog();
        // The config's show_rate is 2, so the first call shows nothing and the second call shows
        // the dialog.
        assertEquals(null, shownWith(R.id.btn5StareRate));
        home.rateDialog();
        Dialog rate = shownWith(R.id.btn5StareRate);
        rate.findViewById(R.id.btn5StareRate).performClick();
        // Five stars opens the app's own store page, stores isRated as 1 and closes the dialog;
        // two more calls still show the dialog again.
        assertEquals(home.getPackageName(), storePage(nextStarted(home)));
        assertEquals(1, prefs().getInt(AppUtils.isRated, 0));
        assertFalse(rate.isShowing());
        home.rateDialog();
        home.rateDialog();
        rate = shownWith(R.id.btn5StareRate);
        rate.findViewById(R.id.btnNoThanks).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void houseAdShowsTheAppAndOpensItsStorePage() throws Exception {
        MainActivity home = home(service);
        // The house ad from the config opens with home; its description comes from that config.
        Dialog ad = shownWith(R.id.btnFree);
        assertEquals("Draw and paint on your phone.", ((TextView) ad.findViewById(R.id.txtDescription)).getText().toString());
        // The icon loads over HTTP from AdsService, off the main thread, hence the wait.
        waitFor(() -> ((ImageView) ad.findViewById(R.id.imgLogo)).getDrawable() != null);
        ad.findViewById(R.id.btnFree).performClick();
        assertEquals("com.example.sketchbook", storePage(nextStarted(home)));
        assertFalse(ad.isShowing());

        Popup_Ads redirect = new Popup_Ads();
        redirect.setApp_id("com.example.redirect");
        redirect.setApp_name("Redirect");
        redirect.setApp_description("Must be seen.");
        redirect.setApp_icon("icons/stickers.png");
        redirect.setIs_redirect(1);
        // With is_redirect 1 there is no "No thanks" button, and a click anywhere on the ad opens
        // its store page.
        home.adsDialog(redirect);
        Dialog second = shownWith(R.id.btnFree);
        assertEquals(View.GONE, second.findViewById(R.id.btnNoThanks).getVisibility());
        second.findViewById(R.id.mainView).performClick();
        assertEquals("com.example.redirect", storePage(nextStarted(home)));
    }

    @Test
    public void exitDialogContinuesGoesBackRatesOrCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity home = (MainActivity) activity;
        // Continue and the back control both close the dialog and keep the screen open.
        for (int id : new int[]{R.id.btnContinue, R.id.backpress}) {
            home.exitApp(true);
            Dialog exit = shownWith(R.id.closeApp);
            exit.findViewById(id).performClick();
            assertFalse(exit.isShowing());
            assertFalse(home.isFinishing());
        }
        home.exitApp(true);
        Dialog exit = shownWith(R.id.closeApp);
        exit.findViewById(R.id.btnRate).performClick();
        assertEquals(home.getPackageName(), storePage(nextStarted(home)));
        // Close finishes the screen and starts an intent in the home category.
        exit.findViewById(R.id.closeApp).performClick();
        assertTrue(home.isFinishing());
        assertTrue(nextStarted(home).hasCategory(Intent.CATEGORY_HOME));
    }
}
