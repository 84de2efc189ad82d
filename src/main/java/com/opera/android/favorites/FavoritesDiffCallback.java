package com.opera.android.favorites;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpeedDialEntry;

/**
 * Diff callback comparing the adapter's current rows with the new list. Contents are judged equal
 * exactly when view types are, so a row that keeps its view type is never reported as changed.
 */
public final class FavoritesDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final FavoritesAdapter.ItemModel adapter;
    public final List<SpeedDialEntry> newItems;

    public FavoritesDiffCallback(FavoritesAdapter.ItemModel adapter, ArrayList newItems) {
        this.adapter = adapter;
        this.newItems = newItems;
    }

    // Size of the new list.
    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    // Size of the old list.
    @Override
    public final int getOldListSize() {
        return adapter.rows.size();
    }

    // Same item when the rows show the same view (viewType).
    @Override
    public final boolean areContentsTheSame(int oldPos, int newPos) {
        return adapter.rows.get(oldPos).viewType == newItems.get(newPos).viewType;
    }

    // Contents are compared the same way as identity.
    @Override
    public final boolean areItemsTheSame(int oldPos, int newPos) {
        return areContentsTheSame(oldPos, newPos);
    }
}
