package unnamed;

import com.opera.android.wallpaper.WallpaperManager;

/**
 * A settings listener held by its owner; the kind picks what a setting change does. Kind 3: the
 * "My Flow" visibility changed, TouchModeController publishes the touch mode again. Kind 4: the
 * current wallpaper setting changed (WallpaperManager.selectWallpaper writes it), the manager
 * loads the new current wallpaper (the load publishes it through currentLoader).
 */
public final class PreferenceListener implements SettingsListener {
    public final Object target;
    public final int kind;

    public PreferenceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSettingChanged(String key) {
        switch (kind) {
            case 3:
                if ("my_flow_visible".equals(key)) {
                    ((TouchModeController) target).updateMode();
                }
                return;
            case 4:
                if ("wallpaper_current".equals(key)) {
                    // The load itself stores the new loader in currentLoader, which the views observe.
                    ((WallpaperManager) target).loadCurrentWallpaper(loader -> { });
                }
                return;
            default:
                throw new IllegalStateException("Unknown settings listener kind " + kind);
        }
    }
}
