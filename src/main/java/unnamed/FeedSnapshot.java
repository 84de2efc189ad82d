package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds a versioned feed state for a source: its items plus the pinned, hidden and highlighted
 * references.
 */
public final class FeedSnapshot {
    public final int sourceId;
    public final int version;
    public final List<FeedItem> items;
    public final List<FeedItemRef> pinned;
    public final List<FeedItemRef> hidden;
    public final List<FeedItemRef> highlighted;

    public FeedSnapshot(int sourceId, int version, ArrayList<FeedItem> items, List<FeedItemRef> pinned, List<FeedItemRef> hidden, List<FeedItemRef> highlighted) {
        this.sourceId = sourceId;
        this.version = version;
        // Collections.unmodifiableList makes read-only views, not copies, so later changes to the
        // passed lists still show through these fields.
        this.items = Collections.unmodifiableList(items);
        this.pinned = Collections.unmodifiableList(pinned);
        this.hidden = Collections.unmodifiableList(hidden);
        this.highlighted = Collections.unmodifiableList(highlighted);
    }
}
