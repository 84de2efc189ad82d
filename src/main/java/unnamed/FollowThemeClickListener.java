package unnamed;

import android.view.View;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Kind 1: a click on the wallpaper list's follow-theme tile selects its wallpaper.
 */
public final class FollowThemeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FollowThemeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        WallpaperAdapter.FollowThemeViewHolder holder = (WallpaperAdapter.FollowThemeViewHolder) target;
        holder.listener.onSelect(holder.wallpaper.getId());
    }
}
