package com.opera.android._ads;

/**
 * The ads feature of a feed: a feed delegate asks the feed's registry for it by this class
 * (FeedDelegate.Registry.requestFeature) to get ads set up on the feed.
 */
public final class AdsFeature {
    private AdsFeature() {
    }
}
