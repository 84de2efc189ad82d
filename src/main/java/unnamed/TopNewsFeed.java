package unnamed;

import android.content.Context;

import com.opera.android.feed.FeedBinder;
import com.opera.android.feed.FeedController;
import com.opera.android.feed.FeedLoader;

import java.util.List;

public final class TopNewsFeed extends FeedBinder {

    public final TopNewsStore newsLoader;

    public TopNewsFeed(Context context, TaskExecutor uiTaskExecutor, FeedController feed, OfeedManager notClosing) {
        // "topnews" is the feed key handed to FeedBinder.
        super(feed, notClosing, "topnews");
        newsLoader = new TopNewsStore(uiTaskExecutor, new OfeedDatabaseLoader(context), new ChangeDispatcher(notClosing, 17));
    }


    @Override
    public final FeedPageListener2 createPresenter() {
        return new TopNewsPresenter(newsLoader);
    }


    @Override
    public final FeedLoader createLoader() {
        // The feed's config must be an OfeedManager, or this cast throws.
        return new ArticleFeed((OfeedManager) config, newsLoader);
    }

    @Override
    public final void dispatch(FeedLoader.Cancellable task) {
        ArticleFeed.FetchTask feedTask = (ArticleFeed.FetchTask) task;
        // A cancelled task's articles replace the whole stored list; otherwise they are appended.
        if (feedTask.isCancelled()) {
            newsLoader.replaceAll((List) feedTask.articles);
        } else {
            newsLoader.addAll((List) feedTask.articles);
        }
    }
}
