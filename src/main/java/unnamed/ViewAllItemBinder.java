package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a "view all" tile. The tile carries no data of its own (its text and click are set when
 * the holder is made), so there is nothing to bind; the kind picks the item type.
 */
public final class ViewAllItemBinder implements MultiTypeAdapter.ItemBinder {
    public final int kind;

    public ViewAllItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder viewHolder) {
        switch (kind) {
            case 17:
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
