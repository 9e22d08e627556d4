// Stand-in for the library's GL surface view (see FastImageProcessingPipeline): a plain View that
// asks its pipeline to render.
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FastImageProcessingView extends View {
    private FastImageProcessingPipeline pipeline;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        if (pipeline != null) {
            pipeline.requestRender();
        }
    }
}
