package unnamed;

/**
 * Where a navigation opens: in a tab like the last active one.
 */
public enum TabTarget {
    SAME_AS_LAST_ACTIVE
}
