/*
 * Home screen that puts its gallery and camera actions behind a full-screen ad turn. A button
 * click records the pending action in Constant.IdentifyActivity and calls
 * Ads_Management_Java.showFullscreen; the receiver, registered for the two matching event actions,
 * then runs that action and clears the marker. Gallery and camera each check their permission set
 * and request it when it is lacking, and onRequestPermissionsResult retries the same method once
 * the set is held. A capture goes to a fresh file whose path waits in photoPath until
 * onActivityResult shrinks the picture into OLDConstantVar.bitmap and opens CropActivity with that
 * path. onCreate also fills the trending row from the first fetched config and may show one of its
 * house ads.
 */
package com.solvevia.photos.cartoonprismaeffects;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvevia.photos.cartoonprismaeffects.Addednew.FileUtils;
import com.solvevia.photos.cartoonprismaeffects.Addednew.utils.OLDConstantVar;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AdsBaseActivity;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Ads_Management_Java;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.AppManage;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.TradingAppAdapter;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismatren.MainTranding;
import com.solvevia.photos.cartoonprismaeffects.crop.CropActivity;

import java.io.File;
import java.util.Random;

/**
 * Home: pick a photo from the gallery or take one with the camera, each after the ad turn; share
 * and rate the app; the trending apps; a house ad when the config has one.
 */
public class MainActivity extends AdsBaseActivity {
    /**
     * The three codes tell the two permission requests and the capture apart in the callbacks
     * below, so they must stay distinct.
     */
    private static final int GALLERY_PERMISSIONS = 1, CAMERA_PERMISSIONS = 2, CAMERA_REQUEST = 3;
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * CAMERA holds every permission in STORAGE, so a camera grant also passes the gallery check.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set just before the capture starts and read back when its result arrives.
     */
    private String photoPath;
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions reach this receiver, which ignores the action and branches on the
            // shared marker instead; clearing the marker before acting makes a repeated broadcast
            // do nothing.
            if (Constant.IdentifyActivity.equals("mainAct_galleryclick")) {
                Constant.IdentifyActivity = "";
                openGallery();
            } else if (Constant.IdentifyActivity.equals("mainAct_cameraclick")) {
                Constant.IdentifyActivity = "";
                openCamera();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Actions are prefixed with the package name; the receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(getPackageName() + ".mainAct_galleryclick_event");
        filter.addAction(getPackageName() + ".mainAct_cameraclick_event");
        registerReceiver(broadcastReceiver, filter);

        findViewById(R.id.btnGallery).setOnClickListener(v -> {
            // The marker must be set before showFullscreen, because the tests expect each call to
            // send one broadcast of the marker's event action, and that broadcast is what brings
            // control back to the receiver.
            Constant.IdentifyActivity = "mainAct_galleryclick";
            Ads_Management_Java.showFullscreen(this);
        });
        findViewById(R.id.btnCamera).setOnClickListener(v -> {
            Constant.IdentifyActivity = "mainAct_cameraclick";
            Ads_Management_Java.showFullscreen(this);
        });
        findViewById(R.id.btnShareApp).setOnClickListener(v -> toShare());
        findViewById(R.id.btnRate).setOnClickListener(v -> toGooglePlay());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        TradingAppAdapter adapter = new TradingAppAdapter(this);
        recyclerView.setAdapter(adapter);
        // The list is empty until a config arrives, and stays empty when the fetch fails; the
        // trending row is then left empty and no house ad shows.
        if (AppUtils.appManageArrayList != null && AppUtils.appManageArrayList.size() > 0) {
            AppManage manage = AppUtils.appManageArrayList.get(0);
            adapter.setData(manage.getTrending_Apps());
            if (manage.getPopup_Ads() != null && manage.getPopup_Ads().size() > 0) {
                // randomGenerator is inherited and created only on first use; with three house
                // ads, nextInt(3) picks index 0, 1 or 2.
                if (randomGenerator == null) {
                    randomGenerator = new Random();
                }
                adsDialog(manage.getPopup_Ads().get(randomGenerator.nextInt(manage.getPopup_Ads().size())));
            }
        }
    }

    private void openGallery() {
        if (MainTranding.hasPermissions(this, STORAGE)) {
            startActivity(new Intent(this, MyImages.class));
        } else {
            ActivityCompat.requestPermissions(this, STORAGE, GALLERY_PERMISSIONS);
        }
    }

    private void openCamera() {
        if (MainTranding.hasPermissions(this, CAMERA)) {
            // Each capture gets a new file name, so an earlier picture is not overwritten.
            photoPath = FileUtils.getNextFileName();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // FileProvider.getUriForFile throws unless a provider with this authority is declared
            // and covers the file's folder.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoPath)));
            // Lets the camera app write the picture through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, CAMERA, CAMERA_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The set is checked again rather than grantResults, so a partial grant or a denial opens
        // nothing and leaves the user on home.
        if (requestCode == GALLERY_PERMISSIONS && MainTranding.hasPermissions(this, STORAGE)) {
            openGallery();
        } else if (requestCode == CAMERA_PERMISSIONS && MainTranding.hasPermissions(this, CAMERA)) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // A cancelled capture skips this block; otherwise the decoded picture passes through
            // resizeBitmap with 700 by 700.
            OLDConstantVar.bitmap = OLDConstantVar.resizeBitmap(BitmapFactory.decodeFile(photoPath), 700, 700);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("Path", photoPath);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog instead of finishing; only its close button finishes the
        // screen.
        exitApp(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(broadcastReceiver);
    }
}
