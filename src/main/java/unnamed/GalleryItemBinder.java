package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Kind 28: binds a theme (gallery) tile to its holder: the holder shows the item's wallpaper and
 * is marked while that wallpaper is the listener's chosen one.
 */
public final class GalleryItemBinder implements MultiTypeAdapter.ItemBinder {
    public final WallpaperAdapter.Listener listener;
    public final int kind;

    public GalleryItemBinder(WallpaperAdapter.Listener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder viewHolder) {
        if (kind != 28) {
            throw new IllegalStateException("kind " + kind);
        }
        WallpaperAdapter.GalleryItem galleryItem = (WallpaperAdapter.GalleryItem) item;
        WallpaperAdapter.ThemeViewHolder holder = (WallpaperAdapter.ThemeViewHolder) viewHolder;
        holder.wallpaper = galleryItem.wallpaper;
        holder.updateView();
        holder.itemView.setSelected(galleryItem.getKey().equals(listener.getSelectedId()));
    }
}
