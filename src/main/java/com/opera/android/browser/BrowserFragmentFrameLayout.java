/*
 * A frame layout that runs touchListener, when set, at each ACTION_DOWN before normal dispatch.
 * The listener cannot consume or block the event.
 */
package com.opera.android.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BrowserFragmentFrameLayout extends FrameLayout {
    public Runnable touchListener;

    public BrowserFragmentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            touchListener.run();
        }
        return super.dispatchTouchEvent(event);
    }
}
