/*
 * Supplies carousel view holders for news items by choosing a layout per item and then building
 * the matching holder and binder. View types are layout resource ids, so the value getItemViewType
 * returns is both the type key and the layout that createViewHolder inflates.
 */
package unnamed;

import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.news.newsfeed.FeedArticle;
import com.opera.android.news.newsfeed.NewsFeedBackend;

public final class CarouselAdapter extends FeedItemDelegate {

    public final NewsFeedBackend feedBackend;

    public CarouselAdapter(NewsFeedBackend newsFeedBackend, ResultCallback11 resultCallback) {
        super(new NewsArticleBinder(newsFeedBackend, resultCallback), R.layout.feed_item_carousel_newsfeed_article);
        this.feedBackend = newsFeedBackend;
    }

    @Override
    public int getItemViewType(FeedItem item, int position, FeedList.Entry.State state) {
        // Every item passed here must be a CarouselNewsItem wrapping a NewsItem; anything else
        // fails the casts.
        NewsItem newsItem = (NewsItem) ((CarouselNewsItem) item).item;
        // ArticleItem is tested first, so it wins over the headline check. Plain articles fall
        // through to the inherited viewType.
        if (newsItem instanceof ArticleItem) {
            return R.layout.feed_item_carousel_newsfeed_instaclip;
        } else if (newsItem instanceof FeedArticle && ((FeedArticle) newsItem).isHeadline) {
            return R.layout.feed_item_carousel_newsfeed_headlines_article;
        }
        return viewType;
    }

    @Override
    public FeedViewHolder createViewHolder(int i, ViewGroup parent) {
        NewsFeedBackend backend = this.feedBackend;
        if (i == R.layout.feed_item_carousel_newsfeed_instaclip) {
            return new ArticleCarouselViewHolder(
                    FeedRecyclerView.inflateView(parent, i, 0),
                    new InstaclipItem.Binder(backend, new SwitchingCallbackAdapter(this, 11))
            );
        } else if (i == R.layout.feed_item_carousel_newsfeed_headlines_article) {
            return new NewsFeedViewHolder(
                    FeedRecyclerView.inflateView(parent, i, 0),
                    backend.listener,
                    new NewsArticleBinder(backend, new SwitchingListener(this, 13))
            );
        } else {
            // Any other id is left to the superclass, which was constructed with the plain article
            // layout and binder.
            return super.createViewHolder(i, parent);
        }
    }
}
