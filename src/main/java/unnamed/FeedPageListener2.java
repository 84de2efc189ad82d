/*
 * Receives each FeedPage.Page as it is added and as it is removed.
 */
package unnamed;

import com.opera.android.feed.FeedPage;

public interface FeedPageListener2 {
    void onPageAdded(FeedPage.Page page);

    void onPageRemoved(FeedPage.Page page);
}
