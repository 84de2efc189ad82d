/*
 * Bubble context menu for a suggested favorite, inflated from favorite_suggestion_context_menu,
 * with pin, remove and info buttons. It passes false for the base class's color flag.
 */
package com.opera.android.favorites;

import android.view.View;

import com.browser.operb.R;

import unnamed.ActionClickListener2;
import unnamed.ChangeListenerC;
import unnamed.FavoriteMenuCallback;
import unnamed.ViewCompat;

public final class FavoriteSuggestionContextMenu extends BubbleFavoriteFragment {

    public static final int DEFAULT_FLAGS = 0;
    public final FavoriteMenuCallback pinCallback;
    public final FavoriteMenuCallback infoCallback;

    public FavoriteSuggestionContextMenu(FavoritesAdapter.AnchorProvider anchorProvider, FavoritesAdapter.DragState dragState, FavoriteItem item, FavoriteMenuCallback pinCallback, FavoriteMenuCallback infoCallback, FavoriteMenuCallback removeCallback) {
        super(R.layout.favorite_suggestion_context_menu, item, anchorProvider, dragState, false);
        this.pinCallback = pinCallback;
        this.infoCallback = infoCallback;
    }

    @Override
    public final void setupContent() {
        View pinButton = ViewCompat.findView(bubbleView, R.id.pin_button);
        // A null pinCallback hides the pin button with GONE, so the button takes no space in the
        // layout. Otherwise its listener is built with this menu and the integer 3.
        if (pinCallback == null) {
            pinButton.setVisibility(View.GONE);
        } else {
            pinButton.setOnClickListener(new ChangeListenerC(this, 3));
        }
        ViewCompat.findView(bubbleView, R.id.remove_button).setOnClickListener(new ActionClickListener2(this, 2));
        ViewCompat.findView(bubbleView, R.id.info_button);
    }
}
