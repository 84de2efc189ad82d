package unnamed;

import com.opera.android.news.NewsFacade;

/**
 * The news facade's factory handed to the news feed backend (and on to its FeedManager): it
 * builds the backend's feeds for the facade that owns them.
 */
public final class FeedFactory2 {
    public final NewsFacade facade;

    public FeedFactory2(NewsFacade facade) {
        this.facade = facade;
    }
}
