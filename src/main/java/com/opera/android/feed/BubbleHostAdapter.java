/*
 * Serves as a live score header item event listener that holds one fixed live score delegate.
 */
package com.opera.android.feed;

public final class BubbleHostAdapter implements LiveScoreHeaderViewHolder.ItemEventListener {
    public final LiveScoreDelegate host;

    public BubbleHostAdapter(LiveScoreDelegate host) {
        this.host = host;
    }
}
