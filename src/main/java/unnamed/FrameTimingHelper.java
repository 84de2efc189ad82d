package unnamed;

import android.view.Display;

/**
 * The display's frame timing: the vsync period and the point in it (80%) where a frame is due,
 * recomputed on each display change (ChangeDispatcher.onDisplayChanged).
 */
public final class FrameTimingHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    /** Tells of changes to the display a FrameTimingHelper follows. */
    public static final class DisplayWatcher {
        private DisplayWatcher() {
        }

        public interface Listener {
            void onDisplayChanged(Display display);
        }
    }
}
