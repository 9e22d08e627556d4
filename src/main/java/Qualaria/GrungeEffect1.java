/*
 * Pairs "grunge1" with a ColoredSketchFilter over the grunge texture with a count of 1, and offers
 * saturation, contrast and brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.ColoredSketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class GrungeEffect1 extends MyEffect {
    public GrungeEffect1(final Context context) {
        name = "grunge1";
        filter = getNewFilter(context);
        drawableid = R.drawable.grunge1;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // GrungeEffect2 reads the same grunge texture through AdjustableLineSketchFilter, and
        // CanvasEffect1 uses this filter class with paint2.
        filter = new ColoredSketchFilter(context, R.drawable.grunge, 1);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addSaturationHandle(context, layout, filter);
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
