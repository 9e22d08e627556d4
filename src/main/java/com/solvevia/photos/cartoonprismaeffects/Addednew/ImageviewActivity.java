/*
 * Editing screen that loads one photo, runs it through a GPU filter pipeline, and lets the user
 * swap effects, adjust their settings, rotate, share or save the result. The graph runs from the
 * image input to the current filter, which feeds two outputs: a JPEG file endpoint, and a bitmap
 * output that hands each rendered frame to the ImageViewTarget. The GL preview view itself stays
 * transparent. Effect swaps arrive through filterChanged and setting changes through
 * requestRender. Orientation updates from the application rotate the button icons and the input
 * image, and a broadcast after saving opens the result screen.
 */
package com.solvevia.photos.cartoonprismaeffects.Addednew;

import Qualaria.AllEffectHolder;
import Qualaria.MyEffect;
import Qualaria.NoEffect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.SaveActivity;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AdsBaseActivity;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Ads_Management_Java;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.AppUtils;

import java.io.IOException;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.BitmapOutput;
import project.android.imageprocessing.output.JPGFileEndpoint;

public class ImageviewActivity extends AdsBaseActivity implements ChangeFilterCallback {
    private static int MAX_IMAGE_DIMENSION = 1290;
    static int actions;
    /**
     * Becomes true on the first filterChanged call and is not reset after onCreate. Until then,
     * save does nothing and share sends the untouched original.
     */
    boolean applied;
    private BitmapOutput bitmapOutput;
    LinearLayout btnLO;
    FaceDetails[] details;
    FaceDetector.Face[] detectedFaces;
    AllEffectHolder effectHolder;
    LinearLayout effect_layout;
    private GLTextureOutputRenderer imageInput;
    JPGFileEndpoint fileOutput;
    private FaceDetector faceDetector;
    String filePath;
    String finalsavepath;
    FrameLayout framemainlay;
    RotateImageView galleryBtn;
    ImageViewTarget imageView;
    String original;
    private FastImageProcessingPipeline pipeline;
    ImageView saveBtn;
    LinearLayout settings_layout;
    RotateImageView shareBtn;
    private FastImageProcessingView view;
    Bitmap bmImg = null;
    /**
     * Holds an EXIF orientation constant rather than degrees; saveExif writes this value into
     * saved files.
     */
    int currentDegree = ExifInterface.ORIENTATION_NORMAL;
    MyEffect currentEffect = new NoEffect();
    private BasicFilter currentFilter = null;
    String filter_name = null;
    boolean isSettingsOn = false;
    public int mOrientation = -1;
    private CameraApplication.OrientationChangeListener mOrientationChangeListener = new CameraApplication.OrientationChangeListener() {
        public void onOrientationChanged(int outOrientation) {
            // -1 is the sensor's unknown reading and is skipped.
            if (outOrientation != -1) {
                int newOrientation = ImageviewActivity.roundOrientation(outOrientation);
                // Accepts only readings within 24 degrees of their rounded value. For example, 80
                // rounds to 90 (diff 10, accepted), while 60 rounds to 90 (diff 30, ignored), so
                // tilts between quadrants leave the icons unchanged.
                if (Math.abs(newOrientation - outOrientation) < 25) {
                    ImageviewActivity.this.mOrientation = ImageviewActivity.roundOrientation(outOrientation);
                    // Adds the value Util.getDisplayRotation returns for this activity to the
                    // rounded sensor angle.
                    int newCompensation = ImageviewActivity.this.mOrientation + Util.getDisplayRotation(ImageviewActivity.this);
                    // Only a changed sum calls setOrientationIndicator, which rotates the input
                    // image and rebuilds the filter.
                    if (ImageviewActivity.this.mOrientationCompensation != newCompensation) {
                        ImageviewActivity.this.mOrientationCompensation = newCompensation;
                        ImageviewActivity.this.setOrientationIndicator(ImageviewActivity.this.mOrientationCompensation);
                    }
                }
            }
        }
    };
    public int mOrientationCompensation = 0;
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Acts only when the save branch of buttonClicked has set the marker, and clears it
            // after starting the result screen, so one save opens that screen once. finalsavepath
            // carries the "Saved to file:" prefix, not a bare path.
            if (intent != null && Constant.IdentifyActivity.equals("artdonefinal")) {
                Intent i = new Intent(ImageviewActivity.this, SaveActivity.class);
                i.putExtra("path", finalsavepath);
                ImageviewActivity.this.startActivity(i);
                Constant.IdentifyActivity = "";
            }
        }
    };


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_imageview);
        // This registration happens before the possible early finish below, so onDestroy has a
        // registered receiver to remove even when loading the image fails.
        registerReceiver(broadcastReceiver,
                new IntentFilter(getPackageName() + ".artdonefinal_event"));
        settings_layout = (LinearLayout) findViewById(R.id.viewsettings);
        framemainlay = (FrameLayout) findViewById(R.id.lele);
        effect_layout = (LinearLayout) findViewById(R.id.effects_menu);
        effectHolder = new AllEffectHolder(this, false);
        effectHolder.populateEffectView(effect_layout);

        // Offers the rating dialog when the first managed-app entry has a show_rate value of at
        // least 1 and the stored rated flag is still 0.
        if (AppUtils.appManageArrayList != null
                && AppUtils.appManageArrayList.size() > 0) {

            if (AppUtils.appManageArrayList.get(0).getFlags() != null
                    && AppUtils.appManageArrayList.get(0).getFlags().getShow_rate() != null) {
                if (AppUtils.appManageArrayList.get(0).getFlags().getShow_rate().getValue() >= 1) {
                    if (viraniPrefUtils.getInt(AppUtils.isRated, 0) == 0) {
                        rateDialog();
                    }
                }
            }
        }

        // Tapping the image area closes an open settings panel and brings back the effect list.
        framemainlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isSettingsOn) {
                    settings_layout.setVisibility(View.GONE);
                    effect_layout.setVisibility(View.VISIBLE);
                    isSettingsOn = false;
                }
            }
        });
        view = (FastImageProcessingView) this.findViewById(R.id.preview);
        shareBtn = (RotateImageView) this.findViewById(R.id.share);
        saveBtn = (ImageView) findViewById(R.id.save);
        galleryBtn = (RotateImageView) this.findViewById(R.id.gallery);
        this.pipeline = new FastImageProcessingPipeline();
        this.view.setPipeline(this.pipeline);
        this.applied = false;
        Bundle extras = getIntent().getExtras();
        this.original = extras.getString("path");
        int orientation = extras.getInt("orientation");
        // The GL view is invisible; the user sees the filtered frames in imageView, which receives
        // them through bitmapOutput.
        view.setAlpha(0f);
        this.imageView = (ImageViewTarget) findViewById(R.id.image);
        try {
            // Any failure while loading leaves imageInput null, and the check below turns that
            // into a toast and finish.
            bmImg = ImageHelper.getCorrectlyOrientedImage(this, this.original, orientation);
            imageView.setImageBitmap(bmImg);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.imageInput = new ImageResourceInput(view, bmImg);
        } catch (Exception e) {
            Log.i("TAG", "onCreate: " + e.getMessage());
        }
        if (imageInput == null) {
            Toast.makeText(this, "Problem loading image", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        // The GL view is sized to the pixel dimensions of the loaded image, so the render surface
        // matches the input.
        float width = this.imageInput.getWidth();
        float height = this.imageInput.getHeight();
        // share later reuses filePath for its temporary JPEG. It is null when the gallery folder
        // is missing.
        this.filePath = FileUtils.getNextFileName();
        this.fileOutput = new JPGFileEndpoint(this, false, this.filePath, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) height;
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
        this.bitmapOutput = new BitmapOutput(this.imageView);

        // The filter and its two outputs are wired after rendering starts. filterChanged and
        // resetFilter later replace only the filter in the middle of this chain.
        pipeline.addRootRenderer(imageInput);
        pipeline.startRendering();
        this.currentFilter = this.currentEffect.getFilter();
        this.currentFilter.addTarget(this.fileOutput);
        this.currentFilter.addTarget(this.bitmapOutput);
        this.imageInput.addTarget(this.currentFilter);
    }

    /**
     * Back first closes an open settings panel; only a second press leaves the screen.
     */
    public void onBackPressed() {
        if (!this.isSettingsOn) {
            super.onBackPressed();
        } else {
            this.settings_layout.setVisibility(View.GONE);
            this.effect_layout.setVisibility(View.VISIBLE);
            this.isSettingsOn = false;
        }
    }

    /**
     * The orientation listener is registered only while the screen is in the foreground, matching
     * the registration in onResume.
     */
    public void onPause() {
        super.onPause();
        ((CameraApplication) getApplication()).deregisterOrientationChangeListener(mOrientationChangeListener);
    }

    public void onResume() {
        super.onResume();
        ((CameraApplication) getApplication()).registerOrientationChangeListener(mOrientationChangeListener);
    }

    /**
     * Toggles between upright and 270 degrees: from ORIENTATION_NORMAL it applies 270, from any
     * other state it returns to 0.
     */
    private void switchOrientation() {
        if (this.currentDegree == ExifInterface.ORIENTATION_NORMAL) {
            setOrientationIndicator(270);
        } else {
            setOrientationIndicator(0);
        }
    }

    public void buttonClicked(View view) {
        if (view.getId() == R.id.share) {
            share();
        } else if (view.getId() == R.id.settings) {
            // The "none" effect has no settings, so the button does nothing while it is active.
            if (!this.currentEffect.getName().equals("none")) {
                if (this.isSettingsOn) {
                    this.settings_layout.setVisibility(View.GONE);
                    this.effect_layout.setVisibility(View.VISIBLE);
                    this.isSettingsOn = false;
                    return;
                }
                // Setting views are rebuilt each time the panel opens, so they match the current
                // effect.
                if (settings_layout.getChildCount() > 0) {
                    settings_layout.removeAllViews();
                }
                this.currentEffect.addSettingViews(this, this.settings_layout);
                this.effect_layout.setVisibility(View.GONE);
                this.settings_layout.setVisibility(View.VISIBLE);
                this.isSettingsOn = true;
            }
        } else if (view.getId() == R.id.gallery) {
            // onActivityResult matches request code 100 and reopens this screen with the picked
            // image.
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            startActivityForResult(i, 100);
        } else if (view.getId() == R.id.rotate) {
            switchOrientation();
        } else if (view.getId() == R.id.noFiltrt) {
            effectHolder.activity.filterChanged(new NoEffect());
        } else if (view.getId() == R.id.back_contactlist) {
            onBackPressed();
        } else if (view.getId() == R.id.save && applied) {
            String fileName = FileUtils.getNextFileName();
            fileOutput.save2media(fileName);
            saveExif(fileName);
            finalsavepath = "Saved to file:" + fileName;
            Constant.IdentifyActivity = "artdonefinal";
            Ads_Management_Java.showFullscreen(ImageviewActivity.this);

        }
    }

    /**
     * Shares the original file until a filter is applied. After that, it writes the filtered frame
     * to the temporary path chosen in onCreate and tags its orientation first.
     */
    private void share() {
        try {
            String filepath = this.original;
            if (this.applied) {
                this.fileOutput.saveTmp();
                filepath = this.filePath;
                this.saveExif(filepath);
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/jpeg");
            // The file is shared as a plain file URI built from the path; any exception in this
            // block only shows a toast.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "A photo");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Photo made by\n https://play.google.com/store/apps/details?id=com.example.photoeditor");
            startActivity(Intent.createChooser(sharingIntent, "share"));
        } catch (Exception e) {
            Toast.makeText(this, "An Unexpected error occured", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds up to four faces and stores each one as normalized values: x from the left, y measured
     * up from the bottom and placed 0.55 eye-distances below the eye midpoint, and eye distance as
     * a fraction of the width. For a 1000x800 bitmap with midpoint (500, 400) and eye distance
     * 100, this gives 0.5, 1 - 455/800 = 0.43125 and 0.1. Android's FaceDetector needs an RGB_565
     * bitmap, and details stays unset when no face is found.
     */
    private void getFaces(Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        this.detectedFaces = new FaceDetector.Face[4];

        this.faceDetector = new FaceDetector(bmp.getWidth(), bmp.getHeight(), 4);
        int facesFound = this.faceDetector.findFaces(bmp, this.detectedFaces);
        PointF midPoint;
        float eyesDistance;
        if (facesFound > 0) {
            this.details = new FaceDetails[facesFound];

            for (int i = 0; i < facesFound; ++i) {
                FaceDetector.Face face = this.detectedFaces[i];
                midPoint = new PointF();
                face.getMidPoint(midPoint);

                eyesDistance = face.eyesDistance();
                this.details[i] = new FaceDetails(midPoint.x / w, 1.0F - (midPoint.y + 0.55F * eyesDistance) / h, eyesDistance / w);
            }
        }

    }

    /**
     * Rounds to the nearest multiple of 90 in 0..270: 100 gives 145/90*90 = 90, and 350 gives
     * 395/90*90 = 360, which % 360 turns into 0.
     */
    public static int roundOrientation(int orientation) {
        return ((orientation + 45) / 90 * 90) % 360;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 100) {
            String[] filePathColumn = new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.ORIENTATION};
            Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
            // A provider may give no row, or no file path for it; such a pick can't be opened.
            int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
            if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                String picturePath = cursor.getString(columnIndex);

                columnIndex = cursor.getColumnIndex(filePathColumn[1]);
                // When the provider has no orientation column, the orientation falls back to 0.
                int orient = columnIndex < 0 ? 0 : cursor.getInt(columnIndex);

                cursor.close();
                Intent intent = new Intent(getApplicationContext(), ImageviewActivity.class);
                // Starts this screen with the same extras onCreate reads. With the default launch
                // mode, CLEAR_TOP replaces the running instance with a new one that loads the
                // picked image.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("path", picturePath);
                intent.putExtra("orientation", orient);
                startActivity(intent);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                Toast.makeText(getApplicationContext(), "Could not load image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets the indicator on all the help buttons for required orientation. This is used
     * to change the visual appearance of the help buttons to be understood in the
     * currently selected orientation.
     *
     * @param degrees should be one of 0, 90, 180, 270.
     */
    public void setOrientationIndicator(int degrees) {
        shareBtn.setDegree(degrees);
        galleryBtn.setDegree(degrees);
        for (int i = 0; i < this.effect_layout.getChildCount(); i++) {
            ((RotateImageView) this.effect_layout.getChildAt(i).findViewById(R.id.menuImage)).setDegree(degrees);
        }
        // Maps the indicator angle to an EXIF constant and an opposite pixel rotation. At 90, it
        // stores ROTATE_90 and turns the image -90; at 270, it stores ROTATE_270 and turns it +90.
        // Any value other than 90, 180 and 270 resets to normal with no turn.
        int rotation = 0;
        if (degrees == 90) {
            this.currentDegree = ExifInterface.ORIENTATION_ROTATE_90;
            rotation = -90;
        } else if (degrees == 270) {
            this.currentDegree = ExifInterface.ORIENTATION_ROTATE_270;
            rotation = 90;
        } else if (degrees == 180) {
            this.currentDegree = ExifInterface.ORIENTATION_ROTATE_180;
            rotation = 180;
        } else {
            this.currentDegree = ExifInterface.ORIENTATION_NORMAL;
        }
        if (rotation != 0) {
            // Each call rotates the original bmImg, so repeated calls do not stack their turns.
            Bitmap bitmap = this.bmImg;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix m = new Matrix();
            m.postRotate(rotation);
            ((ImageResourceInput) this.imageInput).setImage(Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true));
        } else {
            ((ImageResourceInput) this.imageInput).setImage(this.bmImg);
        }
        // resetFilter rebuilds the filter around the new input image and renders again.
        this.resetFilter();
    }


    /**
     * Writes currentDegree into the file's EXIF orientation tag. If the file can't be read or the
     * write fails, the error is only logged and the file stays untagged.
     */
    private void saveExif(String path) {
        ExifInterface inf = null;
        try {
            inf = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (inf != null) {
            inf.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(this.currentDegree));
            try {
                inf.saveAttributes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the middle of the chain. It pauses rendering, detaches the old filter from the
     * input and both outputs, and queues it for the pipeline to destroy. It then attaches the
     * effect's filter the same way and restarts rendering. Detaching comes first so the queued
     * filter is no longer in the graph when it is destroyed.
     */
    public void filterChanged(MyEffect effect) {
        this.applied = true;
        this.currentEffect = effect;
        this.pipeline.pauseRendering();
        this.imageInput.removeTarget(this.currentFilter);
        this.currentFilter.removeTarget(this.fileOutput);
        this.currentFilter.removeTarget(this.bitmapOutput);
        this.pipeline.addFilterToDestroy(this.currentFilter);
        this.currentFilter = effect.getFilter();
        filter_name = effect.getName();
        this.currentFilter.addTarget(this.fileOutput);
        this.currentFilter.addTarget(this.bitmapOutput);
        this.imageInput.addTarget(this.currentFilter);
        this.pipeline.startRendering();
        this.view.requestRender();
    }

    public void resetFilter() {
        this.pipeline.pauseRendering();
        this.imageInput.removeTarget(this.currentFilter);
        this.currentFilter.removeTarget(this.fileOutput);
        this.currentFilter.removeTarget(this.bitmapOutput);
        this.pipeline.addFilterToDestroy(this.currentFilter);
        // Unlike filterChanged, this asks the current effect for a new filter instance and leaves
        // applied unchanged.
        this.currentFilter = this.currentEffect.getNewFilter(this);
        this.currentFilter.addTarget(this.fileOutput);
        this.currentFilter.addTarget(this.bitmapOutput);
        this.imageInput.addTarget(this.currentFilter);
        this.pipeline.startRendering();
        this.view.requestRender();
    }

    /**
     * Both the receiver and effectHolder are created before onCreate can finish early, so they
     * exist here.
     */
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        effectHolder.destroy();
    }

    /**
     * The current filter object is kept; only a redraw of the GL view is requested.
     */
    public void requestRender() {
        this.view.requestRender();
    }
}
