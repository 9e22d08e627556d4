/*
 * Pairs "sketch4" with a GenericSketchFilter over the pencil texture in NOBLACK mode, preset to
 * saturation 0, contrast 7 and brightness 8. Contrast, saturation and brightness can then be
 * adjusted.
 */
package Qualaria;

import Texturefilters.GenericSketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class ColoredCrosshatchEffect extends MyEffect {
    public ColoredCrosshatchEffect(final Context context) {
        name = "sketch4";
        filter = getNewFilter(context);
        drawableid = R.drawable.colsketch2;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        filter = new GenericSketchFilter(context, R.drawable.pencil, 1, NOBLACK, false);
        // These three presets apply to each filter built here, and later slider changes act on
        // that same instance.
        filter.setParameter(SATURATION, 0);
        filter.setParameter(CONTRAST, 7);
        filter.setParameter(BRIGHTNESS, 8);
        return filter;
    }

    @Override
    public void addSettingViews(final Context context, LinearLayout layout) {
        // CoalEffect also starts saturation at 0, but unlike it, this effect includes a saturation
        // slider.
        addContrastHandle(context, layout, filter);
        addSaturationHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);

    }
}
