package Texturefilters;

import static Qualaria.MyEffect.BRIGHTNESS;
import static Qualaria.MyEffect.CONTRAST;
import static Qualaria.MyEffect.LEVELS;
import static Qualaria.MyEffect.SATURATION;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Base of the effect filters: the brightness, contrast and saturation step that they share, the
 * texture that they draw on, and the pixel steps that their looks are made of. Every setting
 * starts neutral: brightness and contrast 5, saturation 10, and 4 tone levels.
 */
public abstract class PixelFilter extends BasicFilter {
    protected static final int WHITE = Color.WHITE, BLACK = Color.BLACK;
    private final Context context;
    private final int texture, repeat;
    private Bitmap textureBitmap;
    protected int width, height;

    protected PixelFilter(Context context, int texture, int repeat) {
        this.context = context;
        this.texture = texture;
        this.repeat = repeat;
        setParameter(BRIGHTNESS, 5);
        setParameter(CONTRAST, 5);
        setParameter(SATURATION, 10);
        setParameter(LEVELS, 4);
    }

    protected PixelFilter() {
        this(null, 0, 1);
    }

    /** The output pixels for the picture's pixels (ARGB, row after row). */
    protected abstract int[] filter(int[] pixels);

    @Override
    protected Bitmap render(Bitmap source) {
        width = source.getWidth();
        height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createBitmap(filter(pixels), width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void destroy() {
        textureBitmap = null;
        super.destroy();
    }

    /**
     * The shared step: brightness moves each channel by 20 a step from 5; contrast scales it about
     * the middle by 0.2 a step from 5 (0 is flat gray); saturation mixes gray and colour, 10 being
     * the colour as it is and 0 gray.
     */
    protected int[] adjust(int[] pixels) {
        float offset = (getParameter(BRIGHTNESS) - 5) * 20;
        float contrast = 1 + (getParameter(CONTRAST) - 5) * 0.2f;
        float saturation = getParameter(SATURATION) / 10;
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float r = (Color.red(c) - 128) * contrast + 128 + offset;
            float g = (Color.green(c) - 128) * contrast + 128 + offset;
            float b = (Color.blue(c) - 128) * contrast + 128 + offset;
            float gray = r * 0.299f + g * 0.587f + b * 0.114f;
            out[i] = rgb(gray + (r - gray) * saturation, gray + (g - gray) * saturation, gray + (b - gray) * saturation);
        }
        return out;
    }

    /** At least 2 tone steps, as LEVELS asks. */
    protected int levels() {
        return Math.max(2, (int) getParameter(LEVELS));
    }

    protected static int rgb(float r, float g, float b) {
        return Color.rgb(clamp(r), clamp(g), clamp(b));
    }

    protected static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    protected static int gray(int v) {
        return Color.rgb(v, v, v);
    }

    protected static int light(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    protected static int[] light(int[] pixels) {
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            out[i] = light(pixels[i]);
        }
        return out;
    }

    /** a moved towards b by t (0..1). */
    protected static int mix(int a, int b, float t) {
        return rgb(Color.red(a) + (Color.red(b) - Color.red(a)) * t, Color.green(a) + (Color.green(b) - Color.green(a)) * t,
                Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t);
    }

    /** Each channel of a scaled by that of b, as paint on paper. */
    protected static int multiply(int a, int b) {
        return Color.rgb(Color.red(a) * Color.red(b) / 255, Color.green(a) * Color.green(b) / 255, Color.blue(a) * Color.blue(b) / 255);
    }

    protected static int posterize(int v, int levels) {
        float step = 255f / (levels - 1);
        return Math.round(Math.round(v / step) * step);
    }

    protected int[] posterize(int[] pixels) {
        int levels = levels();
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            out[i] = Color.rgb(posterize(Color.red(c), levels), posterize(Color.green(c), levels), posterize(Color.blue(c), levels));
        }
        return out;
    }

    /** How much of a line each pixel is (0..1): its Sobel edge strength past the threshold. */
    protected float[] lines(int[] light, int threshold) {
        float[] out = new float[light.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int l = Math.max(x - 1, 0), r = Math.min(x + 1, width - 1);
                int t = Math.max(y - 1, 0) * width, b = Math.min(y + 1, height - 1) * width, m = y * width;
                int gx = light[t + r] + 2 * light[m + r] + light[b + r] - light[t + l] - 2 * light[m + l] - light[b + l];
                int gy = light[b + l] + 2 * light[b + x] + light[b + r] - light[t + l] - 2 * light[t + x] - light[t + r];
                float edge = (float) Math.sqrt(gx * gx + gy * gy) / 4;
                out[m + x] = Math.min(1, Math.max(0, edge - threshold) / 64);
            }
        }
        return out;
    }

    /** Each channel averaged over a square of the given radius. */
    protected int[] blur(int[] pixels, int radius) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, y - radius); j <= Math.min(height - 1, y + radius); j++) {
                    for (int i = Math.max(0, x - radius); i <= Math.min(width - 1, x + radius); i++) {
                        int c = pixels[j * width + i];
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                        n++;
                    }
                }
                out[y * width + x] = Color.rgb(r / n, g / n, b / n);
            }
        }
        return out;
    }

    /** The texture's colour at pixel i, the texture repeating as often as asked across the width; white without one. */
    protected int texture(int i) {
        if (context == null || texture == 0) {
            return WHITE;
        }
        if (textureBitmap == null) {
            textureBitmap = BitmapFactory.decodeResource(context.getResources(), texture);
        }
        int tw = textureBitmap.getWidth(), th = textureBitmap.getHeight();
        long x = i % width, y = i / width;
        return textureBitmap.getPixel((int) (x * repeat * tw / width % tw), (int) (y * repeat * tw / width % th));
    }

    /** The texture's lightness at pixel i, as a gray that grains the picture without tinting it. */
    protected int grain(int i) {
        return gray(light(texture(i)));
    }
}
