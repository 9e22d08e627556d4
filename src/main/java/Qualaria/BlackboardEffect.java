/*
 * Pairs the "blackboard" menu entry with a BlackboardFilter textured by the board drawable, and
 * exposes contrast and brightness sliders built by inherited helpers.
 */
package Qualaria;

import Texturefilters.BlackboardFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class BlackboardEffect extends MyEffect {
    public BlackboardEffect(final Context context) {
        name = "blackboard";
        filter = getNewFilter(context);
        drawableid = R.drawable.chalk_icon;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        filter = new BlackboardFilter(context, R.drawable.board, 2);
        // Brightness is preset to 7 each time a filter is built here, before any slider changes it
        // on the same instance.
        filter.setParameter(BRIGHTNESS, 7);
        return filter;
    }

    @Override
    public void addSettingViews(final Context context, LinearLayout layout) {
        addContrastHandle(context, layout, filter);
        addBrightnessHandle(context, layout, filter);
    }
}
