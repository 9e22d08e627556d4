/*
 * Shows a three-column grid of promoted apps taken from the first entry of
 * AppUtils.appManageArrayList, and a start button that leads on to MainActivity. The button does
 * not open MainActivity itself. It sets the static Constant.IdentifyActivity marker to
 * "MainTrandinad" and calls Ads_Management_Java.showFullscreen. The broadcast receiver opens
 * MainActivity only when a broadcast with action package name + ".MainTrandinad_event" arrives
 * while that marker is still set. The receiver is registered in onResume and removed in onDestroy.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismatren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvevia.photos.cartoonprismaeffects.MainActivity;
import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.ConstantVar;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.PrefrenceADS;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Ads_Management_Java;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Trending_Apps;

import java.util.ArrayList;

public class MainTranding extends AppCompatActivity {

    private RecyclerView recyclerView;
    private SplashTrandingAdapter tradingAppAdapter;
    private RelativeLayout btnGetStarted;
    /**
     * A broadcast that arrives without a prior button tap is ignored, because the marker differs.
     * After navigating, the receiver clears the marker so a repeated broadcast does nothing.
     * MainActivity receives the extra fromcretaion=false.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Constant.IdentifyActivity.equals("MainTrandinad")) {
                Intent intent1 = new Intent(MainTranding.this, MainActivity.class);
                intent1.putExtra("fromcretaion", false);
                startActivity(intent1);
                finish();
                Constant.IdentifyActivity = "";
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_maiiiin);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Each time this screen is created, stores ConstantVar.ADS_GOOGLE_LOAD under the
        // ConstantVar.ADS_TYPE_LOAD key through PrefrenceADS.
        new PrefrenceADS(getApplicationContext()).save_STRING(ConstantVar.ADS_TYPE_LOAD, ConstantVar.ADS_GOOGLE_LOAD);

        recyclerView = findViewById(R.id.recyclerView);
        btnGetStarted = findViewById(R.id.start);

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.IdentifyActivity = "MainTrandinad";
                Ads_Management_Java.showFullscreen(MainTranding.this);
            }
        });

        setAppListAdapter();
    }

    /**
     * The adapter is attached before the data is checked, so a null or empty
     * AppUtils.appManageArrayList leaves an empty grid rather than no adapter. Only index 0's
     * Trending_Apps list is shown.
     */
    public void setAppListAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tradingAppAdapter = new SplashTrandingAdapter(this);
        recyclerView.setAdapter(tradingAppAdapter);
        if (AppUtils.appManageArrayList != null && AppUtils.appManageArrayList.size() > 0) {
            ArrayList<Trending_Apps> trendingAppsList = AppUtils.appManageArrayList.get(0).getTrending_Apps();
            tradingAppAdapter.setData(trendingAppsList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The action must match what the sender broadcasts: the package name followed by
        // ".MainTrandinad_event".
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".MainTrandinad_event"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns false at the first permission not granted. It returns true below Android M, with a
     * null context or a null permission array, or when no permissions are given. For example,
     * hasPermissions(ctx, CAMERA, READ_EXTERNAL_STORAGE) with only CAMERA granted stops at the
     * second entry and returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
