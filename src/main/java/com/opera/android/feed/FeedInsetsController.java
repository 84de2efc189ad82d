package com.opera.android.feed;

import android.view.View;

import unnamed.LiveDataBinding;

/**
 * Keeps the feed content's top padding at the top inset the insets source publishes (SwitchCallback
 * kind 4); the bottom padding stays 0.
 */
public final class FeedInsetsController {
    public final View contentView;
    public final LiveDataBinding.Source insets;

    public FeedInsetsController(View contentView, LiveDataBinding.Source insets) {
        this.contentView = contentView;
        this.insets = insets;
    }
}
