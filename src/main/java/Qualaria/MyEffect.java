/*
 * Base type for a photo effect: it pairs a display name, a thumbnail drawable and an
 * image-processing filter, and builds seekbar rows that tune that filter. Subclasses set name,
 * filter and drawableid in their constructors, override getNewFilter to build the filter, and
 * override addSettingViews to choose which handles appear. Each handle goes through
 * getSeekbarView, which ties one SeekBar to one named filter parameter. Dragging a bar writes the
 * new value to the filter and asks the image screen to redraw.
 */
package Qualaria;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.solvevia.photos.cartoonprismaeffects.Addednew.ImageviewActivity;
import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public abstract class MyEffect {
	protected String name;
	protected BasicFilter filter;
	protected int drawableid;
	public static String BRIGHTNESS="BRIGHTNESS";
	public static String CONTRAST="CONTRAST";
	public static String SATURATION="SATURATION";
	public static String GAMMA="GAMMA";
	public static String LEVELS="LEVELS";
	public static int SPARSE=1,NOBLACK=2,NORMAL=3;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public BasicFilter getFilter() {
		return filter;
	}
	public void setFilter(BasicFilter filter) {
		this.filter = filter;
	}
	/**
	 * The default returns no filter; subclasses override it to build their own filter and also
	 * store it in the filter field.
	 */
	public BasicFilter  getNewFilter(Context context) {
		return null;
	}
	public int getDrawableid() {
		return drawableid;
	}
	public void setDrawableid(int drawableid) {
		this.drawableid = drawableid;
	}
	/**
	 * The default adds no controls, so an effect that doesn't override it shows an empty settings
	 * area.
	 */
	public void addSettingViews(final Context context,LinearLayout ll){
		
	}
	
	public void addContrastHandle(final Context context,LinearLayout ll,final BasicFilter filter){
		ll.addView(getSeekbarView(context, filter, 10, R.drawable.contrast, CONTRAST));
	}
	
	public void addBrightnessHandle(final Context context,LinearLayout ll,final BasicFilter filter){
		ll.addView(getSeekbarView(context, filter, 10, R.drawable.brightness, BRIGHTNESS));
	}
	public void addGammaHandle(final Context context,LinearLayout ll,final BasicFilter filter){
		ll.addView(getSeekbarView(context, filter, 10, R.drawable.brightness, GAMMA));
	}
	
	public void addLevelsHandle(final Context context,LinearLayout ll,final BasicFilter filter){
		ll.addView(getSeekbarView(context, filter, 10, R.drawable.levels, LEVELS));
	}
	/**
	 * Saturation gets a range of 0 to 20, twice the 0 to 10 range of the other handles.
	 */
	public void addSaturationHandle(final Context context,LinearLayout ll,final BasicFilter filter){
		ll.addView(getSeekbarView(context, filter, 20, R.drawable.newic_blur, SATURATION));
	}
	public View getSeekbarView(final Context context,final BasicFilter filter,int maxvalue,int image,final String Parameter){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout  view  = (LinearLayout) inflater.inflate(R.layout.settingsbar, null, false);
		final SeekBar seekbar=(SeekBar) view.findViewById(R.id.seekbar);
		ImageView icon=(ImageView) view.findViewById(R.id.icon);
		icon.setImageResource(image);
		// Progress starts from the filter's current value, truncated to int; because the max is
		// set afterwards, a value above maxvalue ends up shown at the top of the bar.
		seekbar.setProgress((int)filter.getParameter(Parameter));
		seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		seekbar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		seekbar.setMax(maxvalue);
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
				 boolean fromUser) {
					// fromUser is not checked, so a progress change made from code is written to
					// the filter as well; the redraw happens only when the context is the image
					// screen.
					filter.setParameter(Parameter,progress);
			 		if(context instanceof ImageviewActivity){		
						((ImageviewActivity) context).requestRender();
					}
				}
			});
		return view;
	}
}
