package com.opera.android.news.newsfeed;

import java.util.List;

import unnamed.FeedItem;

/** The items loaded for one news feed; null until a load has delivered them. */
public final class NewsFeed {
    public List<FeedItem> items;
}
