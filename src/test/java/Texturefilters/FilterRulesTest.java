/*
 * Robolectric tests that pin two rules the effects depend on: how many tones the poster filter's
 * levels produce, and that the coal effect turns any colour grey.
 */
package Texturefilters;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import Qualaria.CoalEffect;
import Qualaria.MyEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.output.BitmapOutput;

/** The rules that the effects' looks rest on. */
@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {
    /**
     * Hooks a BitmapOutput to the filter, pushes the picture in and returns what the callback
     * stored; the result is null unless the filter delivers inside newTextureReady.
     */
    private static Bitmap render(BasicFilter filter, Bitmap picture) {
        Bitmap[] out = new Bitmap[1];
        filter.addTarget(new BitmapOutput(bitmap -> out[0] = bitmap));
        filter.newTextureReady(picture);
        return out[0];
    }

    @Test
    public void levelsSetHowManyTonesComeOutWithTwoAtTheLeast() {
        Bitmap ramp = Bitmap.createBitmap(256, 1, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 256; x++) {
            ramp.setPixel(x, 0, Color.rgb(x, x, x));
        }
        // Each pair is {levels set, distinct tones expected}: 3 gives 3 and 6 gives 6, but 0 gives
        // 2, so two tones is the floor. The count is taken over the red channel of a 256-step grey
        // ramp.
        int[][] cases = {{3, 3}, {6, 6}, {0, 2}};
        for (int[] levels : cases) {
            PosterFilter filter = new PosterFilter(RuntimeEnvironment.getApplication());
            filter.setParameter(MyEffect.LEVELS, levels[0]);
            Bitmap out = render(filter, ramp);
            Set<Integer> tones = new HashSet<>();
            for (int x = 0; x < 256; x++) {
                tones.add(Color.red(out.getPixel(x, 0)));
            }
            assertEquals(levels[1], tones.size());
        }
    }

    @Test
    public void coalsSaturationZeroGivesAGrayPicture() {
        Bitmap colours = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 32 * 32; i++) {
            // Each pixel gets its own colour; for example, i = 33 is x 1, y 1, giving rgb(8, 247,
            // 128).
            colours.setPixel(i % 32, i / 32, Color.rgb(i % 32 * 8, 255 - i / 32 * 8, 128));
        }
        Bitmap out = render(new CoalEffect(RuntimeEnvironment.getApplication()).getFilter(), colours);
        for (int i = 0; i < 32 * 32; i++) {
            int c = out.getPixel(i % 32, i / 32);
            // Grey means red, green and blue are equal at every pixel.
            assertEquals(Color.red(c), Color.green(c));
            assertEquals(Color.green(c), Color.blue(c));
        }
    }
}
