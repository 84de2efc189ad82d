package unnamed;

import android.view.View;

import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Re-tints a tile's icon when its theme changes; the kind picks the tile.
 */
public final class ThemeUpdateCallback implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ThemeUpdateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 13: {
                // The small "add" tile's plus follows the theme's control colours.
                WallpaperAdapter.AddSmallViewHolder holder = (WallpaperAdapter.AddSmallViewHolder) target;
                holder.image.setTint(ThemeColors.getControlNormalColors(view.getContext()));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
