package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the wallpaper list's theme-choice tile (kind 21). Its holder is the big "add" tile
 * (HolderBridge makes a WallpaperAdapter.AddBigViewHolder), which sets up its image and click when
 * made and reads nothing from the item, so there is nothing to bind; the kind picks the item type.
 */
public final class ThemeChoiceItemBinder implements MultiTypeAdapter.ItemBinder {
    public final int kind;

    public ThemeChoiceItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder viewHolder) {
        if (kind != 21) {
            throw new IllegalStateException("kind " + kind);
        }
    }
}
