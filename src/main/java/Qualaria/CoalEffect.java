/*
 * Pairs "coal" with a GenericSketchFilter over the coal texture in NOBLACK mode, preset to
 * contrast 7 and saturation 0, and exposes only contrast and brightness sliders.
 */
package Qualaria;

import Texturefilters.GenericSketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class CoalEffect extends MyEffect {
    public CoalEffect(final Context context) {
        name = "coal";
        filter = getNewFilter(context);
        drawableid = R.drawable.coal_icon;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        filter = new GenericSketchFilter(context, R.drawable.coal, 1, NOBLACK, false);
        filter.setParameter(CONTRAST, 7);
        // Saturation starts at 0, and no saturation slider is added below, so this panel offers no
        // way to change it.
        filter.setParameter(SATURATION, 0);
        return filter;
    }

    @Override
    public void addSettingViews(final Context context, LinearLayout layout) {
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
