/*
 * Pairs "sketch3" with a CrosshatchFilter over the graphite texture with a count of 3, and offers
 * contrast and brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.CrosshatchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class CrosshatchEffect extends MyEffect {
    public CrosshatchEffect(final Context context) {
        name = "sketch3";
        filter = getNewFilter(context);
        drawableid = R.drawable.skitso;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // No parameters are preset, so the filter starts with whatever values its constructor
        // sets.
        filter = new CrosshatchFilter(context, R.drawable.graphite, 3);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
