/*
 * Load callback for one news item prefetched for a given position of a Prefetcher.
 */
package unnamed;

import com.opera.android.news.newsfeed.NewsArticle;
import com.opera.android.news.newsfeed.NewsItem;

import java.util.List;

public final class NewsLoadCallback implements LoadCallback3 {
    public final Prefetcher owner;
    public final int position;
    public final NewsItem newsItem;

    public NewsLoadCallback(Prefetcher owner, int position, NewsItem newsItem) {
        this.owner = owner;
        this.position = position;
        this.newsItem = newsItem;
    }

    @Override
    public void onLoaded() {
        // A result for a position other than the owner's current index is dropped, so a stale load
        // cannot overwrite pending.
        if (Prefetcher.stateOf(owner).index != this.position) {
            return;
        }
        List<FeedItem> items = this.newsItem.feed.items;
        // Only an item whose feed holds items becomes pending; the cast needs newsItem to be a
        // NewsArticle.
        if (items != null && !items.isEmpty()) {
            this.owner.pending = (NewsArticle) this.newsItem;
        }
    }

    @Override
    public void onError() {
    }
}
