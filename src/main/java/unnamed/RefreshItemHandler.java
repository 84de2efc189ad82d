package unnamed;

/**
 * Refreshes RefreshableItem holders that are attached after a feed refresh was requested
 * (FeedStartPage registers it for that holder type; kind 0 is the one it is made with).
 */
public final class RefreshItemHandler implements FeedRecyclerView.ViewHolderRegistry.ViewHolderObserver<RefreshableItem> {
    public final int kind;

    public RefreshItemHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAttached(ItemViewHolder2 holder) {
        ((RefreshableItem) holder).refresh();
    }

    @Override
    public final void onDetached(ItemViewHolder2 holder) {
        // A holder leaving the list has nothing to refresh.
    }
}
