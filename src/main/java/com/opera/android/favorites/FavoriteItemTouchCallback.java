/*
 * Drag handling for favorites in a RecyclerView. Records of type 3 get no movement flags, so they
 * cannot be dragged. Every other holder gets DragHelper's flags. When a drag ends on a favorite's
 * holder, the favorite is handed to the RemoveListener with removeFromServer set.
 */
package com.opera.android.favorites;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Handler;

import unnamed.DragHelper;
import unnamed.DragListener;

public final class FavoriteItemTouchCallback extends DragHelper {
    /** Takes a released favorite off its list. */
    public interface RemoveListener {
        void removeItem(FavoriteItem item, boolean removeFromServer);
    }

    public final RemoveListener listener;

    public FavoriteItemTouchCallback(RemoveListener listener, Handler dispatcher,
            int dragDirs, boolean enabled, DragListener helper) {
        // The 500 and the trailing true are passed to DragHelper unchanged.
        super(dispatcher, dragDirs, enabled, 500, helper, true);
        this.listener = listener;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        FavoriteItem item;
        // Holders of other kinds yield no item and fall through to the default flags.
        if (viewHolder instanceof FavoritesAdapter.FavoriteViewHolder) {
            item = ((FavoritesAdapter.FavoriteViewHolder) viewHolder).item;
        } else {
            item = null;
        }
        if (item != null) {
            // Records of type 3 cannot be moved.
            if (((unnamed.FavoriteItem) item).info.type == 3) {
                return 0;
            }
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public final void onItemReleased(RecyclerView.ViewHolder viewHolder, DragHelper.Action action) {
        // DragHelper's own release handling runs before the item is removed.
        super.onItemReleased(viewHolder, action);
        FavoriteItem item;
        if (viewHolder instanceof FavoritesAdapter.FavoriteViewHolder) {
            item = ((FavoritesAdapter.FavoriteViewHolder) viewHolder).item;
        } else {
            item = null;
        }
        if (item != null) {
            // Every release of a favorite removes it, and removeFromServer is always true here.
            listener.removeItem(item, true);
        }
    }
}
