/*
 * Decides on each request whether to show a fullscreen ad and from which network, then hands
 * control back to the screen that asked by sending it a broadcast. showFullscreen advances a
 * shared turn counter through getNextTurn. Only when the counter wraps to 0 does it take the next
 * letter from AppUtils.getNextAds: "f" shows the preloaded Facebook interstitial, "u" shows the
 * Unity placement, and anything else returns at once. The static fields share state between calls
 * and SDK callbacks: facebookFullscren holds the preloaded ad, and AppUtils.adsCurrentAcitvity
 * remembers the activity for Unity callbacks. After an ad is dismissed, finishes or fails,
 * transActMethod releases the screen and preloadNextTurnAds prepares the next Facebook ad.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

public class Ads_Management_Java {

    public static final String TAG = "Ads_Management";
    public static Dialog dialog;
    /**
     * Holds the single preloaded Facebook interstitial. It is null until loadFacebookFullScreenAds
     * runs while online, and each later load replaces it.
     */
    public static InterstitialAd facebookFullscren;

    /*Method for check internet connection*/
    public static boolean isConnected(Activity mActivity) {
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is null when there is no default network, so the null check
        // makes the method return false when offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /*Show the next fullscreen ad in sequence when its priority turn comes*/
    public static void showFullscreen(final Activity adsCurrentAcitvity) {
        ViraniPrefUtils utils = new ViraniPrefUtils(adsCurrentAcitvity);
        // Kept so the Unity listener callbacks, which receive no activity, can still broadcast to
        // this screen.
        AppUtils.adsCurrentAcitvity = adsCurrentAcitvity;
        boolean adShown = false;
        if (isConnected(adsCurrentAcitvity)) {

            // With no stored Priority the cycle length is 3. AdsPriority starts at -1, so
            // successive calls return 0, 1, 2, 0, and so on: an ad is tried on the first call and
            // on every third call after that.
            int Priority = getNextTurn(utils.getInt(AppUtils.Priority, 3));
            Log.e(TAG, "Priority : " + Priority);

            if (Priority == 0) {
                // getNextAds moves the stored position forward, so each attempt uses up one
                // sequence entry even when no ad ends up showing.
                String adType = AppUtils.getNextAds(adsCurrentAcitvity);
                adType = adType.trim().toLowerCase();
                Log.e(TAG, "Prioritytyp : " + adType);
                if (adType.equals("f")) {

                    if (facebookFullscren != null && facebookFullscren.isAdLoaded()) {
                        facebookFullscren.show();
                        adShown = true;
                    } else {
                        transActMethod(adsCurrentAcitvity);
                    }

                } else if (adType.equals("u")) {
                    showUnityFullscreenAds(adsCurrentAcitvity);
                    // The flag is set even when the placement is not ready. In that case
                    // showUnityFullscreenAds has already broadcast and preloaded by itself.
                    adShown = true;
                } else {
                    transActMethod(adsCurrentAcitvity);
                }

                // When an ad is shown, its dismiss or finish callback does the preload instead, so
                // it happens only once per turn.
                if (!adShown)
                    preloadNextTurnAds(adsCurrentAcitvity);

            } else {
                // Not this call's turn, so the screen goes on with no ad.
                transActMethod(adsCurrentAcitvity);
            }
        } else {
            transActMethod(adsCurrentAcitvity);
        }
    }

    /*Preload the ad that appears next*/
    public static void preloadNextTurnAds(Activity mActivity) {
        // getNextLoadAds reads the same entry getNextAds will return next but does not advance it.
        // Only "f" entries are preloaded; Unity placements are not loaded here.
        String advType = AppUtils.getNextLoadAds(mActivity);
        advType = advType.trim().toLowerCase();
        Log.e(TAG, "preloadNextTurnAds: " + advType);
        if (advType.equals("f")) {
            loadFacebookFullScreenAds(mActivity);
        }
    }

    /*Facebook fullscreen*/
    public static void loadFacebookFullScreenAds(Activity mActivity) {
        AudienceNetworkAds.initialize(mActivity);
        if (Ads_Management_Java.isConnected(mActivity)) {

            // A new InterstitialAd is built on every call and overwrites the static reference, so
            // only the most recent load can be shown.
            facebookFullscren = new InterstitialAd(mActivity, mActivity.getResources().getString(R.string.Facebook_Interstitial_Ad_ID));
            AdSettings.addTestDevice(mActivity.getResources().getString(R.string.TestedDevide_id));

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "facebook Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG, "facebook Interstitial ad dismissed.");
                    // Releases the waiting screen first, then starts loading the ad for the next
                    // turn.
                    transActMethod(mActivity);
                    preloadNextTurnAds(mActivity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Any error releases the waiting screen and requests the next ad again.
                    transActMethod(mActivity);
                    preloadNextTurnAds(mActivity);
                    // Ad failed to load
                    Log.e(TAG, "facebook Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "facebook Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "facebook Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "facebook Interstitial ad impression logged!");
                }
            };


            facebookFullscren.loadAd(
                    facebookFullscren.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener) //Fbk ads listener
                            .build());

        } else {
            // When offline, nothing is loaded and the screen is released at once.
            Ads_Management_Java.transActMethod(mActivity);
        }
    }

    /*unity fullscreen*/
    public static void showUnityFullscreenAds(Activity mActivity) {

        String placementId = mActivity.getResources().getString(R.string.placementId);
        Log.e(TAG, "showUnityFullscreenAds: " + UnityAds.isReady(placementId));

        // When the placement is ready, the screen keeps waiting until
        // UnityAdsListener.onUnityAdsFinish broadcasts.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(mActivity, placementId);
            UnityAdsImplementation.show(mActivity, placementId);
        } else {
            transActMethod(mActivity);
            // Uses the stored activity; when called from showFullscreen, this is the same one as
            // mActivity.
            preloadNextTurnAds(AppUtils.adsCurrentAcitvity);
        }
    }

    /*UnityAds Fullscreen listener*/
    public static class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.e(TAG, "onUnityAdsReady: " + placementId);
            Log.e(TAG, "onUnityAdsReady: " + UnityAds.isReady(placementId));
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.e(TAG, "onUnityAdsStart: " + placementId);

        }

        /**
         * Runs whatever finishState is reported. It uses the activity saved in showFullscreen,
         * because the callback supplies none.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            Log.e(TAG, "onUnityAdsFinish: " + placementId);
            Log.e(TAG, "onUnityAdsFinish: " + finishState);

            transActMethod(AppUtils.adsCurrentAcitvity);
            preloadNextTurnAds(AppUtils.adsCurrentAcitvity);

        }

        /**
         * Only logs, so no broadcast or preload is sent from here.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
            Log.e(TAG, "onUnityAdsError: " + placementId);
            Log.e(TAG, "onUnityAdsError: " + unityAdsError.toString());
        }
    }

    public static int getNextTurn(int max) {
        // The counter is static and shared by every screen, so turns carry across activities. With
        // max 1 or less, every call returns 0.
        AppUtils.AdsPriority++;
        if (AppUtils.AdsPriority >= max) {
            AppUtils.AdsPriority = 0;
        }
        return AppUtils.AdsPriority;
    }

    /*After the ad is done, broadcast the event of the screen that asked for it*/
    public static void transActMethod(Activity mActivity) {
        // Builds the action as the package name plus "." plus the key plus "_event"; for example
        // "cropdoneclick" gives "<package>.cropdoneclick_event". If IdentifyActivity matches none
        // of the six keys, nothing is sent.
        if (Constant.IdentifyActivity.equals("MainTrandinad")) {
            mActivity.sendBroadcast(new Intent(mActivity.getPackageName() + ".MainTrandinad_event"));
            Log.e(TAG, "onUnityAdsFinish: " + 7);
        }
        else if (Constant.IdentifyActivity.equals("mainAct_cameraclick")) {
            mActivity.sendBroadcast(new Intent(mActivity.getPackageName() + ".mainAct_cameraclick_event"));
            Log.e(TAG, "onUnityAdsFinish: " + 7);
        }
        else if (Constant.IdentifyActivity.equals("mainAct_galleryclick")) {
            mActivity.sendBroadcast(new Intent(mActivity.getPackageName() + ".mainAct_galleryclick_event"));
            Log.e(TAG, "onUnityAdsFinish: " + 7);
        }
        else if (Constant.IdentifyActivity.equals("myimgeclick")) {
            mActivity.sendBroadcast(new Intent(mActivity.getPackageName() + ".myimgeclick_event"));
            Log.e(TAG, "onUnityAdsFinish: " + 7);
        }
        else if (Constant.IdentifyActivity.equals("cropdoneclick")) {
            mActivity.sendBroadcast(new Intent(mActivity.getPackageName() + ".cropdoneclick_event"));
            Log.e(TAG, "onUnityAdsFinish: " + 7);
        }
        else if (Constant.IdentifyActivity.equals("artdonefinal")) {
            mActivity.sendBroadcast(new Intent(mActivity.getPackageName() + ".artdonefinal_event"));
            Log.e(TAG, "onUnityAdsFinish: " + 7);
        }


    }
}
