package com.opera.android.downloads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.ui.DialogContainer;

/**
 * The downloads page's body: the list of downloads, and the container its dialogs and undo bar
 * show in. The touch callback runs on every touch before the list sees it.
 */
public class DownloadsPanel extends FrameLayout {
    public RecyclerView recyclerView;
    public DialogContainer dialogContainer;
    public Runnable touchCallback;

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
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchCallback != null) {
            touchCallback.run();
        }
        return super.dispatchTouchEvent(ev);
    }
}
