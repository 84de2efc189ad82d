package unnamed;

/** How a page was navigated to, as page events report it. */
public enum NavigationType {
    LINK,
    TYPED,
    BOOKMARK,
    RELOAD,
    BACK_FORWARD,
    EXTERNAL,
    OTHER
}
