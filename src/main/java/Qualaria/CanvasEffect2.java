/*
 * Pairs the "canvas2" menu entry with a ColoredCrosshatchFilter over the paint2 texture, and
 * offers saturation, contrast and brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.ColoredCrosshatchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class CanvasEffect2 extends MyEffect {
    public CanvasEffect2(final Context context) {
        name = "canvas2";
        filter = getNewFilter(context);
        drawableid = R.drawable.canvas2;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // The texture and the value 1 match CanvasEffect1, which uses ColoredSketchFilter, so the
        // two canvas entries render through different filter classes.
        filter = new ColoredCrosshatchFilter(context, R.drawable.paint2, 1);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addSaturationHandle(context, layout, filter);
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
