/*
 * Ties the "usa" menu entry to a ThreeColorFilter and supplies three color sliders that set its
 * light, medium and dark colors. Each slider's listener splits the picked color into red, green
 * and blue bytes, pushes them into the filter held in the inherited filter field, and asks for a
 * redraw when the host is an ImageviewActivity.
 */
package Qualaria;

import Texturefilters.ThreeColorFilter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.solvevia.photos.cartoonprismaeffects.Addednew.ImageviewActivity;
import com.solvevia.photos.cartoonprismaeffects.Addednew.utils.ColorSeekBar;
import com.solvevia.photos.cartoonprismaeffects.R;

import project.android.imageprocessing.filter.BasicFilter;

public class AmericanEffect extends MyEffect {
    public AmericanEffect(final Context context) {
        name = "usa";
        filter = getNewFilter(context);
        drawableid = R.drawable.american;
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        // The new filter is also stored in the field, so calling this again replaces the object
        // that the slider listeners cast and update.
        filter = new ThreeColorFilter();
        return filter;
    }

    @Override
    public void addSettingViews(final Context context, LinearLayout layout) {
        ColorSeekBar seekBar = new ColorSeekBar(context);
        layout.addView(seekBar);
        // The first and third sliders use a maximum of 100, while the medium slider uses 50.
        seekBar.setMaxValue(100);
        seekBar.setColors(R.array.material_colors);
        seekBar.setColorBarValue(Color.WHITE);
        seekBar.setBarHeight(10);
        seekBar.setThumbHeight(30);
        seekBar.setBarMargin(10);
        seekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int posi, int posit, int c) {
                ((ThreeColorFilter) filter).setLight(((c & 0xFF0000) >> 16), ((c & 0xFF00) >> 8), (c & 0xFF));
                // Other hosts still get the filter updated, but no redraw is requested.
                if (context instanceof ImageviewActivity)
                    ((ImageviewActivity) context).requestRender();
            }
        });
        ColorSeekBar seekBar2 = new ColorSeekBar(context);
        layout.addView(seekBar2);
        seekBar2.setMaxValue(50);
        seekBar2.setColors(R.array.material_colors);
        seekBar2.setColorBarValue(Color.WHITE);
        seekBar2.setBarHeight(10);
        seekBar2.setThumbHeight(30);
        seekBar2.setBarMargin(10);
        seekBar2.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int posi, int posit, int c) {
                ((ThreeColorFilter) filter).setMedium(((c & 0xFF0000) >> 16), ((c & 0xFF00) >> 8), (c & 0xFF));
                if (context instanceof ImageviewActivity)
                    ((ImageviewActivity) context).requestRender();
            }
        });
        ColorSeekBar seekBar3 = new ColorSeekBar(context);
        layout.addView(seekBar3);
        seekBar3.setMaxValue(100);
        seekBar3.setColors(R.array.material_colors);
        seekBar3.setColorBarValue(Color.WHITE);
        seekBar3.setBarHeight(10);
        seekBar3.setThumbHeight(30);
        seekBar3.setBarMargin(10);
        seekBar3.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int posi, int posit, int c) {
                ((ThreeColorFilter) filter).setDark(((c & 0xFF0000) >> 16), ((c & 0xFF00) >> 8), (c & 0xFF));
                if (context instanceof ImageviewActivity)
                    ((ImageviewActivity) context).requestRender();
            }
        });
    }
}
