/*
 * Thermal effect that maps colours through a LookupFilter, using the lookup_thermal drawable as
 * its table; it shows no setting controls because addSettingViews is not overridden.
 */
package Qualaria;

import android.content.Context;

import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;

public class ThermalEffect extends MyEffect {

	public ThermalEffect( Context context){
		name="thermal";
		filter=getNewFilter(context);
		 drawableid=R.drawable.thermal;
	}
	@Override
	public  BasicFilter getNewFilter(Context context) {
		 filter=new LookupFilter(context,R.drawable.lookup_thermal);
		 return filter;
	}

}
