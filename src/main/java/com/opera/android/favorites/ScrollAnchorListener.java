/*
 * PopupAnchor holding a scroll view, an anchor view and an IntProvider, plus a reusable two-int
 * array sized for an x, y location.
 */
package com.opera.android.favorites;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import unnamed.IntProvider;

public final class ScrollAnchorListener implements FavoritesAdapter.PopupAnchor {

    public final NestedScrollView scrollView;
    public final View anchorView;
    public final IntProvider callback;

    public final int[] location = new int[2];

    public ScrollAnchorListener(NestedScrollView scrollView, View anchorView, IntProvider callback) {
        this.scrollView = scrollView;
        this.anchorView = anchorView;
        this.callback = callback;
    }

}
