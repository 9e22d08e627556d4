/*
 * Pairs "color pencil" with a MildColoredPencilFilter, which is built without the context or a
 * texture, and offers a single brightness slider through the inherited helper.
 */
package Qualaria;

import Texturefilters.MildColoredPencilFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class ColPencilEffect extends MyEffect {
    public ColPencilEffect(final Context context) {
        name = "color pencil";
        filter = getNewFilter(context);
        drawableid = R.drawable.colpencil;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        filter = new MildColoredPencilFilter();

        return filter;
    }

    @Override
    public void addSettingViews(Context context, LinearLayout layout) {
        // Brightness is the only setting this effect exposes.
        addBrightnessHandle(context, layout, filter);
    }
}
