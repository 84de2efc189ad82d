/*
 * A carousel article view holder that calls into the feed controller when the item's visibility
 * drops or when the item view is clicked. Both paths read the bound request key and act only when
 * the key's payload has the matching type.
 */
package unnamed;

import android.view.View;

import com.opera.android.feed.FeedRequestKey;
import com.opera.android.news.newsfeed.Article;
import com.opera.android.news.newsfeed.NewsFeedBackend;

public final class NewsFeedViewHolder extends ArticleCarouselViewHolder {
    /**
     * Typed as Listener but always holds the DataListener passed to the constructor, which the
     * handlers cast back.
     */
    public final Listener listener;

    public interface Listener {
    }

    public NewsFeedViewHolder(View itemView, NewsFeedBackend.DataListener listener,
                       CarouselArticleDelegate articleCallback) {
        super(itemView, articleCallback);
        this.listener = listener;
    }

    @Override
    public final void onVisibilityPercentChanged(View view, int oldPercentVisible, int newPercentVisible) {
        super.onVisibilityPercentChanged(view, oldPercentVisible, newPercentVisible);
        // True only when visibility falls from above 33 percent to 33 or below. For example, 40 to
        // 30 proceeds, while 30 to 20 and 20 to 40 both return.
        boolean fullyVisible = (newPercentVisible <= 33 && oldPercentVisible > 33);
        if (!fullyVisible) return;

        FeedRequestKey key = (FeedRequestKey) this.item;
        // No item is bound yet, so there is nothing to report.
        if (key == null) return;

        StringHolder item = key.getKey();
        NewsFeedBackend.DataListener listener = (NewsFeedBackend.DataListener) this.listener;
        if (item instanceof FeedItem) {
            // Only FeedItem payloads are shown; other payload types are ignored.
            listener.backend.feedController.showItem(((FeedItem) item), true, false);
        }
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);

        FeedRequestKey key = (FeedRequestKey) this.item;
        // Clicks on child views are ignored, and so is a click with no bound item.
        if (key == null || view != itemView) return;

        StringHolder item = key.getKey();
        NewsFeedBackend.DataListener listener = (NewsFeedBackend.DataListener) this.listener;
        if (item instanceof Article) {
            // Only Article payloads are opened; other payloads do nothing beyond the superclass
            // handling.
            listener.backend.feedController.openArticle((Article) item, true, false);
        }
    }
}
