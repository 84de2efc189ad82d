package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flashes a row's text (targetView) in the accent colour once, while its container is on screen;
 * runnables handed over meanwhile run when the flash ends (DispatchAdapter2.runAfterFlash).
 */
public final class FlashHighlighter {
    public final View container;
    public final TextView targetView;
    public final List<Runnable> pendingRunnables = new ArrayList<>();
    public boolean animating;

    public FlashHighlighter(View container, TextView targetView) {
        this.container = container;
        this.targetView = targetView;
    }

    /** The flash has ended: runs the waiting runnables in order. */
    public final void onFlashEnd() {
        animating = false;
        List<Runnable> runnables = new ArrayList<>(pendingRunnables);
        pendingRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }
}
