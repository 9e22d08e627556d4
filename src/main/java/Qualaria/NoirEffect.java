/*
 * Noir effect that builds a NoirFilter from the given context and offers contrast and brightness
 * handles, each on a 0 to 10 bar.
 */
package Qualaria;

import Texturefilters.NoirFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class NoirEffect extends MyEffect {

	public NoirEffect(Context context){
		 name="noir";
		 filter=getNewFilter(context);
		 drawableid=R.drawable.noir;
	}
	@Override
	public BasicFilter getNewFilter(Context context) {
		 filter=new NoirFilter(context);
		 return filter;
	}

	@Override
	public void addSettingViews(Context context, LinearLayout ll) {
		// The handles bind to whatever filter the field holds now; getNewFilter also overwrites
		// that field.
		addContrastHandle(context,ll,filter);
		addBrightnessHandle(context,ll, filter);
	}

}
