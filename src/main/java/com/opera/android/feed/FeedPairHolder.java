package com.opera.android.feed;

/**
 * Pairs a live score list adapter with a feed controller; both are fixed at construction.
 */
public final class FeedPairHolder {
    public final LiveScoreDelegate.LiveScoreListAdapter callbacks;
    public final FeedController controller;

    public FeedPairHolder(LiveScoreDelegate.LiveScoreListAdapter liveScoreListAdapter, FeedController feedController) {
        this.callbacks = liveScoreListAdapter;
        this.controller = feedController;
    }
}
