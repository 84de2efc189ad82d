package unnamed;

import android.view.View;

/**
 * Redraws a view after its next layout, then stops listening.
 */
public final class FrameRedrawListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        view.invalidate();
    }
}
