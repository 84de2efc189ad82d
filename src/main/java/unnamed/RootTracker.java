package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps focus out of a fragment's view tree while the fragment is hidden: on hiding, the focused
 * view is remembered and the tree blocks focus; on showing again, focus goes back to it.
 */
public final class RootTracker {
    public ViewGroup root;
    public View lastFocus;
    /** Whether the fragment is shown. */
    public boolean attached = true;

    /** Applies the shown or hidden state to the current root. */
    public final void refresh() {
        ViewGroup root = this.root;
        if (root == null) {
            return;
        }
        if (attached) {
            root.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            View focus = lastFocus;
            lastFocus = null;
            if (focus != null && focus.isAttachedToWindow()) {
                focus.requestFocus();
            }
        } else {
            View focus = root.findFocus();
            if (focus != null) {
                lastFocus = focus;
                focus.clearFocus();
            }
            root.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }
}
