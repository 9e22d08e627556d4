// Stand-in for the OpenGL image-processing library (not served by any registry; its renderer
// cannot run here). It renders on the CPU with android.graphics.Bitmap, on the calling thread.
package project.android.imageprocessing;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

import java.util.ArrayList;
import java.util.List;

public class FastImageProcessingPipeline {
    private final List<GLTextureOutputRenderer> roots = new ArrayList<>();
    private boolean rendering;

    public void addRootRenderer(GLTextureOutputRenderer root) {
        roots.add(root);
    }

    public void startRendering() {
        rendering = true;
    }

    public void pauseRendering() {
        rendering = false;
    }

    public void addFilterToDestroy(BasicFilter filter) {
        filter.destroy();
    }

    /** Sends each root's current picture down its chain of targets; nothing while paused. */
    void requestRender() {
        if (rendering) {
            for (GLTextureOutputRenderer root : roots) {
                root.render();
            }
        }
    }
}
