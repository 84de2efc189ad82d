/*
 * Item model that turns feed entries (PathNode items) into the texts, image URL, timestamp and
 * link a list cell asks for, and records selected entries as seen. The getters other than
 * getPrimaryText cast the item to PathNode, while setSelected checks the type first. Seen ids are
 * either collected into an open batch or added to the tracker's set, which reports the change and
 * schedules one delayed flush.
 */
package unnamed;

import com.opera.android.utilities.MainThread;

public final class ListItemModel extends ItemModelBase {
    public ListItemModel(OfeedManager owner, ItemModelOwner host) {
        super(owner, host);
    }

    @Override
    public final String getPrimaryText(StringHolder item) {
        // This model never has primary text.
        return "";
    }

    @Override
    public final String getSecondaryText(StringHolder item, ViewSize size) {
        OfeedManager owner = (OfeedManager)this.owner;
        PathNode path = (PathNode)item;
        int width = size.getWidth();
        int height = size.getHeight();
        owner.getClass();
        ImageUrlBuilder logger = owner.eventLogger;
        // The image key is "o" plus the entry id. For example, entry id "42" at 200x100 calls
        // buildUrl(200, 100, "o42").
        return logger.buildUrl(width, height, "o" + path.entry.id);
    }

    @Override
    public final String getTitle(StringHolder item) {
        String rawUrl = ((PathNode)item).entry.sourceUrl;
        String title = UrlUtils.normalize(rawUrl);
        // Falls back to "" when normalize returns null.
        return title == null ? "" : title;
    }

    @Override
    public final String getSubtitle(StringHolder item) {
        PathNode pathNode = (PathNode)item;
        ArticleInfo data = pathNode.entry;
        String string = data.title;
        return string == null ? "" : string;
    }

    @Override
    public final long getTimestamp(StringHolder item) {
        PathNode pathNode = (PathNode)item;
        ArticleInfo data = pathNode.entry;
        // Milliseconds since the epoch, from Date.getTime().
        return data.publishDate.getTime();
    }

    @Override
    public final String getUrl(StringHolder item) {
        return ((PathNode)item).entry.articleUrl;
    }

    @Override
    public final HttpCookieStoreBase getOwner() {
        return (OfeedManager)this.owner;
    }

    @Override
    public final void setSelected(StringHolder item, boolean selected) {
        if (selected) {
            OfeedManager owner = (OfeedManager)this.owner;
            owner.getClass();
            if (item instanceof PathNode) {
                PathNode path = (PathNode)item;
                SeenItemsTracker tracker = owner.tracker;
                tracker.getClass();
                String id = path.entry.id;
                SeenItemsTracker.Batch batch = tracker.batch;
                // While a batch is open, the id is only collected. No change is reported and no
                // flush is scheduled here.
                if (batch != null) {
                    batch.ids.add(id);
                } else if (tracker.seen.ids.add(id)) {
                    tracker.owner.listener.onItemsChanged();
                    // Schedule a single delayed flush of the seen items.
                    if (tracker.flushTask == null) {
                        // A non-null flushTask means a flush is already pending, so later
                        // selections inside the 5000 ms window do not post another one.
                        MainThread.postDelayed(tracker.flushTask = tracker::flush, 5000L);
                    }
                }
            }
        }
    }
}
