package com.opera.android.startpage.layout.page_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.feed.FeedScrollView;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

import unnamed.FeedRefreshController;

/**
 * Holds the start page's pull-to-refresh layout. A pull reaches the refresh layout only while the
 * feed's scroll view is at its top; otherwise the gesture scrolls the feed.
 */
public class SwipeRefreshGestureHandler extends FrameLayout {
    public FeedRefreshController refreshController;
    public FeedScrollView scrollView;

    public SwipeRefreshGestureHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scrollView != null) {
            boolean atTop = !scrollView.canScrollVertically(-1);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof SwipeRefreshLayout) {
                    child.setEnabled(atTop);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
