package com.opera.android.feed;

import android.view.View;

/**
 * Pins a feed header while the scroll position is past offset + threshold; an unpinned header is
 * moved up by its height, out of view (DispatchAdapter2 kind 5 follows the scroll value).
 */
public class HeaderScrollController {
    public final View view;
    public final int offset;
    public final int threshold;
    public final int height;
    public boolean pinned = true;

    public HeaderScrollController(View view, int offset, int threshold, int height) {
        this.view = view;
        this.offset = offset;
        this.threshold = threshold;
        this.height = height;
    }

    /** Called after pinned has flipped. */
    public void onPinnedChanged() {
    }
}
