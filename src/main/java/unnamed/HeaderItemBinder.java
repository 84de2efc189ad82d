package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.wallpaper.WallpaperAdapter;

/**
 * Kind 23: binds a wallpaper list's section header: the header shows the title of the wallpaper
 * category its item stands for (the item's id is the category, as the wallpapers' priority).
 */
public final class HeaderItemBinder implements MultiTypeAdapter.ItemBinder {
    public final int kind;

    public HeaderItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder viewHolder) {
        if (kind != 23) {
            throw new IllegalStateException("kind " + kind);
        }
        WallpaperAdapter.HeaderItem headerItem = (WallpaperAdapter.HeaderItem) item;
        WallpaperAdapter.HeaderViewHolder holder = (WallpaperAdapter.HeaderViewHolder) viewHolder;
        ((TextView) holder.binding.headerView).setText(EnumHelpers.wallpaperCategoryTitle(headerItem.id));
    }
}
