/*
 * Toon effect built on a GlamourCartoonFilter, which needs no context; it offers saturation,
 * levels and brightness handles, with saturation on a 0 to 20 bar.
 */
package Qualaria;

import Texturefilters.GlamourCartoonFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class ToonEffect extends MyEffect {

	public ToonEffect(Context context){
		 name="toon";
		 filter=getNewFilter(context);
		 drawableid=R.drawable.toon;
	}
	@Override
	public  BasicFilter getNewFilter(Context context) {
		 filter=new GlamourCartoonFilter();
		 return filter;
	}

	@Override
	public void addSettingViews(Context context, LinearLayout ll) {
		// Rows appear in call order, so saturation sits on top and brightness at the bottom.
		addSaturationHandle(context,ll, filter);
		addLevelsHandle(context,ll,filter);
		addBrightnessHandle(context,ll, filter);
	}

}
