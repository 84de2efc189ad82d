package com.opera.android.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The fast-scroll track beside the page: a thumb that its controller (ThumbScrollerController)
 * places along the track. state 1 means the thumb is shown and follows the content; animator is
 * the running show or hide animation (ThumbScrollerEndListener ends it).
 */
public class ThumbScroller extends FrameLayout {
    public View thumb;
    public int state;
    public Animator animator;

    public ThumbScroller(Context context) {
        super(context);
    }

    public ThumbScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the thumb out again at its new place. */
    public void refreshThumb() {
        if (thumb != null) {
            thumb.requestLayout();
        }
        invalidate();
    }

    /** Leaves the thumb as the animation ended it: a thumb faded out to nothing is hidden. */
    public void finishAnimation() {
        if (thumb != null && thumb.getAlpha() == 0f) {
            thumb.setVisibility(View.GONE);
        }
    }
}
