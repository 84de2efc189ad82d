/*
 * A card that sees every touch meant for its children through a GestureDetector without taking any
 * of them. On a confirmed single tap, it looks up the clickable child under the tap point with
 * ViewUtils and passes that child to clickListener.
 */
package com.opera.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.opera.android.custom_views.CardView;

import unnamed.ViewUtils;

public class ClickAwareCardView extends CardView {

    public final GestureDetector gestureDetector =
            new GestureDetector(getContext(), new TapListener());

    public OnClickListener clickListener;

    public ClickAwareCardView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override public final boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // Returning false leaves all events with the children. The detector only observes the
        // stream.
        return false;
    }

    public final class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override public final boolean onSingleTapConfirmed(MotionEvent me) {
            int x = (int) me.getX();
            int y = (int) me.getY();
            View v = ViewUtils.findClickableChild(ClickAwareCardView.this, ClickAwareCardView.this,
                    x, y);
            // A tap with no clickable child, or with no listener set, does nothing but is still
            // reported as handled.
            if (v != null && clickListener != null) clickListener.onClick(v);
            return true;
        }
    }
}
