/*
 * Builds local-news feed pages and binders for the feed controller, each backed by the local
 * backend the news facade returns at the moment of the call. Pages get a listener wrapping the
 * given feed page; binders are built either for the locale or for one explicitly selected
 * location.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedBinder;
import com.opera.android.feed.FeedController;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.LiveScoreSection;
import com.opera.android.news.NewsFacade;

public final class FeedFactory implements FeedController.FeedPageFactory {

    public final NewsFacade newsFacade;

    public FeedFactory(NewsFacade newsFacade) {
        super();
        this.newsFacade = newsFacade;
    }

    @Override
    public LiveScoreSection createPage(BrowserActivity activity, AppConfig contentTechnology, FeedPage feedPage, FeedEvents.Sink backend, BrowserEventSink sink, TaskExecutor taskExecutor) {
        LocalNewsBackend localBackend = newsFacade.getLocalBackend();

        FeedPageListener feedListener = new FeedPageListener(feedPage);
        return new LocalFeedPage(activity, contentTechnology, feedPage, localBackend, feedListener);
    }

    @Override
    public FeedBinder createHelper(FeedController controller, boolean localeBased, LocationItem localeItem) {
        LocalNewsBackend localBackend = newsFacade.getLocalBackend();

        if (localeBased) {
            return new LocalFeedBinder(controller, localBackend);
        }

        // Outside the locale case localeItem must be a SelectedLocation, or this cast throws
        // ClassCastException.
        return new LocalFeedBinder(controller, localBackend, ((SelectedLocation) localeItem).location);
    }
}
