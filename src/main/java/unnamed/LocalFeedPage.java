package unnamed;

import android.view.ViewGroup;

import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.FeedRequestKey;
import com.opera.android.feed.LiveScoreSection;

/**
 * The local news section of one feed page: the page's requested items, followed by the activity's page
 * loads (a FeedSectionController on the page's list). It adds no item layouts of its own (view type 0, no holder) and makes its
 * cards' keys with the default key factory.
 */
public final class LocalFeedPage extends LiveScoreSection {
    public final LocalNewsBackend backend;
    public final FeedPageListener listener;

    public LocalFeedPage(BrowserActivity activity, AppConfig appConfig, FeedPage page, LocalNewsBackend backend, FeedPageListener listener) {
        super(FeedRequestKey.class, activity, appConfig, page, backend,
                new FeedSectionController(page.recyclerView, page.adapter, activity.pageLoadTracker, page.category.getId()), null);
        this.backend = backend;
        this.listener = listener;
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
