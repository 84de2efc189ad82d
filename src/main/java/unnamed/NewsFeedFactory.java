/*
 * Feed page factory for news built around a NewsFacade. createPage wires the facade's backend, a
 * listener on the target page and a snackbar-backed callback into a NewsFeedPageSection.
 * createHelper builds a NewsFeedBinder over the same backend, with or without a preloaded
 * location.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedBinder;
import com.opera.android.feed.FeedController;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.LiveScoreSection;
import com.opera.android.news.NewsFacade;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import java.util.Objects;

public final class NewsFeedFactory implements FeedController.FeedPageFactory
{

    public final NewsFacade newsFacade;

    public NewsFeedFactory(NewsFacade newsFacade)
    {
        this.newsFacade = newsFacade;
    }

    @Override
    public final LiveScoreSection createPage(
            BrowserActivity browserActivity,
            AppConfig contentSource,
            FeedPage contentSink,
            FeedEvents.Sink settingsStore,
            BrowserEventSink navigationDispatcher,
            TaskExecutor taskExecutor)
    {
        // The backend is fetched from the facade on every call and is not cached.
        NewsFeedBackend feed = newsFacade.getNewsFeedBackend();

        // Throws NullPointerException here for a null contentSink, before the listener is built.
        contentSink.getClass();
        FeedPageListener listener = new FeedPageListener(contentSink);

        // Fails at once if the activity's UI controller has no snackbar queue.
        DispatchingCallback callback =
                new DispatchingCallback(Objects.requireNonNull(browserActivity.uiController.snackbarQueue), 1);

        return new NewsFeedPageSection(browserActivity, contentSource, contentSink, feed,
                listener, settingsStore, navigationDispatcher, taskExecutor,
                callback);
    }

    @Override
    public final FeedBinder createHelper(FeedController feedController, boolean noSettingsAccess, LocationItem preloadedLocation)
    {
        NewsFeedBackend backend = newsFacade.getNewsFeedBackend();
        // When noSettingsAccess is false, preloadedLocation must be a LocationHolder or the cast
        // throws ClassCastException. When it is true, the location is ignored and may be null.
        return
                !noSettingsAccess
                        ? new NewsFeedBinder(feedController, backend, ((LocationHolder) preloadedLocation).location)
                        : new NewsFeedBinder(feedController, backend);
    }
}
