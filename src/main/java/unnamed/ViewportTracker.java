/*
 * Tracks one current feed item in a RecyclerView and inserts an entry built from its child items
 * right after it. setItem makes an item current, and the inner listener on the PageLoadTracker
 * marks it pending when its load time or time in viewport passes a threshold. flush then inserts
 * the entry and scrolls to the item, if it is pending or canShow refuses it. stop clears this
 * state and unregisters the listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.feed.FeedGridAdapter;
import com.opera.android.feed.FeedPolicy;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class ViewportTracker<A extends StringHolder> {

    public final FeedGridAdapter feedAdapter;
    public final String key;
    public final PageLoadTracker tracker;

    public A current;
    public boolean pendingUpdate;
    public final ViewportListener listener = new ViewportListener();
    public final RecyclerView recyclerView;

    public ViewportTracker(RecyclerView recyclerView, FeedGridAdapter feedAdapter, PageLoadTracker tracker, String key) {
        this.recyclerView = recyclerView;
        this.feedAdapter = feedAdapter;
        this.key = key;
        this.tracker = tracker;

        // The listener is removed only by stop(), so a tracker stays in the PageLoadTracker's
        // listener list until stopped.
        tracker.listeners.add(listener);
    }

    public abstract boolean isBlocked(A item);

    public boolean canShow(A item) {
        return true;
    }

    public abstract A createItem(StringHolder child);
    public abstract String getItemKey(A item);

    public abstract void onItemRemoved(A item);

    public abstract FeedPolicy buildFeedItem(A item, List<A> childItems, String key);

    public abstract List<A> getChildItems(A item);
    public abstract void bindItem(A item);

    public final void flush() {
        final A item = current;

        if (item == null) {
            return;
        }

        // current is cleared before any check, so each item that is set is flushed at most once.
        current = null;

        // With the default canShow of true, insertion happens only after the listener has set
        // pendingUpdate.
        if (canShow(item) && !pendingUpdate)
            return;

        final List<A> childItems = getChildItems(item);

        if (childItems.isEmpty())
            return;

        // If the item is not in the adapter's items, the negative position makes insertItem do
        // nothing.
        final int position = ViewFinder.indexOf(feedAdapter.items, new ItemMatcher(item, 0));
        insertItem(item, childItems, position, false);
    }

    public void stop() {
        current = null;
        pendingUpdate = false;
        tracker.listeners.removeObserver(listener);
    }

    public final void setItem(A item) {
        if (isBlocked(item)) {
            return;
        }

        current = item;

        // Setting an item drops any pending state left from the previous one. bindItem runs only
        // when the item has no child items yet.
        pendingUpdate = false;
        final List<A> childItems = getChildItems(current);

        if (!childItems.isEmpty())
            return;

        bindItem(current);
    }

    public final void insertItem(A item, List<A> childItems, int position, boolean force) {
        if (position < 0)
            return;

        final FeedPolicy feedItem = buildFeedItem(item, childItems, key);

        // The entry goes right after the item: an item at 4 gets its entry at 5. If an equal entry
        // is already there, nothing is inserted, and only force still scrolls.
        final int insertPosition = position + 1;
        Objects.requireNonNull(feedItem);
        final FeedRecyclerView adapter = feedAdapter;
        boolean alreadyShown;
        if (insertPosition >= 0) {
            if (insertPosition < adapter.getItemCount()) {
                alreadyShown = feedItem.equals(adapter.getItem(insertPosition));
            } else {
                alreadyShown = false;
            }
        } else {
            alreadyShown = false;
        }
        if (alreadyShown) {
            if (!force) {
                return;
            }
        } else {
            adapter.insertItem(insertPosition, feedItem);
            // onItemRemoved runs only after a real insertion, not when an equal entry was found.
            onItemRemoved(item);
        }

        recyclerView.smoothScrollToPosition(position);
    }

    public final class ViewportListener extends ItemLoadTask {

        public final EngagementConfig config;

        public ViewportListener() {
            // All listeners share one lazily created EngagementConfig instance.
            if (EngagementConfig.instance == null) {
                EngagementConfig.instance = new EngagementConfig();
            }
            this.config = EngagementConfig.instance;
        }

        @Override
        public final void onItemShown(FeedItemData item, long loadTime, int timeInViewport) {
            final A currentItem = current;
            if (currentItem == null) {
                return;
            }

            // Reports for other items, or for an item that is already pending, are ignored.
            if (!getItemKey(currentItem).equals(item.id))
                return;

            if (pendingUpdate)
                return;

            EngagementThresholds loadThresholds = config.thresholds;
            Integer minLoadSeconds;
            int loadLimit;
            if (loadThresholds != null && (minLoadSeconds = loadThresholds.minLoadSeconds) != null) {
                loadLimit = minLoadSeconds;
            } else {
                loadLimit = 30;
            }

            // Either threshold marks the item. With the defaults of 30 seconds and 50, a load time
            // of 40,000 ms sets pendingUpdate outright, while 10,000 ms also needs timeInViewport
            // above 50. Missing thresholds or fields fall back to these defaults.
            if (loadTime <= TimeUnit.SECONDS.toMillis(loadLimit)) {
                EngagementThresholds viewportThresholds = config.thresholds;
                Integer minTimeInViewport;
                int viewportLimit;
                if (viewportThresholds != null && (minTimeInViewport = viewportThresholds.minTimeInViewport) != null) {
                    viewportLimit = minTimeInViewport;
                } else {
                    viewportLimit = 50;
                }
                if (timeInViewport <= viewportLimit)
                    return;
            }

            pendingUpdate = true;
        }
    }

}
