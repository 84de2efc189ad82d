package unnamed;

/** Supplies the account's sync state (AppFragmentFactory's accountSyncStateProvider). */
public interface AccountSyncStateSupplier extends Provider4<AccountSyncState> {
}
