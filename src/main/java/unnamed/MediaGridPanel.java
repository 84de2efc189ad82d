package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A panel showing a grid of media with a thumb scroller that is inflated into the grid's container
 * the first time it is asked to show (ResultDispatcher kind 0).
 */
public abstract class MediaGridPanel extends FrameLayout {
    public ThumbScrollerController scrollerController;
    public Grid grid;
    public ScrollMetrics listView;

    public MediaGridPanel(Context context) {
        super(context);
    }

    /** The grid's scroll content and the view group its scroller goes into. */
    public abstract static class Grid implements ScrollContent {
        public ViewGroup container;
    }
}
