package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Passes every touch to the gesture detector. The detector's result decides whether the touch is
 * consumed.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(com.opera.android.media.FullscreenGestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /** Kind 1: a plain detector (the flow list's tap that drops the keyboard); same job. */
    public GestureTouchListener(GestureDetector gestureDetector, int kind) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
