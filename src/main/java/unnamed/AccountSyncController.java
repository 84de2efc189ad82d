package unnamed;

/** Controls the account's sync through the shared sync state it was made with (LazyProvider3 kind 2). */
public final class AccountSyncController {
    public final AccountSyncState state;

    public AccountSyncController(AccountSyncState state) {
        this.state = state;
    }
}
