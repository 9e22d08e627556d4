/*
 * Effect named "lively" that builds a SepiaSketchFilter over the paper drawable and offers
 * contrast and brightness handles, each on a 0 to 10 bar.
 */
package Qualaria;

import Texturefilters.SepiaSketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class OldPaperEffect extends MyEffect {
	
	public OldPaperEffect(Context context){
		 name="lively";
		 filter=getNewFilter(context);
		 drawableid=	R.drawable.paper_icon;
	}
	@Override
	public  BasicFilter getNewFilter(Context context) {
		 // The 4 is passed unchanged to SepiaSketchFilter together with the paper drawable.
		 filter=new SepiaSketchFilter(context,R.drawable.paper,4);
		 return filter;
	}

	@Override
	public void addSettingViews(Context context, LinearLayout ll) {
		addContrastHandle(context,ll,filter);
		addBrightnessHandle(context,ll, filter);
	}

}
