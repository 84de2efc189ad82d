/*
 * Abstract FeedItem subtype that adds only an empty nested callback interface.
 */
package com.opera.android.feed;

import unnamed.FeedItem;

public abstract class FeedPolicy extends FeedItem {

    public interface FeedPolicyCallback {
    }
}
