package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, opened once per screen by AdsBaseActivity.
 */
public class Preferenc {
    SharedPreferences preferences;

    public Preferenc(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
