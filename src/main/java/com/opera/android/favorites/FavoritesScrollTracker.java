package com.opera.android.favorites;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import unnamed.RecyclerVisibilityTracker;

/**
 * A {@link RecyclerVisibilityTracker} subclass which notifies subclasses when a favorite becomes
 * visible again.
 */
public abstract class FavoritesScrollTracker extends RecyclerVisibilityTracker {
    public final HashSet<FavoriteItem> previousVisible = new HashSet<>();
    public final HashSet<FavoriteItem> currentVisible = new HashSet<>();

    public FavoritesScrollTracker() {
        super(99);
    }

    public final void clear() {
        previousVisible.clear();
    }

    @Override
    public final void onVisibleRangeChanged(RecyclerView rv, int start, int finish) {
        // currentVisible is reused as scratch for each frame, while previousVisible holds the
        // items seen in the last frame.
        HashSet<FavoriteItem> visible = currentVisible;
        HashSet<FavoriteItem> visiblePrevious = previousVisible;

        visible.clear();
        for (int i = start; i <= finish; i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForLayoutPosition(i);

            if (holder instanceof FavoritesAdapter.FavoriteViewHolder) {
                FavoriteItem item = ((FavoritesAdapter.FavoriteViewHolder) holder).item;
                if (item != null) {
                    visible.add(item);
                    // Only items absent from the last frame notify, so an item that stays on
                    // screen is reported once, not on every scroll.
                    if (!visiblePrevious.contains(item)) {
                        onItemVisible(item);
                    }
                }
            }
        }

        // The previous set is replaced rather than merged, so an item that scrolls out and back in
        // is reported again.
        visiblePrevious.clear();
        visiblePrevious.addAll(visible);
    }

    @Override
    public final void onNoItemVisible() {
        previousVisible.clear();
    }

    /**
     * The given item is currently visible. If in the previous visibility frame it was not, then
     * this notification is triggered for it.
     */
    public abstract void onItemVisible(FavoriteItem item);
}
