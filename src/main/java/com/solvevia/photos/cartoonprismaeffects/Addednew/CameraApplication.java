/*
 * Sets up application-wide state when the process starts: it prepares the picture folder, then
 * enables one orientation sensor listener that stays on for the life of the process. Each sensor
 * reading is stored as the last known orientation and then passed, in registration order, to every
 * listener in the list. Screens add their listener while they are visible and remove it afterward.
 */
package com.solvevia.photos.cartoonprismaeffects.Addednew;

import android.app.Application;
import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;

public class CameraApplication extends Application {
    public static final int JPEG_HIGH_QUALITY = 90;
    private static final String TAG = "CameraApplication";

    /**
     * This is -1 until the first reading arrives. The sensor also reports -1 when the device lies
     * flat, and that value is stored and forwarded like any other.
     */
    public int mLastKnownOrientation = -1;
    private long mLocationLastUpdateTime = 0;
    private MyOrientationEventListener mOrientationEventListener;
    public ArrayList<OrientationChangeListener> mOrientationChangeListeners = new ArrayList<>();

    public interface OrientationChangeListener {
        void onOrientationChanged(int orientation);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileUtils.createFolders();
        this.mOrientationEventListener = new MyOrientationEventListener(getApplicationContext());
        this.mOrientationEventListener.enable();
    }

    public class MyOrientationEventListener extends OrientationEventListener {
        public MyOrientationEventListener(Context outContext) {
            super(outContext);
        }

        public void onOrientationChanged(int outOrientation) {
            CameraApplication.this.mLastKnownOrientation = outOrientation;
            for (OrientationChangeListener orientationChangeListener : CameraApplication.this.mOrientationChangeListeners) {
                orientationChangeListener.onOrientationChanged(outOrientation);
            }
        }
    }

    /**
     * The list allows duplicates, so a listener registered twice receives each reading twice, and
     * one deregister call removes only one copy.
     */
    public void registerOrientationChangeListener(OrientationChangeListener listener) {
        this.mOrientationChangeListeners.add(listener);
    }

    public void deregisterOrientationChangeListener(OrientationChangeListener listener) {
        this.mOrientationChangeListeners.remove(listener);
    }

    public int getLastKnownOrientation() {
        return this.mLastKnownOrientation;
    }
}
