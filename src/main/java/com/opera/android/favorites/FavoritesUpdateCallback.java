package com.opera.android.favorites;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Hands the changes of an item model's extra rows to its adapter. The rows follow the folder's
 * children, so each position is moved past them.
 */
public final class FavoritesUpdateCallback implements ListUpdateCallback {
    public final FavoritesAdapter.ItemModel model;

    public FavoritesUpdateCallback(FavoritesAdapter.ItemModel model) {
        this.model = model;
    }

    @Override
    public final void onInserted(int position, int count) {
        model.outer.notifyItemRangeInserted(model.getFolderSize() + position, count);
    }

    @Override
    public final void onRemoved(int position, int count) {
        model.outer.notifyItemRangeRemoved(model.getFolderSize() + position, count);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        int offset = model.getFolderSize();
        model.outer.notifyItemMoved(offset + fromPosition, offset + toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        model.outer.notifyItemRangeChanged(model.getFolderSize() + position, count, payload);
    }
}
