package unnamed;

import com.opera.android.feed.FeedRequestKey;

/** The request key of a feed item on one page (a live score section's items, by page id). */
public final class FeedRequestFactory {
    private FeedRequestFactory() {
    }

    public static FeedRequestKey create(FeedItem item, String pageId) {
        return FeedRequestKeys.forItem(item, pageId);
    }
}
