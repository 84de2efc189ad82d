package unnamed;

import com.opera.android.feed.EmptyLoader;
import com.opera.android.feed.EmptyPresenter;
import com.opera.android.feed.FeedBinder;
import com.opera.android.feed.FeedController;
import com.opera.android.feed.FeedLoader;
import com.opera.android.news.newsfeed.NewsFeedBackend;

/**
 * The news feed of one place (its location), or of the top news without one ("topnews"). Its
 * loader and presenter are the empty ones: nothing makes this backend's page loader.
 */
public final class NewsFeedBinder extends FeedBinder {
    public final NewsFeedBackend backend;
    public final String location;

    public NewsFeedBinder(FeedController controller, NewsFeedBackend backend) {
        this(controller, backend, "topnews");
    }

    public NewsFeedBinder(FeedController controller, NewsFeedBackend backend, String location) {
        super(controller, backend, location);
        this.backend = backend;
        this.location = location;
    }

    @Override
    public final FeedPageListener2 createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public final FeedLoader createLoader() {
        return new EmptyLoader();
    }

    @Override
    public final void dispatch(FeedLoader.Cancellable task) {
    }
}
