package unnamed;

import android.view.View;

import com.opera.android.bookmarks.BookmarkEditFragment;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.wallpaper.WallpaperPreviewFragment;

/**
 * Redraws the theme-coloured parts of a screen when its theme is applied; the kind picks the
 * screen.
 */
public final class ThemeCallback implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ThemeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 0:
                // The folder icon takes its colours from the theme.
                ((BookmarkEditFragment) target).updateFolderIcon();
                return;
            case 3:
                ((NightModeSettingsFragment) target).refreshState();
                return;
            case 9:
                // The placeholder is drawn in the theme's accent colour, so the preview restarts.
                ((WallpaperPreviewFragment) target).startReveal(view);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
