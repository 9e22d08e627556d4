/*
 * Effect named "crazy" that builds a PosterFilter with saturation 6 and brightness 5 preset, and
 * shows four handles in this order: levels, contrast, saturation and brightness.
 */
package Qualaria;

import Texturefilters.PosterFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class PosterEffect extends MyEffect {
	
	public PosterEffect(Context context){
		 name="crazy";
		 filter=getNewFilter(context);
		 drawableid=	R.drawable.crazy;
	}
	@Override
	public  BasicFilter getNewFilter(Context context) {
		filter=new PosterFilter(context);
		// Both presets fall inside their bars, 6 of 20 for saturation and 5 of 10 for brightness,
		// so the handles open at those points.
		filter.setParameter(SATURATION,6);
		filter.setParameter(BRIGHTNESS,5);
		 return filter;
	}
		@Override
		public void addSettingViews(Context context, LinearLayout ll) {
			addLevelsHandle(context,ll,filter);
			addContrastHandle(context,ll,filter);
			addSaturationHandle(context,ll, filter);
			addBrightnessHandle(context,ll, filter);
		}

}
