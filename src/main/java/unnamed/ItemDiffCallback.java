/*
 * Turns SelectionState inputs into SnapshotItem feed items and decides whether an existing item
 * still matches a new state. create wraps the state together with the stored repository and host.
 * matches compares the old and new states by selection, active flag, label, source URL text and
 * type, in that order, and stops at the first difference.
 */
package unnamed;

public final class ItemDiffCallback implements ItemMapper.Factory {

    public final ImageLoader host;
    public final SectionKey repository;

    public ItemDiffCallback(ImageLoader host, SectionKey repository) {
        this.host = host;
        this.repository = repository;
    }

    @Override
    public final FeedItem create(Object input) {
        SelectionState selectionState = (SelectionState) input;
        return new SnapshotItem(selectionState, this.repository, this.host);
    }

    @Override
    public final boolean matches(FeedItem item, Object other) {
        SelectionState bState = (SelectionState) other;
        SelectionState aState = ((SnapshotItem) item).state;

        // Null-aware comparison: two null selections match, but one null and one non-null do not.
        if (aState.selected == null ? bState.selected != null : !aState.selected.equals(bState.selected)) {
            return false;
        }

        if (aState.selectionActive != bState.selectionActive) {
            return false;
        }

        if (!aState.label.equals(bState.label)) {
            return false;
        }

        // The URLs are compared as strings, which avoids URL.equals and its host name resolution.
        if (!aState.source.url.toString().equals(bState.source.url.toString())) {
            return false;
        }

        return aState.type == bState.type;
    }

}
