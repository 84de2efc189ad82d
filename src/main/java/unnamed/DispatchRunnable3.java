/*
 * Defers one boolean update to one of three kinds of target, and kind picks which one when the
 * runnable runs. The fields are fixed at construction, so running the same instance again repeats
 * the same update.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;

    public final Object target;
    public final boolean flag;

    public DispatchRunnable3(int kind, Object target, boolean flag) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * kind picks the target's type: 0 BrowserActivity, 1 AdVisibilityTracker, anything else
     * SeekOverlay. target must match or the cast throws ClassCastException.
     */
    @Override
    public final void run() {
        final int i = kind;
        final boolean z = flag;
        final Object obj = target;
        switch (i) {
            case 0:
                ((BrowserActivity) obj).updateState(z);
                return;
            case 1:
                ((AdVisibilityTracker) obj).isVisible = z;
                return;
            default:
                // For the overlay, the offset is computed from the flag first and then passed to
                // applyState together with the flag.
                SeekOverlay toggler = (SeekOverlay) obj;
                toggler.applyState(toggler.computeOffset(z, false), z);
        }
    }
}
