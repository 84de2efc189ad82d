package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the wallpaper list's "add" tile. The tile carries no data (its holder sets up its image and
 * click when made), so there is nothing to bind; the kind picks the item type.
 */
public final class AddItemBinder implements MultiTypeAdapter.ItemBinder {
    public final int kind;

    public AddItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder viewHolder) {
        if (kind != 19) {
            throw new IllegalStateException("kind " + kind);
        }
    }
}
