/*
 * Forwards feedback entries, once loaded, to the backend's blockArticle for the stored article.
 */
package unnamed;

import com.opera.android.news.newsfeed.NewsArticle;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import java.util.List;

public final class NewsFeedCallback implements FeedbackFlow.FeedbackFlowCallback {
    public final NewsFeedBackend backend;
    public final NewsArticle listener;

    public NewsFeedCallback(NewsFeedBackend backend, NewsArticle listener) {
        this.backend = backend;
        this.listener = listener;
    }

    @Override
    public final void onItemsLoaded(List<ArticleEntry> entries) {
        // Each load gives one call with the same list reference and the two flags fixed at true
        // and false.
        backend.blockArticle(listener, entries, true, false);
    }
}
