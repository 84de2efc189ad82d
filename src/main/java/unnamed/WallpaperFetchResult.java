package unnamed;

/**
 * How fetching the first-run wallpaper ended: applied, fetched but not applied, failed or
 * cancelled.
 */
public enum WallpaperFetchResult {
    APPLIED,
    NOT_APPLIED,
    FAILED,
    CANCELLED
}
