package unnamed;

/** Why sync is reset (AccountManager2.reset): the user asked for it. */
public enum SyncResetReason {
    USER
}
