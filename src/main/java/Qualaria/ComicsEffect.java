/*
 * Pairs "comics" with a ComicsFilter built from the context alone, and offers contrast and
 * brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.ComicsFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class ComicsEffect extends MyEffect {
    public ComicsEffect(final Context context) {
        name = "comics";
        filter = getNewFilter(context);
        drawableid = R.drawable.comics;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // As in the other effects, the field and the return value are the same object.
        filter = new ComicsFilter(context);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
