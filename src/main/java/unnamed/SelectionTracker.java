package unnamed;

/**
 * The wallpaper picked last, process-wide: WallpaperManager sets its id before loading it, so it
 * is known while the load runs. (BookmarksFragment's tracker is a SelectionController.)
 */
public final class SelectionTracker {
    public static final SelectionTracker INSTANCE = new SelectionTracker();
    public static String selectedId;

    private SelectionTracker() {
    }
}
