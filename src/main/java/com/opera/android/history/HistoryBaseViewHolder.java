/*
 * Base holder for history rows that ties the selectable holder's attach and detach to the list
 * item it shows. bind attaches and then stores the item, and unbind detaches and then clears it
 * back to null.
 */
package com.opera.android.history;

import android.view.View;

import unnamed.SelectableViewHolder;
import unnamed.SelectionController;

public abstract class HistoryBaseViewHolder extends SelectableViewHolder {
    public HistoryAdapter.HistoryListItem item;

    public HistoryBaseViewHolder(View itemView, SelectionController selectionTracker) {
        super(itemView, selectionTracker);
    }

    public final void unbind() {
        detach();
        item = null;
    }

    public void bind(HistoryAdapter.HistoryListItem listItem) {
        // The base attach runs before the new item is assigned.
        attach();
        this.item = listItem;
    }
}
