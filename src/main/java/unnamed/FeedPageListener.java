package unnamed;

import com.opera.android.feed.FeedLoader;
import com.opera.android.feed.FeedPage;

public final class FeedPageListener
implements FeedLoader.Refresher, ResultCallback11 {
    public final FeedPage page;

    public FeedPageListener(FeedPage feedPage) {
        this.page = feedPage;
    }

    @Override
    public final void refresh() {
        // Invalidation refreshes the whole page.
        this.page.refresh();
    }

    @Override
    public final void handle(ResultHolder feedSource, StringHolder stringHolder) {
        // Both arguments are ignored; any result refreshes the feed.
        this.page.feed.refresh();
    }
}
