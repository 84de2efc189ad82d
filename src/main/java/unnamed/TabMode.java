package unnamed;

/**
 * Where a navigation opens: in a tab like the last active one, or in a private tab.
 */
public enum TabMode {
    SAME_AS_LAST_ACTIVE,
    INCOGNITO
}
