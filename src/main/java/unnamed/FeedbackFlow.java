package unnamed;

import com.opera.android.news.newsfeed.Article;

import java.util.List;

/**
 * A feedback action on a news article (NewsNotInterestedAction): its icon, label and message
 * resources, the related cards offered for it, and the callback told of the chosen entries.
 */
public abstract class FeedbackFlow {
    /** Told of the entries chosen for the article (NewsFeedCallback blocks it with them). */
    public interface FeedbackFlowCallback {
        void onItemsLoaded(List<ArticleEntry> entries);
    }

    /** Told of the reasons submitted in FeedbackReasonFragment; null when nothing was submitted. */
    public interface ReasonCallback {
        void onReasons(List<ArticleEntry> reasons);
    }

    public final Article item;
    public final int iconRes;
    public final int labelRes;
    public final int messageRes;
    public final FeedbackFlowCallback callback;

    public FeedbackFlow(Article item, int iconRes, int labelRes, int messageRes, FeedbackFlowCallback callback) {
        this.item = item;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.messageRes = messageRes;
        this.callback = callback;
    }

    /** The cards related to item that the action offers; null or empty when there are none. */
    public abstract List<ArticleEntry> getRelatedCards(Article item);
}
