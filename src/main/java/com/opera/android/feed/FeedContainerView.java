package com.opera.android.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the feed pager below the start page header; the toolbar fader follows its position. */
public class FeedContainerView extends FrameLayout {
    public FeedContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
