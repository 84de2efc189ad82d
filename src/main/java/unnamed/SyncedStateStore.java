package unnamed;

// The synced state store held by ServiceLocator.SyncedStateStoreHolder.
public final class SyncedStateStore {
}
