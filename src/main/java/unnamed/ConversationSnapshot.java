package unnamed;

import java.net.URL;
import java.util.List;

public final class ConversationSnapshot {

    public final URL url;
    public final String title;
    public final LabelKey imageSource;
    public final List<CityEntry> entries;
    public final List tags;

    public final List<CityEntry> items;
    public final CityEntry selected;
    public final boolean pinned;
    public final String sourceId;

    /**
     * Copies fields from state once. url and imageSource come from its titleSource, and the lists
     * are the same objects held by state.
     */
    public ConversationSnapshot(SelectionState state) {
        TitleSource src = state.titleSource;
        this.title = state.title;
        this.url = src.url;
        this.imageSource = src.imageSource;
        this.entries = state.entries;
        this.tags = (List) state.tags;

        this.items = state.entries;
        this.selected = state.selected;
        this.pinned = state.pinned;
        this.sourceId = state.sourceId;
    }
}
