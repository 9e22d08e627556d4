// Stand-in for the image-processing library (see FastImageProcessingPipeline): a source of
// pictures that hands each one to its targets.
package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import project.android.imageprocessing.output.GLTextureInputRenderer;

import java.util.ArrayList;
import java.util.List;

public abstract class GLTextureOutputRenderer {
    protected final List<GLTextureInputRenderer> targets = new ArrayList<>();

    public abstract int getWidth();

    public abstract int getHeight();

    public void addTarget(GLTextureInputRenderer target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    public void removeTarget(GLTextureInputRenderer target) {
        targets.remove(target);
    }

    /** Renders the current picture into every target; only roots are asked to. */
    public void render() {
    }

    protected void sendToTargets(Bitmap picture) {
        for (GLTextureInputRenderer target : new ArrayList<>(targets)) {
            target.newTextureReady(picture);
        }
    }
}
