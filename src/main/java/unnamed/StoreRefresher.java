package unnamed;

/**
 * Refills the search engine store with a new list of engines (MultiCallback3 process kind 0): the
 * store is looked up through its provider when the list arrives.
 */
public final class StoreRefresher {
    public final ActivityWrapper<ItemStore> storeProvider;

    public StoreRefresher(ActivityWrapper<ItemStore> storeProvider) {
        this.storeProvider = storeProvider;
    }
}
