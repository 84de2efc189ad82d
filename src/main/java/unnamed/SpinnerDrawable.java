package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The "now playing" mark laid over a download's file-type icon: a quarter arc turning once a
 * second on a dark disc while playing, standing still while paused. restart() starts the turn
 * from the top again.
 */
public final class SpinnerDrawable extends Drawable {
    public static final long PERIOD_MS = 1000L;

    public final int size;
    public final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public boolean playing = true;
    /** Uptime the turn counts from; 0 until the next draw takes the current time. */
    public long animationStart;
    /** The angle shown while paused: where the turn was when playback stopped. */
    public float pausedAngle;

    public SpinnerDrawable(int size) {
        this.size = size;
        discPaint.setColor(0x99000000);
        arcPaint.setColor(0xFFFFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(Math.max(1, size / 8));
    }

    public final void restart() {
        animationStart = 0L;
        pausedAngle = 0f;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        float radius = size / 2f;
        canvas.drawCircle(cx, cy, radius, discPaint);
        float angle = pausedAngle;
        if (playing) {
            long now = SystemClock.uptimeMillis();
            if (animationStart == 0L) {
                animationStart = now;
            }
            angle = (now - animationStart) % PERIOD_MS * 360f / PERIOD_MS;
            pausedAngle = angle;
        }
        float inset = radius / 2f;
        arcBounds.set(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset);
        canvas.drawArc(arcBounds, angle - 90f, 90f, false, arcPaint);
        if (playing) {
            // Keeps the turn going frame after frame while playing.
            invalidateSelf();
        }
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
        discPaint.setAlpha(alpha * 0x99 / 0xFF);
        arcPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
