/*
 * Pairs "bold" with a FourCartoonFilter over the chalk texture with a count of 8, and offers
 * contrast, levels, saturation and brightness sliders. That is four sliders, the most of any
 * effect here, tied with FourCartoonEffect2.
 */
package Qualaria;

import Texturefilters.FourCartoonFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class FourCartoonEffect extends MyEffect {
    public FourCartoonEffect(final Context context) {
        name = "bold";

        filter = getNewFilter(context);
        drawableid = R.drawable.bold_icon;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // FourCartoonEffect2 uses the same class with sketch1, a count of 4 and levels preset to
        // 6. This effect keeps the filter's own levels value.
        filter = new FourCartoonFilter(context, R.drawable.chalk, 8);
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
