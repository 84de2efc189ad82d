package com.opera.android.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.BaseFragment;
import com.opera.android.bubbleview.BubbleParams;
import com.opera.android.bubbleview.BubbleView;

import unnamed.ActionClickListener;
import unnamed.ArrayUtils;

public abstract class BubbleFavoriteFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public final int layoutId;
    public final FavoriteItem favorite;
    public final BubbleParams.ParamsProvider bubbleListener;
    public final PopupOwner popupOwner;
    public final boolean highElevation;
    public BubbleView bubbleView;

    public interface PopupOwner {}

    public BubbleFavoriteFragment(int layoutId, FavoriteItem favorite,
            BubbleParams.ParamsProvider bubbleListener, FavoritesAdapter.DragState popupOwner,
            boolean highElevation) {
        this.layoutId = layoutId;
        this.favorite = favorite;
        this.bubbleListener = bubbleListener;
        this.popupOwner = popupOwner;
        this.highElevation = highElevation;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached to the container; it is returned for the caller to attach.
        bubbleView = (BubbleView) inflater.inflate(layoutId, container, false);
        bubbleView.layoutStrategy = bubbleListener;
        bubbleView.setOnClickListener(new ActionClickListener(this, 6));
        bubbleView.setFocusable(false);
        float elevation = ArrayUtils.dpToPx(highElevation ? 8.0f : 6.0f, getResources());
        // The surface color attribute matches the shadow's elevation level, 8dp or 6dp.
        int colorAttr = highElevation
                ? com.browser.operb.R.attr.surfaceColor8dp
                : com.browser.operb.R.attr.surfaceColor6dp;
        bubbleView.elevation = elevation;
        bubbleView.backgroundResId = colorAttr;
        // The bubble takes its background and elevation on its next layout.
        bubbleView.requestLayout();

        // Content is set up before this fragment registers as the owner's active popup. The cast
        // holds because the constructor only takes a DragState.
        setupContent();
        ((FavoritesAdapter.DragState) popupOwner).listener = this;
        // Nothing waits for the show animation to end.
        bubbleView.animateShow(null, 100L);
        return bubbleView;
    }

    public abstract void setupContent();

    /**
     * Closes the popup: the fragment and its bubble go away with the back stack entry it was shown with (at once, so
     * a drag's further moves find it closed).
     */
    public final void dismissPopup() {
        if (isAdded()) {
            getParentFragmentManager().popBackStackImmediate();
        }
    }

    /** A tap on the bubble outside its buttons closes it. */
    public final void onBubbleClicked() {
        dismissPopup();
    }

    @Override
    public final void onDestroyView() {
        // After the superclass call, this clears the active-popup registration made in createView.
        super.onDestroyView();
        ((FavoritesAdapter.DragState) popupOwner).listener = null;
    }
}
