package unnamed;

// The browsing history store held by ServiceLocator.HistoryStoreHolder.
public final class HistoryStore {
}
