package com.opera.android.news.newsfeed;

import unnamed.FeedItem;

/**
 * An item of the news feed. A prefetched item also carries the feed loaded for it, which is listed
 * once it holds items.
 */
public abstract class NewsItem extends FeedItem {
    public final NewsFeed feed = new NewsFeed();
}
