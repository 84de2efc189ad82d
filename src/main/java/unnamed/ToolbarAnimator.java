package unnamed;

import android.view.View;

/**
 * Keeps a scrolling toolbar on screen while any of its reasons holds (flags such as a drag in
 * progress, a page loading, the bar just docked, the page closed): when the first reason is set,
 * the bar slides fully into view.
 */
public final class ToolbarAnimator {
    public final View toolbar;
    public int flags;

    public ToolbarAnimator(View toolbar) {
        this.toolbar = toolbar;
    }

    public final void setFlag(int flag, boolean set) {
        int old = flags;
        flags = set ? old | flag : old & ~flag;
        if (old == 0 && flags != 0 && toolbar.getTranslationY() != 0) {
            toolbar.animate().translationY(0).setDuration(150).start();
        }
    }

    /** Whether the toolbar must stay in view. */
    public final boolean isLocked() {
        return flags != 0;
    }
}
