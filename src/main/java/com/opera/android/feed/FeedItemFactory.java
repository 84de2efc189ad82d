package com.opera.android.feed;

import unnamed.FeedEntry;
import unnamed.FeedItem;

/** Makes the feed's items from the entries the backend gives. */
public final class FeedItemFactory {
    private FeedItemFactory() {
    }

    /** Makes one feed item from one entry (DispatchAdapter2: an article entry of a section). */
    public interface Creator {
        FeedItem createItem(FeedEntry entry);
    }
}
