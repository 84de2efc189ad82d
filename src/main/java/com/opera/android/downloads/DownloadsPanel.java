package com.opera.android.downloads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.ui.DialogContainer;

/**
 * The downloads page's body: the list of downloads, and the container its dialogs and undo bar
 * show in. listAdapter watches the list's adapter and runs its touch callback when the list
 * fills again after being empty.
 */
public class DownloadsPanel extends FrameLayout {
    public RecyclerView recyclerView;
    public DialogContainer dialogContainer;
    public final ListAdapter listAdapter = new ListAdapter(this);

    public DownloadsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(listAdapter);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(listAdapter);
        }
        listAdapter.update();
    }

    /**
     * The list's emptiness: touchCallback runs when the list comes back from empty (the way the
     * list replaces an empty view).
     */
    public static final class ListAdapter extends RecyclerView.AdapterDataObserver {
        public final DownloadsPanel panel;
        public Runnable touchCallback;
        public boolean empty = true;

        public ListAdapter(DownloadsPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void onChanged() {
            update();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        public final void update() {
            RecyclerView.Adapter<?> adapter = panel.recyclerView.getAdapter();
            boolean nowEmpty = adapter == null || adapter.getItemCount() == 0;
            if (empty && !nowEmpty && touchCallback != null) {
                touchCallback.run();
            }
            empty = nowEmpty;
        }
    }
}
