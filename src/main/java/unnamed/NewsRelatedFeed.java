/*
 * Tracks related-news items in a recycler view and fetches their related items on demand. Items
 * are PathNode instances keyed by entry id. Binding an item whose status is 0 sets it to 1 and
 * sends one JSON request, whose callback gets the item through StatusSetter. Removal sets status
 * 3, which isBlocked then reports. buildFeedItem groups an item and its children into a PathGroup.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.feed.FeedGridAdapter;
import com.opera.android.feed.FeedPolicy;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class NewsRelatedFeed extends ViewportTracker {

    public final OfeedManager ofeedManager;

    public NewsRelatedFeed(
            OfeedManager ofeedManager,
            RecyclerView recyclerView,
            FeedGridAdapter adapter,
            PageLoadTracker pageLoadTracker,
            String trackerTag) {
        super(recyclerView, adapter, pageLoadTracker, trackerTag);
        this.ofeedManager = ofeedManager;
    }

    @Override
    public final PathNode createItem(StringHolder feedItem) {
        // Items of any other type give null.
        if (feedItem instanceof PathNode) {
            return (PathNode) feedItem;
        }
        return null;
    }

    @Override
    public final void bindItem(StringHolder feedItem) {
        PathNode item = (PathNode) feedItem;
        // Only status 0 sends a request; setting 1 first keeps a rebind from sending a second one.
        if (item.status == 0) {
            item.status = 1;
            StatusSetter setStatusCallback = new StatusSetter(item);
            OfeedManager ofeedManager = this.ofeedManager;
            // The host comes from the store's host entry, else the default; host h and id 42 give
            // h/news/42/related/get.
            String url =
                    String.format(
                            Locale.US,
                            "%s/news/%s/related/get",
                            ofeedManager.prefsStore.get()
                                    .getString("host", "https://feed.example"),
                            item.entry.id);
            JsonRequest request = new JsonRequest(url);
            ofeedManager.httpClient.send(request, setStatusCallback);
        }
    }

    @Override
    public final String getItemKey(StringHolder feedItem) {
        PathNode item = (PathNode) feedItem;
        return item.entry.id;
    }

    @Override
    public final List getChildItems(StringHolder feedItem) {
        PathNode item = (PathNode) feedItem;
        List<PathNode> children = item.children;
        // Null children become an empty list, so callers never see null.
        return children == null ? Collections.emptyList() : (List) children;
    }

    @Override
    public final FeedPolicy buildFeedItem(
            StringHolder feedItem,
            List childItems,
            String trackerTag) {
        PathNode item = (PathNode) feedItem;
        return new PathGroup(item, childItems, trackerTag);
    }

    @Override
    public final boolean canShow(StringHolder feedItem) {
        // False for every item, whatever its status.
        return false;
    }

    @Override
    public final void onItemRemoved(StringHolder feedItem) {
        PathNode item = (PathNode) feedItem;
        item.status = 3;
    }

    @Override
    public final boolean isBlocked(StringHolder feedItem) {
        PathNode item = (PathNode) feedItem;
        return item.status == 3;
    }
}
