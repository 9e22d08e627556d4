/*
 * Lets the user crop a picture handed over through the static OLDConstantVar.bitmap, then passes
 * the cropped result on to ImageviewActivity. On create the bitmap is scaled to fit the screen and
 * shown in an edmodo CropImageView, with a horizontal CropAdapter list offering seven fixed aspect
 * ratios. Save does not crop at once: onViewClicked sets Constant.IdentifyActivity to
 * "cropdoneclick" and calls Ads_Management_Java.showFullscreen. The receiver registered in
 * onCreate finishes the job when a broadcast with action package name + ".cropdoneclick_event"
 * arrives while that marker is set. It writes the crop to the shared image store, reads back its
 * file path and orientation, and sends both to ImageviewActivity with request code 300.
 */
package com.solvevia.photos.cartoonprismaeffects.crop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.edmodo.cropper.CropImageView;
import com.solvevia.photos.cartoonprismaeffects.Addednew.ImageviewActivity;
import com.solvevia.photos.cartoonprismaeffects.Addednew.utils.OLDConstantVar;
import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Ads_Management_Java;
import com.solvevia.photos.cartoonprismaeffects.callback.OnClickCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CropActivity extends AppCompatActivity {

    ImageView btnBack, btnSave;
    TextView toolbarTitle;
    CropImageView cropimage;
    RelativeLayout rel;
    String imagePath;
    RecyclerView cropRecyclerView;
    /**
     * cropImage, cropImageSelected and cropText are parallel arrays: index i gives a preset's
     * normal icon, highlighted icon and label. Their order must match the cases in setAdapter's
     * switch.
     */
    private int[] cropImage = {R.drawable.ic_3_2,
            R.drawable.ic_4_3,
            R.drawable.ic_5_4,
            R.drawable.ic_1_1,
            R.drawable.ic_4_5,
            R.drawable.ic_3_4,
            R.drawable.ic_2_3};
    private int[] cropImageSelected = {R.drawable.select_3_2,
            R.drawable.select_4_3,
            R.drawable.select_5_4,
            R.drawable.select_1_1,
            R.drawable.select_4_5,
            R.drawable.select_3_4,
            R.drawable.select_2_3};
    private String[] cropText = {"3:2", "4:3", "5:4", "1:1", "4:5", "3:4", "2:3"};
    Bitmap bitmap;
    String value;
    RelativeLayout footer;


    private CropAdapter cropAdapter;
    private boolean isCutPhoto;
    float screenHeight;
    float screenWidth;
    /**
     * Acts only while the Save marker is set, then clears it whether or not the image could be
     * loaded. A second broadcast is therefore ignored until Save is tapped again.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Constant.IdentifyActivity.equals("cropdoneclick")) {
                OLDConstantVar.bitmap = cropimage.getCroppedImage();
                Uri myUri = getImageUri(OLDConstantVar.bitmap);
                String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
                // Both the insert and the query can give null, and either case leads to the "Could
                // not load image" toast.
                Cursor cursor = myUri == null ? null : getContentResolver().query(myUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // DATA holds the stored image's file path and ORIENTATION its rotation in
                    // degrees, both read from the row of the image just inserted.
                    String imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    int orientation = cursor.getInt(cursor.getColumnIndex(filePathColumn[1]));
                    cursor.close();

                    Intent returnFromGalleryIntent = new Intent(getApplicationContext(), ImageviewActivity.class);
                    returnFromGalleryIntent.putExtra("path", imagePath);
                    returnFromGalleryIntent.putExtra("orientation", orientation);
                    startActivityForResult(returnFromGalleryIntent, 300);
                } else {
                    Toast.makeText(getApplicationContext(), "Could not load image", Toast.LENGTH_SHORT).show();
                }
                Constant.IdentifyActivity = "";
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen flags are set before super.onCreate. requestWindowFeature must run before
        // setContentView, since window features cannot be requested once content has been added.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop_image);
        // Binding must follow setContentView so the binder can find the views; footer and
        // cropimage are used just below.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so the receiver stays registered across
        // pause and resume for the whole life of the activity.
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".cropdoneclick_event"));

        getIntent().getStringExtra("value");
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("Path");
            // The caller must set OLDConstantVar.bitmap before this activity starts. The "forcal"
            // extra is the height margin passed to resizeBitmap and defaults to 37.
            bitmap = OLDConstantVar.bitmap;
            bitmap = resizeBitmap(bitmap, getIntent().getIntExtra("forcal", 37));
        }
        footer.setVisibility(View.VISIBLE);
        cropimage.setImageBitmap(bitmap);
        setAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    private void setAdapter() {
        cropRecyclerView.setHasFixedSize(true);
        cropAdapter = new CropAdapter(cropImage, cropImageSelected, cropText, CropActivity.this);
        cropRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cropRecyclerView.setAdapter(cropAdapter);
        // Tapping a preset fixes the crop box to that ratio. For example, position 4 is "4:5" in
        // cropText and sets setAspectRatio(4, 5). Positions outside 0 to 6 leave the crop view
        // unchanged.
        cropAdapter.setItemClickCallback(new OnClickCallback<ArrayList<String>, Integer, String, Activity>() {
            @Override
            public void onClickCallBack(ArrayList<String> strings, Integer position, String s, Activity activity) {
                switch (position) {
                    case 0:
                        cropimage.setFixedAspectRatio(true);
                        cropimage.setAspectRatio(3, 2);
                        break;
                    case 1:
                        cropimage.setFixedAspectRatio(true);
                        cropimage.setAspectRatio(4, 3);
                        break;
                    case 2:
                        cropimage.setFixedAspectRatio(true);
                        cropimage.setAspectRatio(5, 4);
                        break;
                    case 3:
                        cropimage.setFixedAspectRatio(true);
                        cropimage.setAspectRatio(1, 1);
                        break;
                    case 4:
                        cropimage.setFixedAspectRatio(true);
                        cropimage.setAspectRatio(4, 5);
                        break;
                    case 5:
                        cropimage.setFixedAspectRatio(true);
                        cropimage.setAspectRatio(3, 4);
                        break;
                    case 6:
                        cropimage.setFixedAspectRatio(true);
                        cropimage.setAspectRatio(2, 3);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Scales to the display width minus nothing, height minus heightMargin. With a 1080x1920 screen
     * and heightMargin 37 the height limit is 1883: a 2000x1000 image becomes 1080x540, and a
     * 1000x3000 image becomes 627x1883.
     */
    Bitmap resizeBitmap(Bitmap bm, int heightMargin) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int maxHeight = dm.heightPixels - heightMargin;
        int maxWidth = dm.widthPixels;
        float width = bm.getWidth();
        float height = bm.getHeight();
        float ratioHeight = width / height;
        float ratioWidth = height / width;
        float newWidth = maxWidth;
        float newHeight = maxHeight;
        // fit to screen width, or to the available height for tall images
        if (width > maxWidth && maxWidth * ratioWidth <= maxHeight || !(height > maxHeight) && (ratioHeight > 0.75f || !(ratioWidth > 1.5f))) {
            newHeight = maxWidth * ratioWidth;
        } else {
            newWidth = maxHeight * ratioHeight;
        }
        int fwidth = (int) newWidth;
        int fHight = (int) newHeight;
        // ARGB_8888 uses four bytes per pixel, so a 1080x1883 result takes 1080 × 1883 × 4 =
        // 8,134,560 bytes.
        Bitmap resizedBitmap = Bitmap.createBitmap(fwidth, fHight,
                Bitmap.Config.ARGB_8888);

        // Scales the field bitmap, which onCreate sets to the same object as bm before calling
        // this method.
        float ratioX = fwidth / (float) bitmap.getWidth();
        float ratioY = fHight / (float) bitmap.getHeight();
        float middleX = fwidth / 2.0f;
        float middleY = fHight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // The bitmap is drawn centred on the target's midpoint and scaled about that midpoint, so
        // its edges land exactly on the target's edges. For the left edge: middleX −
        // (width/2)·ratioX = fwidth/2 − fwidth/2 = 0.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(resizedBitmap);
        canvas.setMatrix(scaleMatrix);
        // FILTER_BITMAP_FLAG smooths the pixels while the bitmap is scaled.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return resizedBitmap;
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    /**
     * Target of the view binder's click listeners for btnSave and btnBack; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // The crop is taken later, in the receiver, only when a broadcast arrives while
                // this marker is set.
                Constant.IdentifyActivity = "cropdoneclick";
                Ads_Management_Java.showFullscreen(CropActivity.this);
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Returns the content URI of a new image-store entry holding inImage; the receiver then
     * queries that URI for a file path.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each call adds a new entry titled "Title" to the shared image store.
        // Null when the store refuses the insert.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }
}
