/*
 * Holds static keys and shared state for the ad rotation, plus two readers of the stored ad
 * sequence. The sequence is a comma-separated string stored under AdsType. AdsPosition holds the
 * index of the next entry, and AdsTotalPosition marks where it wraps. getNextAds returns the
 * current entry and advances the position. getNextLoadAds returns the same entry without storing
 * anything, so it shows what the following show will use.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew;

import android.app.Activity;
import android.util.Log;

import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.AppManage;

import java.util.ArrayList;

public class AppUtils {

    public static String adsManageUrl = "http://ads.example/Ads/Services/app_services.php?app_id=";
    private static final String TAG = "AppUtils";
    public static final String AdsPosition = "AdsPosition";
    public static final String AdsTotalPosition = "AdsTotalPosition";
    public static final String AdsType = "AdsType";
    public static final String isRated = "isRated";
    public static String Priority = "Priority";
    public static boolean Unity_TestMode;
    public static int RatePriority = -1;
    /**
     * Starts at -1 so the first getNextTurn call returns 0.
     */
    public static int AdsPriority = -1;
    /**
     * Set by showFullscreen on each call, so it always points to the activity from the latest
     * request.
     */
    public static Activity adsCurrentAcitvity;
    public static ArrayList<AppManage> appManageArrayList = new ArrayList<>();
    public static String halfUrl = "http://ads.example/Ads/";
    public static String type = "type";
    public static String facebook = "facebook";
    public static String unity = "unity";
    public static String rate_screen = "ratescreen";
    public static String show_user = "ratescreen";
    public static String startedscreen = "startedscreen";
    public static String extraparameter = "extraparameter";
    public static String var_rate = "0";
    String CSV = "Google, Apple, Microsoft";


    /**
     * Example: with AdsType "f,u,f", total 3 and position 1, it returns "u" and stores 2. At
     * position 3 it is no longer below 3, so it returns entry 0 and stores 1. The position is used
     * as an index directly, so AdsTotalPosition should not exceed the number of entries.
     */
    public static String getNextAds(Activity mact) {
        ViraniPrefUtils utils = new ViraniPrefUtils(mact);
        String ads = utils.getString(AdsType);
        if (ads != null && !ads.equals("")) {
            String[] adsPosition = ads.split(",");
            if (adsPosition != null && adsPosition.length > 0) {
                if (utils.getInt(AdsPosition, 0) < utils.getInt(AdsTotalPosition, 0)) {
                    String type = adsPosition[utils.getInt(AdsPosition, 0)];
                    utils.putInt(AdsPosition, (utils.getInt(AdsPosition, 0)) + 1);
                    Log.e(TAG, "getNextAds: " + type);
                    return type;
                } else {
                    String type = adsPosition[0];
                    // Stores 1, not 0, because entry 0 is used up by this call.
                    utils.putInt(AdsPosition, 1);
                    Log.e(TAG, "getNextAds: " + type);
                    return type;
                }
            }


        }
        // When no sequence is stored, "f" is returned and the position is left unchanged. Entries
        // are not trimmed here; callers trim and lowercase them.
        return "f";
    }

    /**
     * Uses the same index rule as getNextAds but writes nothing, so repeated calls keep returning
     * the same entry.
     */
    public static String getNextLoadAds(Activity mact) {
        ViraniPrefUtils utils = new ViraniPrefUtils(mact);
        String ads = utils.getString(AdsType);
        if (ads != null && !ads.equals("")) {
            String[] adsPosition = ads.split(",");
            if (adsPosition != null && adsPosition.length > 0) {
                if (utils.getInt(AdsPosition, 0) < utils.getInt(AdsTotalPosition, 0)) {
                    String type = adsPosition[utils.getInt(AdsPosition, 0)];
                    Log.e(TAG, "getNextAds Load: " + type);
                    return type;
                } else {
                    String type = adsPosition[0];
                    Log.e(TAG, "getNextAds Load: " + type);
                    return type;
                }
            }


        }
        return "f";
    }


}
