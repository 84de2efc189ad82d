/*
 * Feedback action for hiding an article the user is not interested in. Its label reads fewer
 * similar videos for a VideoArticle and fewer similar articles for anything else.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.news.newsfeed.Article;
import com.opera.android.news.newsfeed.VideoArticle;

import java.util.List;
import java.util.Map;

public final class NewsNotInterestedAction extends FeedbackFlow {

    public NewsNotInterestedAction(Article item, FeedbackFlowCallback callback) {
        super(item, R.drawable.news_feedback_not_interested, R.string.label_news_not_interested_feedback, item instanceof VideoArticle ? R.string.fewer_similar_videos : R.string.fewer_similar_articles, callback);
    }

    @Override
    public final List<ArticleEntry> getRelatedCards(Article item) {
        List<ArticleEntry> relatedCards = item.relatedCards;
        // The article's own related cards are used when present. When they are null or empty, the
        // shared store's settings are searched, first by item.type and then by "fallback". The
        // result is null when neither exists. The store singleton is created on first use.
        if (relatedCards == null || relatedCards.isEmpty()) {
            if (ArticleStateStore.instance == null) {
                ArticleStateStore.instance = new ArticleStateStore();
            }
            ArticleSettings cache = ArticleStateStore.instance.settings;
            relatedCards = null;
            if (cache != null) {
                Map<String, List<ArticleEntry>> userRelatedCards = cache.cardsByType;
                if (userRelatedCards != null) {
                    relatedCards = userRelatedCards.get(item.type);
                    if (relatedCards == null) relatedCards = userRelatedCards.get("fallback");
                }
            }
        }
        return relatedCards;
    }
}
