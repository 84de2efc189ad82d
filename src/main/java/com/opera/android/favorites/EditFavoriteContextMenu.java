/*
 * Bubble context menu for a favorite, inflated from favorite_context_menu, with edit and delete
 * buttons. The constructor hands the layout, item, anchor provider, drag state and color flag to
 * BubbleFavoriteFragment and keeps both callbacks. setupContent then attaches a click listener to
 * each button, each listener built with this menu and its own integer.
 */
package com.opera.android.favorites;

import com.browser.operb.R;

import unnamed.ClickHandler3;
import unnamed.ClickListenerC;
import unnamed.FavoriteMenuCallback;
import unnamed.ViewCompat;

public final class EditFavoriteContextMenu extends BubbleFavoriteFragment {

    public static final int DEFAULT_FLAGS = 0;

    public final FavoriteMenuCallback editCallback;
    public final FavoriteMenuCallback deleteCallback;

    public EditFavoriteContextMenu(FavoritesAdapter.AnchorProvider anchorProvider, FavoritesAdapter.DragState dragState, FavoriteItem item, FavoriteMenuCallback editCallback, FavoriteMenuCallback deleteCallback, boolean itemsChangeColor) {
        super(R.layout.favorite_context_menu, item, anchorProvider, dragState, itemsChangeColor);
        this.editCallback = editCallback;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public final boolean isBlockingActive() {
        // Dismisses the menu as a side effect before reporting true.
        dismiss();
        return true;
    }

    @Override
    public final void setupContent() {
        ViewCompat.findView(bubbleView, R.id.edit_button).setOnClickListener(new ClickListenerC(this, 8));
        ViewCompat.findView(bubbleView, R.id.delete_button).setOnClickListener(new ClickHandler3(this, 4));
    }
}
