/*
 * Pop effect whose PopFilter is built in the no-argument constructor, so it receives a null
 * context; it offers saturation, contrast and brightness handles.
 */
package Qualaria;

import Texturefilters.PopFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class PopEffect extends MyEffect {

	public PopEffect( ){
		name="pop";
		// No context exists here, so getNewFilter passes null on to PopFilter.
		filter=getNewFilter(null);
		drawableid=	R.drawable.pop;
	}
		@Override
		public  BasicFilter getNewFilter(Context context) {
			 filter=new PopFilter(context);
			 return filter;
		}

		@Override
		public void addSettingViews(Context context, LinearLayout ll) {
			addSaturationHandle(context,ll, filter);
			addContrastHandle(context,ll,filter);
			addBrightnessHandle(context,ll, filter);
		}
		
}
