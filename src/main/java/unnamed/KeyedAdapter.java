package unnamed;

/** An adapter whose items are found by their key (WallpaperAdapter: the wallpaper id). */
public interface KeyedAdapter {
    /** The position of the item with that key, or -1. */
    int findPosition(String key);
}
