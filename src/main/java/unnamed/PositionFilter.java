package unnamed;

/**
 * Tells a list's selection which positions of an offline page list may be selected; subclasses
 * say which ones pass.
 */
public abstract class PositionFilter extends AdapterSelectionSource implements SelectionController.Listener {
    public PositionFilter(OfflinePageListAdapter adapter) {
        super(adapter);
    }

    /** Whether the entry at position passes the filter. */
    public abstract boolean accept(int position);

    @Override
    public boolean accepts(int position) {
        return accept(position);
    }

    /**
     * Registered with the selection controller (ReadingListFragment): each selection change is
     * heard, and nothing is kept, since the filter answers per position when asked.
     */
    @Override
    public void postSelectionUpdate() {
    }
}
