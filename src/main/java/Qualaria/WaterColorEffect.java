/*
 * Watercolour effect built on a WaterColorFilter from the context, with a contrast handle on a 0
 * to 10 bar and a saturation handle on a 0 to 20 bar.
 */
package Qualaria;

import Texturefilters.WaterColorFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class WaterColorEffect extends MyEffect {

	public WaterColorEffect(Context context){
		 name="watercolor";
		 filter=getNewFilter(context);
		 drawableid=R.drawable.aqua;
	}
	@Override
	public  BasicFilter getNewFilter(Context context) {
		 filter=new WaterColorFilter(context);
		 return filter;
	}

	@Override
	public void addSettingViews(Context context, LinearLayout ll) {
		addContrastHandle(context,ll,filter);
		addSaturationHandle(context,ll, filter);
	}
}
