/*
 * Pairs "edges" with a SobelEdgeDetectionFilter from the image-processing library. That filter
 * takes no context, so the constructor passes null, and addSettingViews is not overridden.
 */
package Qualaria;

import android.content.Context;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;

public class EdgeEffect extends MyEffect {
    public EdgeEffect() {
        name = "edges";
        filter = getNewFilter(null);
        drawableid = R.drawable.edges;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        filter = new SobelEdgeDetectionFilter();
        return filter;
    }
}
