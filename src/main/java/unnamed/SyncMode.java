package unnamed;

/** Why a category list is being stored: pushed by the server, chosen by the user, or the defaults. */
public enum SyncMode {
    PUSH_DATA,
    USER,
    DEFAULT_VALUES
}
