/*
 * A linear layout that runs an optional callback on every touch event it receives, just before
 * normal dispatch.
 */
package com.opera.android.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SuggestionsListWrapper extends LinearLayout {
    public Runnable touchCallback;

    public SuggestionsListWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchCallback != null) {
            touchCallback.run();
        }
        // The callback cannot consume the event; children still get it and the usual result is
        // returned.
        return super.dispatchTouchEvent(ev);
    }
}
