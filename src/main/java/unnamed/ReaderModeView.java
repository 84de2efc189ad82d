/*
 * Builds a reader-mode panel: a scroll container without scrollbars wrapping the inflated
 * reader_mode_content layout, whose recycler shows a FeedGridAdapter with an ads adapter
 * registered on it. The constructor binds four required child views and throws if one is missing.
 * updatePadding keeps the title padding and the recycler's viewport decoration in step with the
 * header's offset.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android._ads.AdsFacade;
import com.opera.android.articles.NoTouchRecyclerView;
import com.opera.android.feed.FeedGridAdapter;

public final class ReaderModeView {

    public final FeedGridAdapter adapter;
    public final AdsFeedAdapter adsHolder;
    /**
     * Item decoration sharing the header offset; its topOffset starts at 0, so updatePadding acts
     * only when the offset differs.
     */
    public final ViewPortMetrics.ViewPortBounds viewport = new ViewPortMetrics.ViewPortBounds(new Point(0, 0));
    public final ViewRootHolder views;
    public final NonScrollableScrollView container;
    public final ReaderHeader header;
    /** The bar's title line, showing the label of the page it belongs to. */
    public final ArticleHeader articleHeader;
    public boolean insetsApplied;
    /** Whether the page tracker shows this bar. */
    public boolean shown;

    public ReaderModeView(BrowserActivity activity, BrowserEventSink eventSink, Provider4 adsFactoryProvider) {
        container = new NonScrollableScrollView(activity);
        container.setClipToPadding(false);
        container.setScrollBarSize(0);
        container.setSmoothScrollingEnabled(false);
        View view = activity.getLayoutInflater().inflate(R.layout.reader_mode_content, container, false);
        container.addView(view);
        // i holds the id being looked up at each step, so the failure message names the first
        // missing view; example: offset_view found but recycler_view missing leaves i at
        // recycler_view.
        int i = R.id.offset_view;
        View offsetView = ViewFinder.findChildViewById(view, R.id.offset_view);
        if (offsetView != null) {
            i = R.id.recycler_view;
            NoTouchRecyclerView recycler = (NoTouchRecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
            if (recycler != null) {
                i = com.vellatec.R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(view, com.vellatec.R.id.title);
                if (title != null) {
                    i = R.id.top_line;
                    View topLine = ViewFinder.findChildViewById(view, R.id.top_line);
                    if (topLine != null) {
                        // The layout root must be a LinearLayout or this cast throws
                        // ClassCastException.
                        LinearLayout layout = (LinearLayout) view;
                        views = new ViewRootHolder(layout, offsetView, recycler, title, topLine);
                        header = new ReaderHeader(layout);
                        articleHeader = new ArticleHeader(title);
                        SystemInsets systemInsets = activity.getSystemInsets();
                        // Without insets the container keeps its existing bottom padding.
                        if (systemInsets != null) {
                            container.setPaddingRelative(container.getPaddingStart(), container.getPaddingTop(), container.getPaddingEnd(), systemInsets.getBottomInset());
                        }
                        FeedGridAdapter feedGridAdapter = new FeedGridAdapter(activity.feedHost);
                        adapter = feedGridAdapter;
                        HttpCookieStoreBase adsFactory = (HttpCookieStoreBase) adsFactoryProvider.get();
                        AdsFacade adsFacade = activity.getAdsFacade();
                        adsHolder = new AdsFeedAdapter(feedGridAdapter, adsFacade, eventSink);
                        feedGridAdapter.addFactoryIfMissing(adsHolder);
                        topLine.setVisibility(View.GONE);
                        title.setVisibility(View.GONE);
                        recycler.addItemDecoration(viewport);
                        // Orientation 1 is LinearLayoutManager.VERTICAL, with the layout not
                        // reversed.
                        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));
                        recycler.setAdapter(feedGridAdapter);
                        // A null item animator turns off item change animations.
                        recycler.setItemAnimator(null);
                        // Applies the header's initial offset.
                        updatePadding();
                        return;
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Padding is 16 dp plus the header offset on both start and end; offset 40 px at density 2
     * gives 32 + 40 = 72 px. Nothing is applied unless the offset changed, and then the item
     * decorations are invalidated so the recycler lays out again with the new viewport offset.
     */
    public final void updatePadding() {
        int offset = header.getOffset();
        int padding = ArrayUtils.dpToPx(16.0f, views.titleView.getResources()) + offset;
        ViewPortMetrics.ViewPortBounds bounds = viewport;
        boolean offsetChanged = bounds.topOffset != offset;
        bounds.topOffset = offset;
        if (offsetChanged) {
            TextView titleView = views.titleView;
            titleView.setPaddingRelative(padding, titleView.getPaddingTop(), padding, titleView.getPaddingBottom());
            ((NoTouchRecyclerView) views.recyclerContainer).invalidateItemDecorations();
        }
    }
}
