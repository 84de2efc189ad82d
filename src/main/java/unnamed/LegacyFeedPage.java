package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.FeedRequestKey;
import com.opera.android.feed.LiveScoreSection;

/**
 * The legacy (ofeed) news section of one feed page: the page's requested items, followed by the activity's page
 * loads (a NewsRelatedFeed on the page's list). Each article is a card (its feed, title and description) whose tap
 * opens the article in the tab; its cards' keys come with the default key factory.
 */
public final class LegacyFeedPage extends LiveScoreSection {
    public final OfeedManager backend;
    public final FeedPageListener listener;

    public LegacyFeedPage(BrowserActivity activity, AppConfig appConfig, FeedPage page, OfeedManager backend, FeedPageListener listener) {
        super(FeedRequestKey.class, activity, appConfig, page, backend,
                new NewsRelatedFeed(backend, page.recyclerView, page.adapter, activity.pageLoadTracker, page.category.getId()), null);
        this.backend = backend;
        this.listener = listener;
    }

    @Override
    public final FeedRequestKey.KeyFactory2 createCardAdapter() {
        return FeedRequestKey.KeyFactory2.FACTORY;
    }

    @Override
    public final int getViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
        return R.layout.feed_item_carousel_newsfeed_article;
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        return viewType == R.layout.feed_item_carousel_newsfeed_article
                ? new ArticleHolder(FeedRecyclerView.inflateView(parent, viewType, 0)) : null;
    }

    /** One fetched article (TopNewsPresenter's card), keyed by the article and its id. */
    public static final class ArticleCard extends FeedRequestKey {
        public final ArticleInfo article;

        public ArticleCard(PathNode node) {
            super(node, node.entry.id);
            article = node.entry;
        }
    }

    public static final class ArticleHolder extends ItemViewHolder2 implements View.OnClickListener {
        public ArticleHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void bind(FeedItem item, boolean force) {
            super.bind(item, force);
            ArticleInfo article = ((ArticleCard) item).article;
            ((TextView) itemView.findViewById(R.id.feed_carousel_article_category)).setText(article.sourceUrl);
            ((TextView) itemView.findViewById(R.id.feed_carousel_article_title)).setText(article.title);
            ((TextView) itemView.findViewById(R.id.feed_carousel_article_source)).setText(article.description);
        }

        @Override
        public final void onClick(View view) {
            BrowserNavigator.NavigationRequest request =
                    BrowserNavigator.createRequest(((ArticleCard) item).article.articleUrl, DeepLinkRouter.News, true);
            request.mode = BrowserNavigator.NavigationMode.YES;
            EventBus.post(new BrowserNavigator(request));
        }
    }
}
