package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc. State 0 shows nothing, 2 spins; the arc is drawn in the spinner's colour.
 */
public class PullSpinner extends View {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SPINNING = 2;
    /** Degrees a second. */
    private static final float SPEED = 360f;

    public final Arc arc = new Arc();
    public int state;
    public float rotation;
    public long lastFrameTime;

    public PullSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        arc.color = color;
        invalidate();
    }

    /** Lays the arc out for the view's current size. */
    public void initialize() {
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arc.layout(left, top, left + size, top + size, size, size * 0.0625f, 0.44f);
    }

    public void startSpinning() {
        lastFrameTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void setState(int state) {
        if (this.state == state) return;
        this.state = state;
        if (state == STATE_SPINNING) {
            startSpinning();
        } else {
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initialize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (state != STATE_SPINNING) return;
        long now = SystemClock.uptimeMillis();
        rotation = (rotation + (now - lastFrameTime) * SPEED / 1000f) % 360f;
        lastFrameTime = now;
        arc.draw(canvas, rotation, 1f, 0.75f, true, 255);
        postInvalidateOnAnimation();
    }

    /** A circular arc drawn with a stroke inside a square. */
    public static final class Arc {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF bounds = new RectF();
        public int color;
        public float radius;

        public Arc() {
            paint.setStyle(Paint.Style.STROKE);
        }

        /**
         * The arc's circle is centred in the square left, top, right, bottom, with a radius of
         * radiusRatio times size and a stroke of strokeWidth.
         */
        public void layout(int left, int top, int right, int bottom, float size, float strokeWidth, float radiusRatio) {
            radius = size * radiusRatio;
            paint.setStrokeWidth(strokeWidth);
            bounds.set((left + right) / 2f - radius, (top + bottom) / 2f - radius,
                    (left + right) / 2f + radius, (top + bottom) / 2f + radius);
        }

        /**
         * Draws the arc from startAngle, sweeping sweepFraction of the circle, with the circle
         * scaled by scale and the paint at alpha; roundCaps rounds its ends.
         */
        public void draw(Canvas canvas, float startAngle, float scale, float sweepFraction, boolean roundCaps, int alpha) {
            if (scale <= 0f || sweepFraction <= 0f) return;
            paint.setColor(color);
            paint.setAlpha(alpha * android.graphics.Color.alpha(color) / 255);
            paint.setStrokeCap(roundCaps ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            int count = canvas.save();
            canvas.scale(scale, scale, bounds.centerX(), bounds.centerY());
            canvas.drawArc(bounds, startAngle, 360f * sweepFraction, false, paint);
            canvas.restoreToCount(count);
        }
    }
}
