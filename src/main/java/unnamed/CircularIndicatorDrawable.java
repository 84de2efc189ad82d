/*
 * Draws a circular progress indicator. drawFrame moves the canvas origin to the circle's centre
 * with 0 degrees pointing up, then computes the stroke width, cap size and radius for the current
 * animation fraction. drawSegment and drawOverlay then reuse those fields, so drawFrame has to run
 * first in each frame. The drawable's size is the circle plus padding on both sides.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class CircularIndicatorDrawable extends ChartRenderer2 {

    /**
     * 1 keeps arc angles as given and -1 mirrors them; drawFrame resets it from startDirection.
     */
    public int direction;
    public float strokeWidth;
    public float capRadius;
    public float radius;

    public CircularIndicatorDrawable(CircularIndicatorSpec config) {
        super(config);
        direction = 1;
    }

    @Override
    public final void drawFrame(Canvas canvas, float alpha) {
        int size = ((CircularIndicatorSpec) super.config).size;
        int padding = ((CircularIndicatorSpec) super.config).padding;
        // Centre offset: half the size plus the padding; for example, size 40 and padding 4 give
        // 24, the middle of the 48-pixel bounds from getWidth.
        float global_offset = size / 2.0f + padding;
        canvas.translate(global_offset, global_offset);
        canvas.rotate(-90);
        canvas.clipRect(
                -global_offset,
                -global_offset,
                global_offset,
                global_offset);

        // A startDirection of 0 keeps angles positive; any other value flips them.
        if (((CircularIndicatorSpec) super.config).startDirection == 0) {
            direction = 1;
        } else {
            direction = -1;
        }

        // Stroke and cap thickness scale with alpha, growing from 0 to full as alpha goes from 0
        // to 1.
        strokeWidth = ((CircularIndicatorSpec) super.config).indicatorSize * alpha;
        capRadius = ((CircularIndicatorSpec) super.config).trackThickness * alpha;
        // Base radius places the stroke's centre line half a stroke inside the size; for example,
        // size 40 and indicatorSize 4 give 18.
        radius = (((CircularIndicatorSpec) super.config).size
                - ((CircularIndicatorSpec) super.config).indicatorSize) / 2.0f;

        // Animators that are running shift the radius inwards or outwards.
        ValueAnimator showAnimator = ((IndicatorDrawable) super.listenerHolder).showAnimator;
        ValueAnimator hideAnimator = ((IndicatorDrawable) super.listenerHolder).hideAnimator;
        boolean showing = showAnimator != null && showAnimator.isRunning();
        boolean hiding = hideAnimator != null && hideAnimator.isRunning();

        // Showing with indicatorDirection 2, or hiding with indicatorShape 1, pushes the ring
        // outwards; the mirrored cases below pull it inwards, and all other states keep the base
        // radius.
        if ((showing
                && ((CircularIndicatorSpec) super.config).indicatorDirection == 2)
                || (hiding
                && ((CircularIndicatorSpec) super.config).indicatorShape == 1)) {
            // The shift fades to zero at full alpha; for example, indicatorSize 4 at alpha 0.5
            // adds 1.
            radius += ((CircularIndicatorSpec) super.config).indicatorSize
                    * (1.0f - alpha) / 2.0f;

        } else if ((showing
                && ((CircularIndicatorSpec) super.config).indicatorDirection == 1)
                || (hiding
                && ((CircularIndicatorSpec) super.config).indicatorShape == 2)) {
            radius -= ((CircularIndicatorSpec) super.config).indicatorSize
                    * (1.0f - alpha) / 2.0f;

        }
    }

    @Override
    public final void drawSegment(
            Canvas canvas, Paint paint, float from, float to, int color) {
        // An empty segment draws nothing and leaves the paint unchanged.
        if (from == to) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        float dir = direction;
        float startAngle = 360 * from * dir;
        // A segment whose end is below its start wraps past 1; for example, 0.75 to 0.25 becomes
        // 0.75 to 1.25, a 180-degree sweep starting at 270.
        float sweepAngle = 360 * ((to < from ? to + 1 : to) - from) * dir;
        RectF oval = new RectF(-radius, -radius, radius, radius);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);

        // Caps are drawn only when the cap size is positive and the sweep is short of a full
        // circle, which has no ends to cap.
        if (capRadius > 0 && Math.abs(sweepAngle) < 360) {
            paint.setStyle(Paint.Style.FILL);
            // Rounded cap at the start of the arc.
            canvas.save();
            canvas.rotate(startAngle);
            // The canvas has been rotated to the arc's start, so a stroke-wide rectangle centred
            // on the radius along the x axis, with corners rounded by capRadius, lands on that
            // end.
            canvas.drawRoundRect(
                    new RectF(radius - strokeWidth / 2.0f, capRadius, radius + strokeWidth / 2.0f, -capRadius),
                    capRadius, capRadius, paint);
            canvas.restore();
            // Rounded cap at the end of the arc.
            canvas.save();
            canvas.rotate(startAngle + sweepAngle);
            canvas.drawRoundRect(
                    new RectF(radius - strokeWidth / 2.0f, capRadius, radius + strokeWidth / 2.0f, -capRadius),
                    capRadius, capRadius, paint);
            canvas.restore();
        }
    }

    @Override
    public final void drawOverlay(Canvas canvas, Paint paint) {
        // Track colour is passed through compositeAlpha together with the holder's trackAlpha.
        int overlayColor = NotificationBuilder2.compositeAlpha(((CircularIndicatorSpec) super.config).trackColor,
                ((IndicatorDrawable) super.listenerHolder).trackAlpha);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(overlayColor);
        paint.setStrokeWidth(strokeWidth);
        RectF oval = new RectF(-radius, -radius, radius, radius);
        // A full ring at the same radius and stroke width as the segments, so drawFrame must have
        // set those first.
        canvas.drawArc(oval, 0f, 360f, false, paint);
    }

    @Override
    public final int getWidth() {
        // Size plus padding on both sides, for example 40 and 4 give 48; getHeight returns the
        // same, so the drawable is square.
        return ((CircularIndicatorSpec) super.config).size
                + ((CircularIndicatorSpec) super.config).padding * 2;
    }

    @Override
    public final int getHeight() {
        return ((CircularIndicatorSpec) super.config).size
                + ((CircularIndicatorSpec) super.config).padding * 2;
    }

}
