package unnamed;

import java.util.List;

/** Decides where in the feed's items an item of a given type goes, at minPos or later. */
public interface FeedItemCallback {
    int findInsertPosition(Class<? extends FeedItem> type, List<FeedItem> items, int minPos);
}
