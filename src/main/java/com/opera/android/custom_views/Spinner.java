/*
 * A view that rotates an indicator drawable about the centre of its padded area, driven by
 * repeated delayed invalidations rather than an animator. The angle is computed from the uptime
 * clock on each draw, so redraws that arrive late still show the right angle.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DrawableUtils;
import unnamed.FaqItemStyleable;

public class Spinner extends View {
    private final static int INTERVAL_MS_PER_FRAME = 50;
    public int angleOffset;
    public boolean spinning = true;
    public int centerX;
    public int centerY;
    public Drawable indicator;
    public long lastFrameTime;

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                FaqItemStyleable.Spinner);
        // The indicator comes from attribute index 4; without one, onDraw draws nothing.
        indicator = DrawableUtils.resolveDrawable(context, a, 4);
        invalidate();
        a.recycle();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            centerX = width / 2 + getPaddingLeft();
            centerY = height / 2 + getPaddingTop();
            // The bounds are centred on the origin so that onDraw can translate to the centre and
            // rotate the drawable about its middle.
            indicator.setBounds(-width / 2, -height / 2, width / 2, height / 2);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator == null) {
            return;
        }
        // uptime/3 advances one degree every 3 ms, a full turn every 1080 ms, starting from
        // angleOffset. Because the canvas is rotated by the negative angle, the indicator turns
        // counter-clockwise; when not spinning it stays at angleOffset.
        int angle = spinning ? (int) ((angleOffset + SystemClock.uptimeMillis() / 3) % 360) : angleOffset;
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(-angle);
        indicator.draw(canvas);
        canvas.restore();
        if (spinning) {
            long now = SystemClock.uptimeMillis();
            // A next frame is queued only if 50 ms have passed since the last one was queued, so
            // extra draws in between do not pile up more redraws.
            if (now - lastFrameTime >= INTERVAL_MS_PER_FRAME) {
                lastFrameTime = SystemClock.uptimeMillis();
                postInvalidateDelayed(INTERVAL_MS_PER_FRAME);
            }
        }
    }
}
