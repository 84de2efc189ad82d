package unnamed;

/** Hosts the account's sync state; an action is applied to that state (CallbackDispatcher2 kind 12). */
public final class SyncStateHost {
    private SyncStateHost() {
    }

    /** One change to apply to the sync state. */
    public interface Action {
        void apply(AccountSyncState state);
    }
}
