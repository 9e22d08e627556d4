/*
 * Pairs the "canvas1" menu entry with a ColoredSketchFilter over the paint2 texture, and offers
 * saturation, contrast and brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.ColoredSketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class CanvasEffect1 extends MyEffect {
    public CanvasEffect1(final Context context) {
        name = "canvas1";

        filter = getNewFilter(context);
        drawableid = R.drawable.canvas1;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // The paint2 texture and the value 1 are shared with CanvasEffect2, which feeds them to
        // ColoredCrosshatchFilter instead.
        filter = new ColoredSketchFilter(context, R.drawable.paint2, 1);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addSaturationHandle(context, layout, filter);
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
