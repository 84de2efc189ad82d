package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.news.newsfeed.NewsArticle;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import java.util.HashMap;
import java.util.Map;

/**
 * What a feed section needs to put a prefetched article into its page (LiveScoreSection): the news
 * backend whose prefetcher holds the article, the page's adapter and list, how its items are made,
 * and the articles already put in, each under the key of the item it was put in front of.
 */
public final class PageHelper {
    public final NewsFeedBackend feedSource;
    public final FeedRecyclerView adapter;
    public final RecyclerView recyclerView;
    public final ViewTypeRegistry.Table itemConfig;
    public final Map<StringHolder, NewsArticle> insertedItems = new HashMap<>();

    public PageHelper(NewsFeedBackend feedSource, FeedRecyclerView adapter, RecyclerView recyclerView,
            ViewTypeRegistry.Table itemConfig) {
        this.feedSource = feedSource;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.itemConfig = itemConfig;
    }
}
