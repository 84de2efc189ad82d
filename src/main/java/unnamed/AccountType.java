package unnamed;

/** The kind of account the user signed in with. */
public enum AccountType {
    SOCIAL
}
