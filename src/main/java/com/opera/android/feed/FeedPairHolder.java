package com.opera.android.feed;

/**
 * Pairs a live score list adapter with the row's view holder; both are fixed at construction.
 */
public final class FeedPairHolder {
    public final LiveScoreDelegate.LiveScoreListAdapter callbacks;
    public final FeedItemViewHolder controller;

    public FeedPairHolder(LiveScoreDelegate.LiveScoreListAdapter liveScoreListAdapter, FeedItemViewHolder viewHolder) {
        this.callbacks = liveScoreListAdapter;
        this.controller = viewHolder;
    }
}
