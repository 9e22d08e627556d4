/*
 * Pairs "cartoon+" with a MyCartoonFilter built with its flag set to true, and exposes saturation,
 * levels and brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.MyCartoonFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class CartoonEdgeEffect extends MyEffect {
    public CartoonEdgeEffect(final Context context) {
        name = "cartoon+";
        filter = getNewFilter(context);
        drawableid = R.drawable.cartoonplus;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // CartoonEffect builds the same filter class with false and no context, so the flag is the
        // only difference between the two filters.
        filter = new MyCartoonFilter(context, true);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addSaturationHandle(context, layout, filter);
        addLevelsHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
