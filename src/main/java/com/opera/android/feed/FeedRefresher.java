package com.opera.android.feed;

/** Something of the feed that reloads its content on request (SwitchCallback kind 3). */
public interface FeedRefresher {
    void refresh();
}
