/*
 * Wraps an Android GestureDetector built from a context, a listener and a handler. onTouchEvent
 * forwards each event and returns whether the detector handled it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureHelper {
    public final GestureDetectorHolder holder;

    public static final class GestureDetectorHolder {
        public final GestureDetector detector;

        /**
         * The detector posts its timed messages, such as long-press and tap timeouts, through the
         * given handler.
         */
        public GestureDetectorHolder(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener, Handler handler) {
            this.detector = new GestureDetector(context, simpleOnGestureListener, handler);
        }
    }

    public GestureHelper(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener, Handler handler) {
        this.holder = new GestureDetectorHolder(context, simpleOnGestureListener, handler);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.holder.detector.onTouchEvent(motionEvent);
    }
}
