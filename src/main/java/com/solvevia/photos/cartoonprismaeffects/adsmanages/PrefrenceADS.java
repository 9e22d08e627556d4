/*
 * Saves strings into the package-named preferences file that ViraniPrefUtils reads; apply makes
 * the value visible at once and writes it to disk in the background.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes ad settings into the app's shared preferences.
 */
public class PrefrenceADS {
    private final SharedPreferences preferences;

    public PrefrenceADS(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void save_STRING(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
