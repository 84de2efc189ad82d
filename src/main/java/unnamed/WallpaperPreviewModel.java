package unnamed;

import com.opera.android.wallpaper.WallpaperManager;

/**
 * The start page settings' wallpaper strip: the wallpaper the user picks in it (made current
 * through the wallpaper manager), its View all tile (the wallpaper gallery) and its add tile.
 */
public final class WallpaperPreviewModel {
    public final WallpaperManager manager;

    public WallpaperPreviewModel(WallpaperManager manager) {
        this.manager = manager;
    }

    /** Runs a task on the strip's state. */
    public final void enqueue(Runnable task) {
        task.run();
    }

    /** The user picked the wallpaper with this id. */
    public final void select(String id) {
        manager.selectWallpaper(SetWallpaperClickListener.REASON_USER, id);
    }

    /** The strip's View all tile: opens the wallpaper gallery. */
    public final void detach() {
        new WallpaperActions(manager.context).dispatchDefault();
    }
}
