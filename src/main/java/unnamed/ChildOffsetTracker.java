/*
 * Snapshots a LinearLayout's child count and cumulative child heights, then listens for a layout
 * pass in which either has changed. At that point it re-requests focus for the focus view, clamps
 * the parent's scroll to the new content height and runs the supplied task, once. The TaskRunner4
 * is passed to the listener as its Runnable.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class ChildOffsetTracker {

    public final LinearLayout layout;

    public final View focusView;

    /**
     * This and childOffsets are taken at construction and compared with live values on every
     * layout change.
     */
    public final int childCount;

    public final ArrayList<Integer> childOffsets;

    public ChildOffsetTracker(LinearLayout layout, View focusView, TaskRunner4 taskRunner4) {
        this.layout = layout;
        this.focusView = focusView;

        childCount = layout.getChildCount();
        childOffsets = computeChildOffsets();

        layout.addOnLayoutChangeListener(new OffsetLayoutListener(this, taskRunner4));
    }

    /**
     * Returns childCount + 1 entries: the top of each child, then the total height. For example,
     * heights 10 and 20 give [0, 10, 30]. Measured heights are used, so the values come from the
     * latest measure pass.
     */
    public final ArrayList<Integer> computeChildOffsets() {
        ArrayList<Integer> offsets = new ArrayList<>();
        int offset = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            offsets.add(offset);
            offset += layout.getChildAt(i).getMeasuredHeight();
        }
        offsets.add(offset);
        return offsets;
    }

    public final void adjustScroll() {
        // The layout's parent is assumed to be a ViewGroup; a null parent passes the cast and is
        // caught by the return below.
        ViewGroup item = (ViewGroup) layout;
        // Do not perform heavy computations if layout has been removed
        ViewGroup scroller = (ViewGroup) item.getParent();
        if (item.getParent() == null) {
            return;
        }

        if (focusView != null) {
            scroller.requestChildFocus(item, focusView);
        }

        int scrollerHeight = scroller.getBottom() - scroller.getTop();
        // This is the highest valid scroll position. Content 1000 tall in a 400-tall scroller
        // gives 600, so a scrollY of 800 is pulled back to 600; content shorter than the scroller
        // gives 0.
        int lastScrollY = Math.max(0, item.getMeasuredHeight() - scrollerHeight);
        if (scroller.getScrollY() > lastScrollY) {
            scroller.setScrollY(lastScrollY);
        }
    }

    /**
     * Waits for the first layout pass that moves or adds children; then stops listening, scrolls
     * the focus view into place and runs the done task.
     */
    public static final class OffsetLayoutListener implements View.OnLayoutChangeListener {
        public final ChildOffsetTracker tracker;
        public final Runnable onDone;

        public OffsetLayoutListener(ChildOffsetTracker tracker, Runnable onDone) {
            this.tracker = tracker;
            this.onDone = onDone;
        }

        @Override
        public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
            ChildOffsetTracker t = tracker;
            // If nothing moved and nothing was added, the listener keeps waiting. Comparing
            // offsets also catches children that were resized while the count stayed the same.
            if (t.layout.getChildCount() == t.childCount && t.computeChildOffsets().equals(t.childOffsets)) {
                return;
            }
            // Removing the listener first means the adjustment and onDone happen at most once per
            // tracker.
            t.layout.removeOnLayoutChangeListener(this);
            t.adjustScroll();
            if (onDone != null) {
                onDone.run();
            }
        }
    }
}
