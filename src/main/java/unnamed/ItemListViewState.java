package unnamed;

/** What an item list page shows (RouteHandler kind 8): its items, empty or loaded. */
public final class ItemListViewState {
    public final ItemsState items;

    public ItemListViewState(ItemsState items) {
        this.items = items;
    }
}
