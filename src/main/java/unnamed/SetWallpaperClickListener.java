package unnamed;

import android.view.View;

import com.opera.android.GeneralPrefs;
import com.opera.android.wallpaper.WallpaperPreviewFragment;
import com.opera.android.wallpaper.WallpaperSource;

/**
 * The preview's "set wallpaper" button: the shown wallpaper becomes the current one, with the zoom
 * and focus the user gave it in the preview (read back under "wallpaper.adjust.*" when the start
 * page draws that wallpaper), and the preview closes.
 */
public final class SetWallpaperClickListener implements View.OnClickListener {
    /** The selection reason handed to WallpaperManager.selectWallpaper: picked by the user. */
    public static final int REASON_USER = 0;

    public final WallpaperPreviewFragment fragment;
    public final int kind;
    public final View root;

    public SetWallpaperClickListener(WallpaperPreviewFragment fragment, int kind, View root) {
        this.fragment = fragment;
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final void onClick(View v) {
        // The button is enabled only once a wallpaper is loaded.
        WallpaperSource wallpaper = fragment.loadedWallpaper;
        if (wallpaper == null) {
            return;
        }
        String id = wallpaper.getId();
        ImageFocusState focus = fragment.revealHelper.focusState;
        GeneralPrefs.get(root.getContext()).preferences.edit()
                .putString("wallpaper.adjust.id", id)
                .putFloat("wallpaper.adjust.scale", focus.zoom)
                .putFloat("wallpaper.adjust.pivotx", focus.focusX)
                .putFloat("wallpaper.adjust.pivoty", focus.focusY)
                .apply();
        fragment.wallpaperManager.selectWallpaper(REASON_USER, id);
        fragment.dismissSelf();
    }
}
