package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A preview of a theme: a rounded card in the theme's background colour with a bar of its
 * foreground colour; selected, it gets an outline in the foreground colour.
 */
public class ThemeSelector extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int backgroundColor;
    public int foregroundColor;

    public ThemeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = getResources().getDisplayMetrics().density * 8;
        float stroke = getResources().getDisplayMetrics().density * 2;
        bounds.set(getPaddingLeft() + stroke, getPaddingTop() + stroke,
                getWidth() - getPaddingRight() - stroke, getHeight() - getPaddingBottom() - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setColor(foregroundColor);
        float barHeight = bounds.height() / 5;
        canvas.drawRect(bounds.left + radius, bounds.centerY() - barHeight / 2,
                bounds.right - radius, bounds.centerY() + barHeight / 2, paint);
        if (isSelected()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }
}
