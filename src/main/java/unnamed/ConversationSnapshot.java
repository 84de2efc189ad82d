package unnamed;

import java.net.URL;
import java.util.List;

public final class ConversationSnapshot {

    public final URL url;
    public final String title;
    public final LabelKey imageSource;
    public final List<Category> entries;
    public final List tags;

    public final List<CityEntry> items;
    public final CityEntry selected;
    public final boolean pinned;
    public final String sourceId;

    /**
     * Copies fields from state once. url and imageSource come from its source, and the lists
     * are the same objects held by state.
     */
    public ConversationSnapshot(SelectionState state) {
        FeedSource src = state.source;
        this.title = state.label;
        this.url = src.url;
        this.imageSource = src.imageSource;
        this.entries = state.categories;
        this.tags = (List) state.categories;

        this.items = state.entries;
        this.selected = state.selected;
        this.pinned = state.selectionActive;
        this.sourceId = state.key;
    }
}
