// Stand-in for the image-processing library (see FastImageProcessingPipeline): a filter takes a
// picture, renders its own picture of the same size and hands that to its targets. Its settings
// are numbers held by name.
package project.android.imageprocessing.filter;

import android.graphics.Bitmap;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

import java.util.HashMap;
import java.util.Map;

public abstract class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {
    private final Map<String, Float> parameters = new HashMap<>();
    private int width, height;

    /** Turns the source picture into this filter's output picture of the same size. */
    protected abstract Bitmap render(Bitmap source);

    public float getParameter(String name) {
        Float value = parameters.get(name);
        return value == null ? 0 : value;
    }

    public void setParameter(String name, float value) {
        parameters.put(name, value);
    }

    /** Lets go of what the filter holds; it still works when it is attached again. */
    public void destroy() {
        targets.clear();
    }

    @Override
    public void newTextureReady(Bitmap source) {
        width = source.getWidth();
        height = source.getHeight();
        sendToTargets(render(source));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
