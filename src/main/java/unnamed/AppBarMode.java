package unnamed;

/** How the app bar stands over the start page's feed. */
public enum AppBarMode {
    VISIBLE,
    FLOATING,
    HIDDEN;

    /** Whether the app bar is on screen. */
    public final boolean showsAppBar() {
        return this != HIDDEN;
    }
}
