/*
 * Effect named "b&w plus" built on a MySketchFilter with contrast preset to 6, created without a
 * context. Its settings show contrast and brightness handles followed by a colour bar. Picking a
 * colour splits it into red, green and blue, passes them to the filter's tint, then asks the image
 * screen to redraw.
 */
package Qualaria;

import Texturefilters.MySketchFilter;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.Addednew.ImageviewActivity;
import com.solvevia.photos.cartoonprismaeffects.Addednew.utils.ColorSeekBar;
import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class TintEffect extends MyEffect {

	public TintEffect( ){
		name="b&w plus";
		filter=getNewFilter(null);
		 drawableid=R.drawable.bw;
		
	}
	@Override
	public  BasicFilter getNewFilter(Context context) {
		 filter=new MySketchFilter();
		 filter.setParameter(CONTRAST, 6);
		
		 return filter;
	}

	@Override
	public void addSettingViews(Context context, LinearLayout ll) {
		addContrastHandle(context,ll,filter);
		addBrightnessHandle(context,ll, filter);

		// The colour bar is added to the layout before it is configured, so it appears below the
		// two seekbars.
		ColorSeekBar colorSeekBar=new ColorSeekBar(context);
		ll.addView(colorSeekBar);
		colorSeekBar.setMaxValue(100);
		colorSeekBar.setColors(R.array.material_colors); // use a color array resource
		colorSeekBar.setColorBarValue(-1);
		colorSeekBar.setBarHeight(10);
		colorSeekBar.setThumbHeight(30);
		colorSeekBar.setBarMargin(10);


		colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
			@Override
			public void onColorChangeListener(int progress,int alphaValue, int selectedColor) {
				// split the selected color into its RGB channels
				int r=(selectedColor&0xff0000)>>16;
				int g=(selectedColor&0x00ff00)>>8;
				int b=selectedColor&0x0000ff;

				((MySketchFilter)filter).setTint(r, g, b);
					if(context instanceof ImageviewActivity){
					((ImageviewActivity)context).requestRender();
				}
			}
		});
		
	}

}
