/*
 * A snap-to-top linear layout manager whose snapping is done by a FeedSnapHelper built for the
 * given RecyclerView.
 */
package com.opera.android.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.widget.SnapToTopLinearLayoutManager;

import unnamed.FeedSnapHelper;

public final class FeedLayoutManager extends SnapToTopLinearLayoutManager {
    @Override
    public final FeedSnapHelper createSnapHelper(RecyclerView host) {
        return new FeedSnapHelper(host);
    }
}
