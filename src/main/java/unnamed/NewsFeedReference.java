/*
 * Holds a single news feed in a final field set at construction.
 */
package unnamed;

import com.opera.android.news.newsfeed.NewsFeed;

public final class NewsFeedReference {
    public final NewsFeed feed;

    public NewsFeedReference(NewsFeed feed) {
        this.feed = feed;
    }
}
