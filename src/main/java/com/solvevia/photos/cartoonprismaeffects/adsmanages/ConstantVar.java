package com.solvevia.photos.cartoonprismaeffects.adsmanages;

/**
 * Preference key and value of the ad network that loads.
 */
public class ConstantVar {
    public static final String ADS_TYPE_LOAD = "ads_type_load";
    public static final String ADS_GOOGLE_LOAD = "google";
}
