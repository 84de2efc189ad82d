package com.opera.android.ui;

import androidx.recyclerview.widget.RecyclerView;

/** Items shown in a RecyclerView, each bound to its holder by a Binder. */
public final class RecyclerItems {
    /** Binds one item to the view holder that shows it. */
    public interface Binder {
        void bindItem(Object item, RecyclerView.ViewHolder viewHolder);
    }

    private RecyclerItems() {
    }
}
