package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round swatch of an accent colour; when selected a ring in the same colour surrounds it.
 */
public class AccentSelector extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color;

    public AccentSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) return;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        float stroke = radius / 8f;
        canvas.drawCircle(cx, cy, isSelected() ? radius - 2 * stroke : radius, paint);
        if (isSelected()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            canvas.drawCircle(cx, cy, radius - stroke / 2, paint);
        }
    }

    /** Hears the swatch being picked. */
    public interface Listener {
    }
}
