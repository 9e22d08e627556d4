/*
 * Pairs "sketch" with a FourCartoonFilter over the sketch1 texture with a count of 4 and levels
 * preset to 6. It offers the same four sliders as FourCartoonEffect.
 */
package Qualaria;

import Texturefilters.FourCartoonFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class FourCartoonEffect2 extends MyEffect {
    public FourCartoonEffect2(final Context context) {
        name = "sketch";

        filter = getNewFilter(context);
        drawableid = R.drawable.soft;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        filter = new FourCartoonFilter(context, R.drawable.sketch1, 4);
        // Levels is the only preset, and the levels slider added below then changes it on this
        // same filter.
        filter.setParameter(LEVELS, 6);
        return filter;
    }

    @Override
    public void addSettingViews(final Context context, LinearLayout layout) {
        addContrastHandle(context, layout, filter);
        addLevelsHandle(context, layout, filter);
        addSaturationHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
