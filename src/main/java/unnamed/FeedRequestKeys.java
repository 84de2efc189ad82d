package unnamed;

import com.opera.android.feed.FeedRequestKey;

/** Request keys for feed items: the item itself under a name (DispatchAdapter's key factory). */
public final class FeedRequestKeys {
    private FeedRequestKeys() {
    }

    /** A feed item's request key: equal for the same item and name. */
    public static final class ItemKey extends FeedRequestKey {
        public ItemKey(FeedItem item, String name) {
            super(item, name);
        }
    }

    public static FeedRequestKey forItem(FeedItem item, String name) {
        return new ItemKey(item, name);
    }
}
