/*
 * Oil-paint effect whose OilFilter starts with saturation 8 and shows contrast, saturation and
 * brightness handles in that order.
 */
package Qualaria;

import Texturefilters.OilFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class OilEffect extends MyEffect {

	public OilEffect(Context context){
		 name="oil";
		 filter=getNewFilter(context);
		drawableid=R.drawable.oil;
	}
	
	@Override
	public  BasicFilter getNewFilter(Context context) {
		 filter=new OilFilter();
		 // The preset 8 lies within the 0 to 20 saturation bar, so that handle opens at 8.
		 filter.setParameter(SATURATION, 8);
		return filter;
		
	}

	@Override
	public void addSettingViews(Context context, LinearLayout ll) {
		addContrastHandle(context,ll,filter);
		addSaturationHandle(context,ll, filter);
		addBrightnessHandle(context,ll, filter);
	}

}
