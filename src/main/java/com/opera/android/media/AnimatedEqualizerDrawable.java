package com.opera.android.media;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The queue's now-playing indicator: three bars that rise and fall while playing and stand still
 * otherwise. startTime 0 restarts the animation at the next draw.
 */
public final class AnimatedEqualizerDrawable extends Drawable {
    private static final long PERIOD_MS = 900L;
    public final int size;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean playing;
    public long startTime;

    public AnimatedEqualizerDrawable(int size) {
        this.size = size;
        paint.setColor(Color.WHITE);
    }

    public final void stop() {
        if (!playing) return;
        playing = false;
        startTime = 0L;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        long now = SystemClock.uptimeMillis();
        if (playing && startTime == 0L) startTime = now;
        // Three bars with a gap of one bar width around and between them.
        float barWidth = bounds.width() / 7f;
        for (int i = 0; i < 3; i++) {
            float level = 0.3f + 0.25f * i;
            if (playing) {
                double phase = 2 * Math.PI * ((now - startTime) % PERIOD_MS) / PERIOD_MS + i * 2.1;
                level = 0.25f + 0.75f * (float) (0.5 + 0.5 * Math.sin(phase));
            }
            float left = bounds.left + barWidth * (1 + 2 * i);
            canvas.drawRect(left, bounds.bottom - bounds.height() * level, left + barWidth, bounds.bottom, paint);
        }
        if (playing) invalidateSelf();
    }

    @Override
    public final int getIntrinsicWidth() {
        return size;
    }

    @Override
    public final int getIntrinsicHeight() {
        return size;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
