/*
 * Pairs "sketch2" with a GenericSketchFilter over sketch1 in NORMAL mode with no presets, and
 * offers saturation, contrast and brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.GenericSketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class ColoredSketchEffect extends MyEffect {
    public ColoredSketchEffect(final Context context) {
        name = "sketch2";
        filter = getNewFilter(context);
        drawableid = R.drawable.colsketch;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // LivelyEffect uses the same mode, flag and sliders. The two differ in texture (sketch1
        // versus chalk) and in the count argument (1 versus 3).
        filter = new GenericSketchFilter(context, R.drawable.sketch1, 1, NORMAL, false);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addSaturationHandle(context, layout, filter);
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }

}
