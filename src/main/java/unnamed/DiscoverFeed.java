/*
 * A FeedLoader2 for FeedItem entries. Its page loader is chosen from the FeedProvider and category
 * before the superclass constructor runs. The provider's context and client are shared by
 * whichever fetcher is built. isDiscoverTab answers from the app features' current mode.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.feed.FeedLoader2;

public final class DiscoverFeed extends FeedLoader2<FeedItem> {
    public final FeedProvider feedProvider;

    public DiscoverFeed(FeedProvider feedProvider, FeedCategory feedCategory, ItemCallback<FeedItem> itemCallback) {
        // createLoader has to be static because it runs inside the super call, before
        // this.feedProvider is assigned.
        super(createLoader(feedProvider, feedCategory), itemCallback);
        this.feedProvider = feedProvider;
    }

    // Top-level categories load through the top-level cache, nested ones through the category cache.
    private static FeedPageLoader createLoader(FeedProvider feedProvider, FeedCategory feedCategory) {
        FeedPageLoader loader;
        feedProvider.getClass();
        // The choice of cache and fetcher depends only on whether the resolved category has a
        // parent.
        ResolvedCategory resolved = FeedProvider.resolve(feedCategory);
        FeedCategory parent = resolved.parent;
        FeedClient client = feedProvider.client;
        Context context = feedProvider.context;
        if (parent == null) {
            loader = new FeedPageLoader(feedProvider.topLevelCache, new TopLevelFeedFetcher(context, resolved, client));
        } else {
            loader = new FeedPageLoader(feedProvider.categoryCache, new CategoryFeedFetcher(context, resolved, client));
        }
        return loader;
    }

    @Override // com.opera.android.feed.FeedLoader2
    public final boolean isDiscoverTab() {
        AppFeatures appFeatures = OperaApplication.fromContext(this.feedProvider.context).getAppFeatures();
        // refresh is called before mode is read, so the comparison with FeedMode.Discover uses the
        // refreshed value.
        appFeatures.refresh();
        return appFeatures.mode == FeedMode.Discover;
    }
}
