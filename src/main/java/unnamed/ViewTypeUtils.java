package unnamed;

/**
 * The bookmark list's row kinds (BookmarkViewItem types) as the list adapter's view types.
 */
public final class ViewTypeUtils {
    private ViewTypeUtils() {
    }

    /**
     * Bookmark, folder, folder-up and secondary folder rows (1, 2, 4) are title rows (1); the empty
     * folder's placeholder (5) is a plain divider row (0); the sync promotion (6) is the add-email row
     * (3) and the paused sync (7) its own row (4).
     */
    public static int toAdapterViewType(int itemType) {
        switch (itemType) {
            case 5:
                return 0;
            case 6:
                return 3;
            case 7:
                return 4;
            default:
                return 1;
        }
    }
}
