package com.opera.android.custom_views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid layout manager; the recycler view lays it out in its own layout direction. */
public class LayoutDirectionGridLayoutManager extends GridLayoutManager {
    public LayoutDirectionGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
