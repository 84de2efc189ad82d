package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * A section header: its text followed by a line to the end of the view, at the text's middle.
 */
public class LineHeaderTextView extends StylingTextView {
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int gap;

    public LineHeaderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(Math.max(1f, density));
        gap = Math.round(8 * density);
        updateColors();
    }

    /** Takes the line colour from the text colour; subclasses take theirs from their style. */
    public void updateColors() {
        linePaint.setColor(getCurrentTextColor());
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) return;
        float y = getCompoundPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (rtl) {
            float end = getCompoundPaddingLeft() + layout.getLineLeft(0) - gap;
            if (end > getPaddingLeft()) {
                canvas.drawLine(getPaddingLeft(), y, end, y, linePaint);
            }
        } else {
            float start = getCompoundPaddingLeft() + layout.getLineRight(0) + gap;
            float end = getWidth() - getPaddingRight();
            if (start < end) {
                canvas.drawLine(start, y, end, y, linePaint);
            }
        }
    }
}
