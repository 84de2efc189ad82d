/*
 * Overrides flinging so that a horizontal LinearLayoutManager list snaps an item to the center
 * instead of coasting. On a fast enough fling it picks the last visible item when moving forward,
 * or the first visible item when moving back. It then smooth-scrolls that item's view to the
 * middle of the list. Any other layout manager, or a vertical one, gets the default RecyclerView
 * fling.
 */
package com.opera.android.startpage.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.theme.ThemeableRecyclerView;

import androidx.core.math.MathUtils;

public class SnappingRecyclerView extends ThemeableRecyclerView {
    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager mLayout = getLayoutManager();
        RecyclerView.Adapter mAdapter = getAdapter();
        if (mLayout == null) return false;
        if (isLayoutSuppressed()) return false;

        boolean canScrollHorizontal = mLayout.canScrollHorizontally();
        if (mLayout instanceof LinearLayoutManager && canScrollHorizontal) {
            // Flings slower than the system's minimum fling speed count as zero, and the method
            // returns false so nothing scrolls.
            if (Math.abs(velocityX) < ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) velocityX = 0;
            if (velocityX == 0) return false;

            // If a nested-scrolling parent takes the pre-fling, this view does nothing more.
            if (dispatchNestedPreFling(velocityX, velocityY)) return false;

            // The parent is told the fling was consumed, because the snap below replaces the
            // normal fling.
            dispatchNestedFling(velocityX, velocityY, true);

            LinearLayoutManager layoutManager = (LinearLayoutManager) mLayout;
            int targetPosition;
            // In right-to-left layouts the sign is flipped, so "forward" always means toward the
            // end of the reading direction.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? velocityX * -1 > 0 : velocityX > 0) {
                targetPosition = layoutManager.findLastVisibleItemPosition();
            } else {
                targetPosition = layoutManager.findFirstVisibleItemPosition();
            }

            if (mAdapter.getItemCount() > 0) {
                targetPosition = MathUtils.clamp(targetPosition, 0, mAdapter.getItemCount() - 1);
                RecyclerView.LayoutManager layoutManager2 = mLayout;
                // The fling still counts as handled (true) when this check fails, but no scroll
                // happens.
                if (layoutManager2 == null || !(layoutManager2 instanceof LinearLayoutManager) || !layoutManager2.canScrollHorizontally()) return true;

                View snappingView = layoutManager2.findViewByPosition(targetPosition);
                if (snappingView != null) {
                    // Scroll so that the target item ends up centered.
                    int skip = snappingView.getLeft() - (SnappingRecyclerView.this.getWidth() - snappingView.getWidth()) / 2;
                    smoothScrollBy(skip, 0);
                }
                // The method returns true even when the target view is not laid out and nothing
                // scrolls.
                return true;
            }

            return false;
        }

        return super.fling(velocityX, velocityY);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // This returns true in both directions, even at an edge, whenever the layout manager
        // scrolls horizontally.
        return getLayoutManager().canScrollHorizontally() || super.canScrollHorizontally(direction);
    }
}
