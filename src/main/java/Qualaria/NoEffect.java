/*
 * Pass-through effect named "none" whose filter is a NoFilter built without a context, and which
 * adds no setting controls.
 */
package Qualaria;

import android.content.Context;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.NoFilter;

public class NoEffect extends MyEffect {
	public NoEffect( ){
		name="none";
		filter=getNewFilter(null);
		drawableid=R.drawable.nofilter;
	}

	@Override
	public BasicFilter getNewFilter(Context context) {
		 filter=new NoFilter();
		 return filter;
	}

}
