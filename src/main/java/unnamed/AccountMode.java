package unnamed;

/** How the sign-in page is used: online, against the account service. */
public enum AccountMode {
    ONLINE
}
