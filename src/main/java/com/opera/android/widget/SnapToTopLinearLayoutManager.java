package com.opera.android.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import android.view.View;

/**
 * A vertical list layout whose smooth scrolls end with the target item at the top, and whose
 * flings settle with an item's top edge at the top of the list.
 */
public class SnapToTopLinearLayoutManager extends LinearLayoutManager {

    public SnapHelper snapHelper;

    public SnapToTopLinearLayoutManager() {
        // LinearLayoutManager reads nothing from the context it is given.
        super(null);
    }

    /** The snap helper attached to the list; subclasses supply their own. */
    public SnapHelper createSnapHelper(RecyclerView host) {
        return new PagerSnapHelper() {
            @Override
            public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager,
                    View targetView) {
                OrientationHelper helper = OrientationHelper.createVerticalHelper(layoutManager);
                return new int[] {0, helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()};
            }
        };
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (snapHelper == null) {
            snapHelper = createSnapHelper(view);
            if (snapHelper != null) snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
            int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
