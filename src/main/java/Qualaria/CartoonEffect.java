/*
 * Pairs "cartoon" with a MyCartoonFilter built with its flag set to false, and offers saturation,
 * levels and brightness sliders through inherited helpers.
 */
package Qualaria;

import Texturefilters.MyCartoonFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class CartoonEffect extends MyEffect {
    /**
     * The constructor takes no context, so getNewFilter receives null and passes null on to
     * MyCartoonFilter.
     */
    public CartoonEffect() {
        name = "cartoon";
        filter = getNewFilter(null);
        drawableid = R.drawable.cartoon;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // A context passed on any later call is forwarded unchanged.
        filter = new MyCartoonFilter(context, false);
        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        addSaturationHandle(context, layout, filter);
        addLevelsHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
