package unnamed;

import android.opengl.GLSurfaceView;

/** Asks a GL surface for one more frame. */
public final class DelayedRenderTask implements Runnable {
    public final GLSurfaceView view;

    public DelayedRenderTask(GLSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestRender();
    }
}
