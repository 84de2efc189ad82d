package unnamed;

import com.opera.android.wallpaper.WallpaperManager;

/**
 * The start page settings' wallpaper strip state: whether the strip is on screen, and the
 * wallpaper the user picks in it (made current through the wallpaper manager).
 */
public final class WallpaperPreviewModel {
    public final WallpaperManager manager;
    public boolean attached;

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

    /** The strip left the screen. */
    public final void detach() {
        this.attached = false;
    }
}
