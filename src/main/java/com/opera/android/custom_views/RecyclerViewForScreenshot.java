/*
 * A themeable recycler view that keeps an item animator installed only while attached to a window.
 * An animator set through setItemAnimator is held in attachListener, installed on attach and
 * removed on detach.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.theme.ThemeableRecyclerView;

public class RecyclerViewForScreenshot extends ThemeableRecyclerView {
    /**
     * Starts with the animator the base constructor set up, so that animator is restored on the
     * first attach.
     */
    public RecyclerView.ItemAnimator attachListener = getItemAnimator();

    public RecyclerViewForScreenshot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewForScreenshot(Context context, AttributeSet defStyle, int i) {
        super(context, defStyle, i);
    }

    @Override
    public final void setItemAnimator(RecyclerView.ItemAnimator listener) {
        attachListener = listener;
        if (isAttachedToWindow()) {
            super.setItemAnimator(listener);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // The held animator is set before the base attach logic runs.
        super.setItemAnimator(attachListener);
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        super.setItemAnimator(null);
    }
}
