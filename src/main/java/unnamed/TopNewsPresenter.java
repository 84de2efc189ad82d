package unnamed;

import com.opera.android.feed.FeedPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The top news feed's page listener (TopNewsFeed.createPresenter): every page added shows the store's articles, one
 * card each, and is shown them again whenever a fetch changes them.
 */
public final class TopNewsPresenter implements FeedPageListener2, Runnable {
    public final TopNewsStore store;
    public final List<FeedPage.Page> pages = new ArrayList<>();

    public TopNewsPresenter(TopNewsStore store) {
        this.store = store;
        store.listeners.add(this);
    }

    @Override
    public final void onPageAdded(FeedPage.Page page) {
        pages.add(page);
        page.setItems(cards());
    }

    @Override
    public final void onPageRemoved(FeedPage.Page page) {
        pages.remove(page);
    }

    /** The store's articles changed. */
    @Override
    public final void run() {
        List<LegacyFeedPage.ArticleCard> cards = cards();
        for (FeedPage.Page page : new ArrayList<>(pages)) {
            page.setItems(cards);
        }
    }

    public final List<LegacyFeedPage.ArticleCard> cards() {
        List<LegacyFeedPage.ArticleCard> cards = new ArrayList<>();
        for (PathNode article : store.getArticles()) {
            cards.add(new LegacyFeedPage.ArticleCard(article));
        }
        return cards;
    }
}
