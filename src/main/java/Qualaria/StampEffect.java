/*
 * Stamp effect built on a StampFilter from the given context, with a single contrast handle on a 0
 * to 10 bar.
 */
package Qualaria;

import Texturefilters.StampFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class StampEffect extends MyEffect {

	public StampEffect(Context context){
		 name="stamp";
		 filter=getNewFilter(context);
		 drawableid=	R.drawable.stamp;
	}
	@Override
	public  BasicFilter getNewFilter(Context context) {
		 filter=new StampFilter(context);
		 return filter;
	}

	@Override
	public void addSettingViews(Context context, LinearLayout ll) {
		// Only contrast is exposed; the other filter parameters keep whatever values StampFilter
		// starts with.
		addContrastHandle(context,ll,filter);
	}

}
