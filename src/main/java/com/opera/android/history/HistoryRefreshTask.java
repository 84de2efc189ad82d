/*
 * AsyncTask that computes each entry's group key in the background and then has the adapter
 * rebuild its rows. Only the first list passed to execute is read; HistoryResultCallback passes
 * exactly one.
 */
package com.opera.android.history;

import android.os.AsyncTask;

import java.util.List;

public final class HistoryRefreshTask extends AsyncTask<List<HistoryAdapter.HistoryEntryItem>, Void, Void> {
    public final HistoryResultCallback entryHistory;

    public HistoryRefreshTask(HistoryResultCallback historyResultCallback) {
        this.entryHistory = historyResultCallback;
    }

    @Override
    @SafeVarargs
    public final Void doInBackground(List<HistoryAdapter.HistoryEntryItem>... listArr) {
        // Resolves each entry's host off the main thread so grouping is cheap later.
        for (HistoryAdapter.HistoryEntryItem historyEntryItem : listArr[0]) {
            historyEntryItem.getGroupKey();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // AsyncTask calls onPostExecute on the main thread, where rebuildItems and its
        // notifyDataSetChanged belong.
        this.entryHistory.adapter.rebuildItems();
    }
}
