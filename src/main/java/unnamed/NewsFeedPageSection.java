package unnamed;

import android.view.ViewGroup;

import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.FeedRequestKey;
import com.opera.android.feed.LiveScoreSection;
import com.opera.android.news.newsfeed.NewsFeedBackend;

/**
 * The news feed section of one feed page: the page's requested items, followed by the activity's page
 * loads (a FeedSectionController on the page's list). It adds no item layouts of its own (view type 0, no holder) and makes its
 * cards' keys with the default key factory.
 */
public final class NewsFeedPageSection extends LiveScoreSection {
    public final NewsFeedBackend backend;
    public final FeedPageListener listener;
    public final FeedEvents.Sink feedEvents;
    public final BrowserEventSink eventSink;
    public final TaskExecutor executor;
    /** Shows the page's snackbars (DispatchingCallback kind 1 over the activity's snackbar queue). */
    public final DispatchingCallback snackbarCallback;

    public NewsFeedPageSection(BrowserActivity activity, AppConfig appConfig, FeedPage page, NewsFeedBackend backend, FeedPageListener listener,
            FeedEvents.Sink feedEvents, BrowserEventSink eventSink, TaskExecutor executor, DispatchingCallback snackbarCallback) {
        super(FeedRequestKey.class, activity, appConfig, page, backend,
                new FeedSectionController(page.recyclerView, page.adapter, activity.pageLoadTracker, page.category.getId()), null);
        this.backend = backend;
        this.listener = listener;
        this.feedEvents = feedEvents;
        this.eventSink = eventSink;
        this.executor = executor;
        this.snackbarCallback = snackbarCallback;
    }

    @Override
    public final FeedRequestKey.KeyFactory2 createCardAdapter() {
        return FeedRequestKey.KeyFactory2.FACTORY;
    }

    @Override
    public final int getViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
        return 0;
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        return null;
    }
}
