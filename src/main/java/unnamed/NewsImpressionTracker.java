/*
 * Posts a start-page event for a news article and ignores any other holder. The news backend first
 * converts the article to feed-item data, which is posted with 0, the News deep-link target and
 * null.
 */
package unnamed;

import com.opera.android.news.newsfeed.NewsArticle;

public final class NewsImpressionTracker {
    public static void trackImpression(final StringHolder stringHolder) {
        if (!(stringHolder instanceof NewsArticle))
            return;

        final FeedItemData data = AppServices.getNews().getNewsFeedBackend().toFeedItem((NewsArticle) stringHolder);
        EventBus.post(new StartPageData(data, 0, DeepLinkRouter.News, null));
    }
}
