/*
 * A frame layout whose touch interception can be decided by a pluggable TouchInterceptor. When one
 * is set, it fully replaces FrameLayout's own decision.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptableFrameLayout extends FrameLayout
{
    public interface TouchInterceptor {
        /**
         * Returning true makes this layout take the gesture away from its children.
         */
        boolean shouldIntercept(MotionEvent e);
    }

    public InterceptableFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TouchInterceptor touchInterceptor;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        return touchInterceptor == null ? super.onInterceptTouchEvent(e) : touchInterceptor.shouldIntercept(e);
    }
}
