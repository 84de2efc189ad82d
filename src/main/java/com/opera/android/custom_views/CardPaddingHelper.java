package com.opera.android.custom_views;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The padding of a card: its base padding (what the view had when the helper was made, the card
 * edge's) plus the insets asked for (the view's android:padding attributes at first, then each
 * setPadding). The listener applies the sum to the view.
 */
public final class CardPaddingHelper {
    private static final int[] PADDING_ATTRS = {
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom,
    };

    public final View view;
    public final Listener listener;
    public final Rect basePadding = new Rect();
    public final Rect insets = new Rect();

    public CardPaddingHelper(View view, AttributeSet attrs, Listener listener) {
        this.view = view;
        this.listener = listener;
        basePadding.set(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, PADDING_ATTRS);
        int all = a.getDimensionPixelSize(0, 0);
        insets.set(a.getDimensionPixelSize(1, all), a.getDimensionPixelSize(2, all),
                a.getDimensionPixelSize(3, all), a.getDimensionPixelSize(4, all));
        a.recycle();
        update();
    }

    /** Applies base padding plus insets. */
    public void update() {
        listener.onPaddingChanged(basePadding.left + insets.left, basePadding.top + insets.top,
                basePadding.right + insets.right, basePadding.bottom + insets.bottom);
    }

    public interface Listener {
        void onPaddingChanged(int left, int top, int right, int bottom);
    }
}
