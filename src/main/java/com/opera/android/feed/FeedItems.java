package com.opera.android.feed;

import unnamed.FeedEntry;
import unnamed.FeedItem;

/** Conversions of backend entries into feed items. */
public final class FeedItems {
    private FeedItems() {
    }

    /** Turns one entry into its feed item (DispatchingCallback kind 0 maps a list through it). */
    public interface Converter {
        FeedItem convert(FeedEntry entry);
    }
}
