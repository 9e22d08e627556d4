/*
 * Pairs "lively", the first entry in AllEffectHolder's menu, with a GenericSketchFilter over the
 * chalk texture with a count of 3 in NORMAL mode. It offers saturation, contrast and brightness
 * sliders.
 */
package Qualaria;

import Texturefilters.GenericSketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class LivelyEffect extends MyEffect {
    public LivelyEffect(Context context) {
        name = "lively";
        filter = getNewFilter(context);
        drawableid = R.drawable.lively_icon;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // FourCartoonEffect also uses the chalk texture, but through FourCartoonFilter with a
        // count of 8.
        filter = new GenericSketchFilter(context, R.drawable.chalk, 3, NORMAL, false);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addSaturationHandle(context, layout, filter);
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
