package unnamed;

import com.opera.android.feed.EmptyLoader;
import com.opera.android.feed.EmptyPresenter;
import com.opera.android.feed.FeedBinder;
import com.opera.android.feed.FeedController;
import com.opera.android.feed.FeedLoader;

/**
 * The local news feed of one place (its location), or of the top news without one ("topnews"). Its
 * loader and presenter are the empty ones: nothing makes this backend's page loader.
 */
public final class LocalFeedBinder extends FeedBinder {
    public final LocalNewsBackend backend;
    public final String location;

    public LocalFeedBinder(FeedController controller, LocalNewsBackend backend) {
        this(controller, backend, "topnews");
    }

    public LocalFeedBinder(FeedController controller, LocalNewsBackend backend, String location) {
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
