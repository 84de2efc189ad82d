/*
 * PairTouchListener wraps the touch listener already set on a secondary view. On ACTION_UP, while
 * both views are still reachable, it calls TouchDispatcher.onTouchReleased with the callback and
 * both views; it then passes every event to the wrapped listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class TouchListeners {

    public static final int                               NONE = 0;

    public static final class PairTouchListener implements View.OnTouchListener {

        public final boolean                                   attached;
        public final TouchCallback                             callback;
        public final View.OnTouchListener                      delegate;
        /**
         * Weak references let both views be collected; after that, only the delegation runs.
         */
        public final WeakReference<View> primaryRef;
        public final WeakReference<View> secondaryRef;

        public PairTouchListener(TouchCallback cb, View primary, View secondary) {
            callback     = cb;
            secondaryRef = new WeakReference<View>(secondary);
            primaryRef   = new WeakReference<View>(primary);
            // The listener is read once at construction, so a listener set on the secondary view
            // later is not wrapped.
            delegate     = ViewListenerUtil.getTouchListener(secondary);
            attached     = true;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent mot) {
            View primary   = primaryRef.get();
            View secondary = secondaryRef.get();
            if (primary != null && secondary != null) {
                if (mot.getAction() == 1) {
                    TouchDispatcher dispatcher = TouchDispatcher.INSTANCE;
                    TouchDispatcher.onTouchReleased(callback, primary, secondary);
                }
            }
            // Returns the wrapped listener's result, or false when there is none, so the release
            // hook never consumes the event itself.
            if (delegate != null && delegate.onTouch(v, mot)) {
                return true;
            }
            return false;
        }
    }

    static {
        new TouchListeners();
    }
}
