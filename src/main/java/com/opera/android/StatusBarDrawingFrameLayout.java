package com.opera.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A frame that paints the strip under a transparent status bar in the colour it is given. A
 * narrow bar is painted only between the frame's paddings.
 */
public class StatusBarDrawingFrameLayout extends FrameLayout {
    private final Paint statusBarPaint = new Paint();
    private int statusBarHeight;
    private boolean wideStatusBar = true;
    /** Whether the strip under the status bar is painted; a web app's own page draws it. */
    public boolean drawsStatusBar = true;
    public StatusBarDrawingListener listener;

    public StatusBarDrawingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        statusBarPaint.setColor(0);
    }

    public void setStatusBarColor(int color) {
        if (statusBarPaint.getColor() == color) return;
        statusBarPaint.setColor(color);
        invalidate();
    }

    public void setWideStatusBar(boolean wide) {
        if (wideStatusBar == wide) return;
        wideStatusBar = wide;
        invalidate();
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int top = insets.getSystemWindowInsetTop();
        if (top != statusBarHeight) {
            statusBarHeight = top;
            invalidate();
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!drawsStatusBar || statusBarHeight <= 0 || statusBarPaint.getAlpha() == 0) return;
        int left = wideStatusBar ? 0 : getPaddingLeft();
        int right = wideStatusBar ? getWidth() : getWidth() - getPaddingRight();
        canvas.drawRect(left, 0, right, statusBarHeight, statusBarPaint);
    }
}
