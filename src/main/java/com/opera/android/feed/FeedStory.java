package com.opera.android.feed;

/**
 * A story of the feed. CallbackAdapter7's item test compares a feed entry with it by equals
 * (identity, as nothing narrower is told).
 */
public class FeedStory {
}
