package unnamed;

/**
 * How a navigation from a list opens: in a tab like the last active one.
 */
public enum TabOpenMode {
    SAME_AS_LAST_ACTIVE
}
