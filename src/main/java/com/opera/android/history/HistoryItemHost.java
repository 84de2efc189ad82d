package com.opera.android.history;

import android.view.View;

/** What a history row acts through: the list that holds it. */
public interface HistoryItemHost {
    /** Shows the actions for the entry (open, delete, copy, share) at the anchor. */
    void showContextMenu(View anchor, HistoryAdapter.HistoryEntryItem entry);
}
