package unnamed;

/**
 * The feed list item of a local news selection (ItemDiffCallback makes one per SelectionState):
 * the state it shows, with the section it belongs to and the image loader of the backend.
 */
public final class SnapshotItem extends FeedItem {
    public final SelectionState state;
    public final SectionKey repository;
    public final ImageLoader host;

    public SnapshotItem(SelectionState state, SectionKey repository, ImageLoader host) {
        this.state = state;
        this.repository = repository;
        this.host = host;
    }
}
