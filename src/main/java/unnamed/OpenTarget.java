package unnamed;

/**
 * Where a page or media is opened.
 */
public enum OpenTarget {
    SAME_AS_LAST_ACTIVE,
    MINI_PLAYER
}
