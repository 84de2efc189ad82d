package unnamed;

import com.opera.android.news.NewsFacade;

/**
 * The news facade's hook handed to the local news (Discover) backend when the facade makes it
 * (NewsFacade.getLocalBackend), as FeedFactory2 is for the news feed backend: it keeps the facade
 * that owns the backend. No caller reads a member of it.
 */
public final class LocalFeedCallback {
    public final NewsFacade facade;

    public LocalFeedCallback(NewsFacade facade) {
        this.facade = facade;
    }
}
