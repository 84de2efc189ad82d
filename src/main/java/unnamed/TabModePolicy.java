package unnamed;

/**
 * Where a navigation opens: in a tab like the last active one.
 */
public enum TabModePolicy {
    SAME_AS_LAST_ACTIVE
}
