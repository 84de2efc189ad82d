/*
 * Feed request key whose getKey returns the stored key cast back to the FeedKey given to the
 * constructor.
 */
package unnamed;

import com.opera.android.feed.FeedRequestKey;

public class FeedItem2 extends FeedRequestKey {
    public FeedItem2(FeedKey feedKey, String str) {
        super(feedKey, str);
    }

    @Override
    public final StringHolder getKey() {
        return (FeedKey) this.key;
    }
}
