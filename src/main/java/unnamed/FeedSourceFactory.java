/*
 * Builds the feed page for a selected feed mode. It looks up the page factory registered for that
 * mode in the controller's sourceFeeds map and passes it the activity, config, page, event sink,
 * tracker and executor stored at construction.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedPage;

/**
 * Helps create current news page
 */
public final class FeedSourceFactory implements com.opera.android.feed.FeedController.SourceSelector {
    public final com.opera.android.feed.FeedController sourceManager;
    public final BrowserActivity activity;
    public final AppConfig profile;
    public final FeedPage page;
    public final FeedEvents.Sink scope;
    public final BrowserEventSink tracker;
    public final TaskExecutor settings;

    public FeedSourceFactory(com.opera.android.feed.FeedController sourceManager, BrowserActivity activity, AppConfig profile, FeedPage page, FeedEvents.Sink scope, BrowserEventSink tracker, TaskExecutor settings) {
        this.sourceManager = sourceManager;
        this.activity = activity;
        this.profile = profile;
        this.page = page;
        this.scope = scope;
        this.tracker = tracker;
        this.settings = settings;
    }

    @Override
    public final Object select(FeedMode feedId, boolean oneWayTransition) {
        com.opera.android.feed.LiveScoreSection page;
        BrowserActivity activity = this.activity;
        AppConfig profile = this.profile;
        FeedPage page2 = this.page;
        FeedEvents.Sink scope = this.scope;
        BrowserEventSink tracker = this.tracker;
        TaskExecutor settings = this.settings;
        if (feedId == FeedMode.None) {
            // getClass() here acts only as a null check: it throws NullPointerException when
            // sourceManager is null, and otherwise None gives a null page.
            sourceManager.getClass();
            page = null;
        } else {
            com.opera.android.feed.FeedController.FeedPageFactory factory = (com.opera.android.feed.FeedController.FeedPageFactory) sourceManager.sourceFeeds.get(feedId);
            // A mode with no registered factory fails at once instead of returning null, which
            // would mean None.
            if (factory == null) throw new UnsupportedOperationException("Unsupported news source: " + feedId);
            page = factory.createPage(activity, profile, page2, scope, tracker, settings);
        }
        return page;
    }
}
