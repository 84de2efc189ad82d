/*
 * Forwards list diff callbacks to the outer adapter, adding the item model's folder size to each
 * position so positions in the model's own list map to outer adapter rows.
 */
package com.opera.android.favorites;

import androidx.recyclerview.widget.ListUpdateCallback;

public final class AdapterUpdateListener implements ListUpdateCallback {
    public final FavoritesAdapter.ItemModel adapter;

    public AdapterUpdateListener(FavoritesAdapter.ItemModel adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onRemoved(int positionStart, int itemCount) {
        // Example: with folder size 3, onRemoved(0, 2) removes outer rows 3 and 4. Counts pass
        // through unshifted, and onChanged drops the payload.
        adapter.outer.notifyItemRangeRemoved(positionStart + adapter.getFolderSize(), itemCount);
    }

    @Override
    public final void onMoved(int oldPos, int newPos) {
        adapter.outer.notifyItemMoved(oldPos + adapter.getFolderSize(), newPos + adapter.getFolderSize());
    }

    @Override
    public final void onInserted(int position, int itemCount) {
        adapter.outer.notifyItemRangeInserted(position + adapter.getFolderSize(), itemCount);
    }

    @Override
    public final void onChanged(int positionStart, int itemCount, Object payload) {
        adapter.outer.notifyItemRangeChanged(positionStart + adapter.getFolderSize(), itemCount);
    }
}
