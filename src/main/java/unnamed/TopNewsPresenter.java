package unnamed;

import com.opera.android.feed.FeedPage;

/** The top news feed's page listener (TopNewsFeed.createPresenter), over the feed's store. */
public final class TopNewsPresenter implements FeedPageListener2 {
    public final TopNewsStore store;

    public TopNewsPresenter(TopNewsStore store) {
        this.store = store;
    }

    @Override
    public final void onPageAdded(FeedPage.Page page) {
    }

    @Override
    public final void onPageRemoved(FeedPage.Page page) {
    }
}
