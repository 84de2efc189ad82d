/*
 * Handles a click on the liveScoreSection promo. It records a close on the controller's rate
 * limiter, then drops the section from the feed adapter. updateSections adds the section back only
 * while feedHost.shouldPrompt() allows it.
 */
package com.opera.android.feed;

import unnamed.VpnPromoBannerDelegate;

public final class FeedRefreshListener implements VpnPromoBannerDelegate.PromoListener {

    public final FeedController2 feed;

    public FeedRefreshListener(FeedController2 feed) {
        this.feed = feed;
    }

    @Override
    public final void onClick() {
        FeedController2 feed = this.feed;
        feed.feedHost.recordClose();
        feed.feedAdapter.removeFactory(feed.liveScoreSection);
    }
}
