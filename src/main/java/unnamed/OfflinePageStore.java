package unnamed;

// The offline page store held by ServiceLocator.OfflinePageStoreHolder.
public final class OfflinePageStore {
}
