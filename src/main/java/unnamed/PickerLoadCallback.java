package unnamed;

import android.app.Activity;

/**
 * Shows the wallpaper picker once the wallpaper list has loaded (WallpaperSeasonPicker.show waits
 * with this when the list is not loaded yet or lacks some of the ids). After loading, the ids
 * found are shown even when some are missing.
 */
public final class PickerLoadCallback implements Runnable {
    public final Activity activity;
    public final int type;
    public final String wallpaperIds;
    public final String title;
    public final String message;
    public final String doneLabel;
    public final String viewAllLabel;
    public final WallpaperSeasonPicker.Listener listener;

    public PickerLoadCallback(Activity activity, int type, String wallpaperIds, String title,
            String message, String doneLabel, String viewAllLabel,
            WallpaperSeasonPicker.Listener listener) {
        this.activity = activity;
        this.type = type;
        this.wallpaperIds = wallpaperIds;
        this.title = title;
        this.message = message;
        this.doneLabel = doneLabel;
        this.viewAllLabel = viewAllLabel;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The activity may have gone while the list loaded.
        if (activity.isFinishing()) {
            return;
        }
        WallpaperSeasonPicker.show(activity, type, wallpaperIds, title, message, doneLabel,
                viewAllLabel, listener, true);
    }
}
