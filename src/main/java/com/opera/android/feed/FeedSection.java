package com.opera.android.feed;

/** A section of the feed list: the context its items are made with (DispatchAdapter2's article item creator reads it). */
public abstract class FeedSection {
    public final Object itemContext;

    public FeedSection(Object itemContext) {
        this.itemContext = itemContext;
    }
}
