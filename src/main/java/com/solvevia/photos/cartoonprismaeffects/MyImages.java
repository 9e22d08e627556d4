/*
 * Shows the device's JPEG and PNG images in a grid and, on a tap, prepares the chosen image for
 * the crop screen. onStart creates a main-thread handler and a media-store observer, then starts a
 * background loader. The loader queries images newest first, keeps those whose file exists with a
 * listed extension, and posts the list to the handler. The handler refills the shared static
 * images list and creates or refreshes the adapter. A tap runs bgProcess, which decodes and
 * resizes the file, records its path and shows a fullscreen ad; a later package broadcast makes
 * the receiver open CropActivity with that path.
 */
package com.solvevia.photos.cartoonprismaeffects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.solvevia.photos.cartoonprismaeffects.Addednew.utils.OLDConstantVar;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew.Ads_Management_Java;
import com.solvevia.photos.cartoonprismaeffects.crop.CropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MyImages extends AppCompatActivity {

    public static final String ISGallary = "isGallry";
    public static final String ISBGGallary = "isGallry";
    public static final String IsGreetings = "isGreetings";
    /**
     * Static and shared with the adapter: the handler refills this list in place rather than
     * replacing it, so the adapter's reference stays valid until onDestroy nulls it.
     */
    public static ArrayList<ImageInfo> images;
    public static Bitmap bitmap;
    private static final int FORE_Editor = 1;
    private static final String TAG = "MyImages";
    /**
     * The loader reads these columns by position, so index 0 must stay the id, 1 the name and 2
     * the file path.
     */
    private final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };
    public int countSelected;
    File dirFolder;
    /**
     * Bounds passed to resizeBitmap when the tapped image is decoded.
     */
    int screenWidth = 700;
    int screenHeight = 700;
    String imagePath;
    boolean isCutPhoto, isAddbgSticker;
    private ImageAdapter adapter;
    private Handler handler;
    private Thread thread;
    private Uri selectedImage;
    private ContentObserver observer;
    /**
     * Acts only while Constant.IdentifyActivity is "myimgeclick", which bgProcess sets after
     * decoding. The value is reset to empty right after CropActivity starts, so a repeated
     * broadcast does not open the crop screen twice for one tap.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (Constant.IdentifyActivity.equals("myimgeclick")) {
                    Intent intent2 = new Intent(MyImages.this, CropActivity.class);
                    intent2.putExtra("Path", imagePath);
                    startActivity(intent2);
                    Constant.IdentifyActivity = "";

                }
            }
        }

    };
    /**
     * Written from the loader thread while it scans rows.
     */
    String fullPath;

    ImageView btnBack;
    TextView toolbarTitle;
    TextView errorDisplay;
    GridView gridView;
    RelativeLayout mainrl;
    LinearLayout layoutImageSelect;
    ImageView Camera_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //  hide bar
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_my_images);
        // Must follow setContentView, because the binder looks the views up in the inflated layout
        // and bindId then uses those fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the receiver stays active while the
        // activity is stopped, for example behind the ad.
        registerReceiver(broadcastReceiver, new
                IntentFilter(getPackageName() +
                ".myimgeclick_event"));

        bindId();
    }

    private void bindId() {
        mainrl.setBackgroundColor(Color.BLACK);
        toolbarTitle.setText("Select Image");
        dirFolder = Environment.getExternalStorageDirectory();
        errorDisplay.setVisibility(View.INVISIBLE);
        // position indexes the static images list, the same list the adapter displays, so the
        // tapped cell's path is the one decoded.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        new bgProcess(images.get(position).path).execute();
                    }
                });

            }
        });
    }

    /**
     * Reached through the binder's debounced listener on btnBack.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    protected void onStart() {
        super.onStart();
        // Created in each onStart on the main thread. 2001 hides the grid during the first load,
        // 2002 carries the loaded list with its selected count in arg1, and 2005 shows the error
        // text when the query returns no cursor.
        this.handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2001:
                        gridView.setVisibility(View.INVISIBLE);
                        break;
                    case 2002:
                        // The loader's rows refill the existing list here, on the main thread with
                        // the grid's refresh, so the adapter's reference stays current.
                        if (images == null) {
                            images = new ArrayList<ImageInfo>();
                        }
                        images.clear();
                        images.addAll((ArrayList<ImageInfo>) msg.obj);
                        // On the first result the adapter is created and sized for the current
                        // orientation. Later results only tell the existing adapter to redraw the
                        // refilled list.
                        if (adapter == null) {

                            adapter = new ImageAdapter(MyImages.this, images);
                            gridView.setAdapter(adapter);
                            gridView.setVisibility(View.VISIBLE);
                            orientationBasedUI(getResources().getConfiguration().orientation);
                        } else {
                            adapter.notifyDataSetChanged();
                            countSelected = msg.arg1;

                        }
                        break;
                    case 2005:
                        errorDisplay.setVisibility(View.VISIBLE);
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };

        // Given the handler, so onChange runs on the main thread. Each media change restarts the
        // loader, and startThread stops the previous run first.
        this.observer = new ContentObserver(this.handler) {
            public void onChange(boolean selfChange) {
                loadImages();
            }
        };
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this.observer);
        // Started once the handler exists, so that the loader's messages reach it.
        loadImages();
    }

    protected void onStop() {
        super.onStop();
        // The loader is joined before the handler is dropped, so it cannot post into a handler
        // that is being cleared.
        stopThread();
        getContentResolver().unregisterContentObserver(this.observer);

        this.observer = null;
        if (this.handler != null) {
            // Drops results still queued, so none reach the grid after the activity stops.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationBasedUI(newConfig.orientation);
    }

    private void orientationBasedUI(int orientation) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        if (adapter != null) {
            // Portrait gives 3 columns; anything else gives 5. For example, 1080 px in portrait
            // gives 360 px cells.
            int width = metrics.widthPixels / (orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5);
            adapter.setLayoutParams(width);
        }
        // The column count is set even before an adapter exists, so the grid matches the
        // orientation when the first result arrives.
        gridView.setNumColumns(orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5);
    }

    /**
     * The toolbar's home item behaves like back; other items are left unhandled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;

    }

    private void loadImages() {
        startThread(new ImageLoaderRunnable());
    }

    /**
     * Keeps at most one loader running: the old thread is interrupted and joined before the new
     * one starts.
     */
    private void startThread(Runnable runnable) {
        stopThread();
        // A result still queued from the last load would change the list while the new load reads
        // it.
        if (this.handler != null) {
            this.handler.removeMessages(2002);
        }
        this.thread = new Thread(runnable);
        this.thread.start();
    }

    /**
     * join blocks the main thread until the loader returns, and the loader checks for interruption
     * once per cursor row. If join itself is interrupted, the trace is printed and the old thread
     * may still be running.
     */
    private void stopThread() {
        if (this.thread != null && this.thread.isAlive()) {
            this.thread.interrupt();
            try {
                this.thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendMessage(int what) {
        sendMessage(what, 0);
    }

    private void sendMessage(int what, int arg) {
        sendMessage(what, arg, null);
    }

    /**
     * After onStop the handler is null, so messages from a late loader are dropped silently.
     */
    private void sendMessage(int what, int arg, Object obj) {
        if (this.handler != null) {
            Message message = this.handler.obtainMessage();
            message.what = what;
            message.arg1 = arg;
            message.obj = obj;
            message.sendToTarget();
        }
    }

    protected void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();

    }

    /**
     * Clears the shared list, the adapter's resources and the click listener, so nothing outlives
     * the activity through them.
     */
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        images = null;
        if (this.adapter != null) {
            this.adapter.releaseResources();
        }
        this.gridView.setOnItemClickListener(null);

    }

    public void onBackPressed() {
        super.onBackPressed();
        this.finish();

    }

    private class ImageLoaderRunnable implements Runnable {
        public void run() {
            // Background priority keeps the scan from competing with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            if (adapter == null) {
                sendMessage(2001);
            }

            // Holds the ids of currently selected items whose files still exist, so their
            // selection survives a reload.
            Set<Long> checkedItems = new HashSet<Long>();

            if (images != null) {
                for (int i = 0, l = images.size(); i < l; i++) {
                    ImageInfo item = images.get(i);
                    boolean exists = new File(item.path).exists();
                    if (exists) {
                        if (item.isSelected) {
                            checkedItems.add(item.id);
                        }
                    }

                }
            }

            int checkedCount = 0;
            // Sorted by DATE_ADDED ascending; the loop below walks from the last row back, so the
            // list comes out newest first.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED);

            if (cursor == null) {
                sendMessage(2005);
                return;
            }

            // Sized to the row count as an upper bound, because rows are filtered below.
            ArrayList<ImageInfo> temp = new ArrayList<ImageInfo>(cursor.getCount());

            if (cursor.moveToLast()) {
                do {
                    // Thread.interrupted clears the flag. Returning here posts nothing, so the
                    // grid keeps the previous list.
                    if (Thread.interrupted()) {
                        cursor.close();
                        return;
                    }

                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[2]));

                    // The count is taken before the file checks, so a selected row whose file is
                    // then skipped still counts.
                    boolean isSelected = checkedItems.contains(id);
                    if (isSelected) {
                        checkedCount++;
                    }

                    File file = new File(path);
                    if (path.equals("")) {
                        Log.e(TAG, path);
                    } else if (file.exists()) {
                        fullPath = file.getAbsolutePath();
                        // The extension is the text after the last dot: "/a/b.JPG" gives "JPG".
                        // With no dot, lastIndexOf returns -1 and the whole path is compared, so
                        // the file is skipped.
                        int lastIndexfullPath = fullPath.lastIndexOf(".");
                        String fullPathDecode = fullPath.substring(lastIndexfullPath + 1);
                        // Empty only when the path ends in a dot.
                        if (fullPathDecode == null || fullPathDecode.equals("")) {
                            Log.e(TAG, "no image found on sdcard");
                        } else if (fullPathDecode.equals("JPG") || fullPathDecode.equals("jpg") || fullPathDecode.equals("PNG") || fullPathDecode.equals("png") || fullPathDecode.equals("jpeg") || fullPathDecode.equals("JPEG")) {
                            temp.add(new ImageInfo(id, name, path, isSelected));
                        }
                    } else {

                        Log.e(TAG, "file not exist");
                    }

                }
                while (cursor.moveToPrevious());
            }
            cursor.close();

            // The list is only read by the handler, which copies it into images, so the loader
            // never writes the shared list itself.
            sendMessage(2002, checkedCount, temp);
        }
    }

    /**
     * Decodes the tapped file off the main thread into OLDConstantVar.bitmap. onPostExecute then
     * runs on the main thread, stores the path for the receiver, sets the flag it checks and shows
     * the fullscreen ad.
     */
    public class bgProcess extends AsyncTask<String, Integer, String> {

        String path;

        public bgProcess(String path) {
            this.path = path;
        }

        protected String doInBackground(String... params) {
            OLDConstantVar.bitmap = OLDConstantVar.resizeBitmap(BitmapFactory.decodeFile(this.path), screenWidth, screenHeight);
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Must be set before the flag, because the receiver reads imagePath when it sees
            // "myimgeclick".
            imagePath = path;
            Constant.IdentifyActivity = "myimgeclick";
            Ads_Management_Java.showFullscreen(MyImages.this);
        }

    }

}
