/*
 * Pairs "grunge2" with an AdjustableLineSketchFilter over the grunge texture, with no count
 * argument and no presets, and offers contrast and brightness sliders.
 */
package Qualaria;

import Texturefilters.AdjustableLineSketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class GrungeEffect2 extends MyEffect {
    public GrungeEffect2(final Context context) {
        name = "grunge2";

        filter = getNewFilter(context);
        drawableid = R.drawable.grunge2;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        filter = new AdjustableLineSketchFilter(context, R.drawable.grunge);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        // There is no saturation slider here, unlike GrungeEffect1, which uses the same texture.
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
