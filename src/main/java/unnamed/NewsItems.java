package unnamed;

import com.opera.android.news.newsfeed.NewsArticle;

/** Makes the feed items of news articles put into a page (LiveScoreSection). */
public final class NewsItems {
    private NewsItems() {
    }

    /**
     * The list item for an article: a news article is itself a feed item, listed with the page's
     * view types (itemConfig).
     */
    public static FeedItem create(NewsArticle article, ViewTypeRegistry.Table itemConfig) {
        return article;
    }
}
