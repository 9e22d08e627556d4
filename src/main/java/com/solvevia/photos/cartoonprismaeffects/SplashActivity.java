/*
 * Launcher that waits for the ads config before moving on. Online, it registers for the package's
 * ".response" broadcast, starts the fetch with getAppManageData and schedules a fallback after
 * WAIT_MILLIS; whichever comes first calls goOn, and the goneOn flag turns the second call into a
 * no-op. Offline, it reports that and goes on at once.
 */
package com.solvevia.photos.cartoonprismaeffects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AdsBaseActivity;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismatren.MainTranding;

/**
 * The launcher: fetches the ads config when online and goes on when it arrives, or after a short
 * wait; to the get-started screen when the config asks for it, else home.
 */
public class SplashActivity extends AdsBaseActivity {
    /**
     * Fallback wait of five seconds when no response broadcast arrives.
     */
    private static final long WAIT_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * registered is true only on the online path, so onDestroy never unregisters a receiver that
     * was never registered, which would throw.
     */
    private boolean registered, goneOn;
    BroadcastReceiver responseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            goOn();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        if (isConnected()) {
            registerReceiver(responseReceiver, new IntentFilter(getPackageName() + ".response"));
            registered = true;
            getAppManageData();
            handler.postDelayed(this::goOn, WAIT_MILLIS);
        } else {
            noInterNetConnection();
            goOn();
        }
    }

    private void goOn() {
        if (goneOn) {
            return;
        }
        goneOn = true;
        // The fetched config stores this value; with nothing stored the default 0 picks home,
        // while a stored 1 opens MainTranding.
        boolean getStarted = viraniPrefUtils.getInt(AppUtils.startedscreen, 0) == 1;
        startActivity(new Intent(this, getStarted ? MainTranding.class : MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending fallback so it cannot start a screen after this one is gone.
        handler.removeCallbacksAndMessages(null);
        if (registered) {
            unregisterReceiver(responseReceiver);
        }
    }
}
