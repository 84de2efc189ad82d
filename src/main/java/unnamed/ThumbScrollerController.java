package unnamed;

import com.opera.android.widget.ThumbScroller;

/**
 * Places a ThumbScroller's thumb for the scroll position of its content (DeferredTaskRunner kind 13
 * does the update). The last thumb top, footer inset and heights are kept to tell whether the
 * thumb must be redrawn; pendingAction runs once the content is ready.
 */
public final class ThumbScrollerController {
    public final ThumbScroller scroller;
    public final ScrollContent content;
    public ScrollMetrics metrics;
    public int thumbTop;
    public int bottomInset;
    public int contentHeight;
    public int viewportHeight;
    public Runnable pendingAction;

    public ThumbScrollerController(ThumbScroller scroller, ScrollContent content, ScrollMetrics metrics) {
        this.scroller = scroller;
        this.content = content;
        this.metrics = metrics;
    }

    /** Shows or hides the scroller (ResultDispatcher kind 0 toggles an existing one). */
    public final void setVisible(boolean visible) {
        scroller.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** The content's current scroll position. */
    public ScrollMetrics scrollMetrics() {
        return metrics;
    }
}
