/*
 * Effect named "subtle" that wraps a TestCartoonFilter built from the context; it does not
 * override addSettingViews, so it shows no setting controls.
 */
package Qualaria;

import Texturefilters.TestCartoonFilter;

import android.content.Context;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class SubtleSketchEffect extends MyEffect {

	public SubtleSketchEffect(Context context){
		 name="subtle";
		 filter=getNewFilter(context);
		 drawableid=	R.drawable.mild;
	}
	@Override
	public  BasicFilter getNewFilter(Context context) {
		 filter=new TestCartoonFilter(context);
		 return filter;
	}

}
