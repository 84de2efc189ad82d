package unnamed;

import android.view.View;

/**
 * Runs once before the next draw of view (OneShotPreDrawListener): the frame is redrawn at its
 * new place.
 */
public final class FramePreDrawAction implements Runnable {
    public final View view;
    public final View frame;

    public FramePreDrawAction(View view, View frame) {
        this.view = view;
        this.frame = frame;
    }

    @Override
    public final void run() {
        frame.invalidate();
    }
}
