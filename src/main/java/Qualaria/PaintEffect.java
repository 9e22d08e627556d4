/*
 * Paint effect built on a PaintFilter with the paint1 drawable, offering saturation, contrast and
 * brightness handles, stacked top to bottom in the order they are added.
 */
package Qualaria;

import Texturefilters.PaintFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class PaintEffect extends MyEffect {

	public PaintEffect(Context context){
		 name="paint";
		 filter=getNewFilter(context);
		 drawableid=R.drawable.paint_brush;
	}

	@Override
	public BasicFilter getNewFilter(Context context) {
		filter=new PaintFilter(context,R.drawable.paint1,1);
		return filter;
	}

	@Override
	public void addSettingViews(Context context, LinearLayout ll) {
		// Saturation is added first here, so its 0 to 20 bar is the top row.
		addSaturationHandle(context,ll, filter);
		addContrastHandle(context,ll,filter);
		addBrightnessHandle(context,ll, filter);
	}
}
