/*
 * Pairs "more" with a NoFilter from the image-processing library, and does not override
 * addSettingViews.
 */
package Qualaria;

import android.content.Context;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.NoFilter;

public class MoreEffect extends MyEffect {
    public MoreEffect(Context context) {
        name = "more";

        filter = getNewFilter(context);
        drawableid = R.drawable.more;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // As in the other effects, the new filter is stored in the field as well as returned.
        filter = new NoFilter();
        return filter;
    }
}
