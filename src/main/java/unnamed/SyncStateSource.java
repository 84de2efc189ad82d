package unnamed;

/** Gives the account's sync state to listeners (ResultRouter kind 12 hands it to one). */
public final class SyncStateSource {
    private SyncStateSource() {
    }

    /** Hears the current sync state. */
    public interface Listener {
        void onState(AccountSyncState state);
    }
}
