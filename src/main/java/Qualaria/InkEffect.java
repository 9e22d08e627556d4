/*
 * Pairs "ink" with an InkFilter over the ink texture with a count of 1, and offers contrast and
 * brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.InkFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class InkEffect extends MyEffect {
    public InkEffect(Context context) {
        name = "ink";
        filter = getNewFilter(context);
        drawableid = R.drawable.ink_icon;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // Each call builds a new filter and overwrites the field, so the constructor's call
        // decides which instance the sliders adjust.
        filter = new InkFilter(context, R.drawable.ink, 1);
        return filter;
    }

    @Override
    public void addSettingViews(final Context context, LinearLayout layout) {
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
