package com.opera.android.custom_views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical linear layout manager; the recycler view lays it out in its own layout direction.
 */
public class LayoutDirectionLinearLayoutManager extends LinearLayoutManager {
    public LayoutDirectionLinearLayoutManager() {
        // LinearLayoutManager reads nothing from its context.
        super((Context) null);
    }
}
