package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Kind 16: binds the follow-theme tile; it shows its wallpaper and a check mark while that
 * wallpaper is the chosen one.
 */
public final class FollowThemeItemBinder implements MultiTypeAdapter.ItemBinder {
    public final int kind;

    public FollowThemeItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder viewHolder) {
        if (kind != 16) {
            throw new IllegalStateException("kind " + kind);
        }
        WallpaperAdapter.FollowThemeItem followThemeItem = (WallpaperAdapter.FollowThemeItem) item;
        WallpaperAdapter.FollowThemeViewHolder holder = (WallpaperAdapter.FollowThemeViewHolder) viewHolder;
        holder.wallpaper = followThemeItem.wallpaper;
        holder.selected = followThemeItem.getKey().equals(holder.listener.getSelectedId());
        holder.updateView();
    }
}
