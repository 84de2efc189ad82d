package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Binds a wallpaper tile to its holder; the kind picks the item type.
 */
public final class WallpaperItemBinder implements MultiTypeAdapter.ItemBinder {
    public final int kind;

    public WallpaperItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder viewHolder) {
        switch (kind) {
            case 14: {
                // The tile shows the wallpaper's preview and is marked while it is the chosen one.
                WallpaperAdapter.WallpaperItem wallpaperItem = (WallpaperAdapter.WallpaperItem) item;
                WallpaperAdapter.ThemeViewHolder holder = (WallpaperAdapter.ThemeViewHolder) viewHolder;
                holder.wallpaper = wallpaperItem.wallpaper;
                holder.updateView();
                holder.itemView.setSelected(wallpaperItem.getKey().equals(holder.listener.getSelectedId()));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
