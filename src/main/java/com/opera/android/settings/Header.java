/*
 * Draws a text header that can reserve a band above its text for a horizontal delimiter line.
 * setShowDelimiter reads the band height and line thickness from dimensions and raises the top
 * padding by the band. onMeasure adds the band to the height and centers the line in it, and
 * onDraw paints the line in the separator color.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;

import unnamed.FaqItemStyleable;
import unnamed.ThemeColors;
import unnamed.ThemeRefresher;
import unnamed.ViewUtils;

public class Header extends StylingTextView {
    /**
     * Top padding from the layout, captured so setShowDelimiter adds the band to it rather than on
     * top of an earlier addition.
     */
    public int basePaddingTop = getPaddingTop();
    public final Rect delimiterBounds = new Rect();
    public final Paint delimiterPaint = new Paint();
    public boolean showDelimiter;
    public int delimiterThickness;
    public int delimiterHeight;

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 of the Header styleable sets the initial delimiter visibility,
        // defaulting to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, FaqItemStyleable.Header);
        setShowDelimiter(typedArray.getBoolean(0, false));
        typedArray.recycle();
        this.delimiterPaint.setColor(ThemeColors.getSeparatorColor(context));
        ViewUtils.applyTheme(this, new ThemeRefresher(this));
    }

    public final void setShowDelimiter(boolean show) {
        // Only a change reapplies sizes and padding; turning it off sets both sizes to 0 and
        // restores the base top padding.
        if (this.showDelimiter != show) {
            this.showDelimiter = show;
            Resources resources = getResources();
            int height = 0;
            this.delimiterThickness = show ? resources.getDimensionPixelSize(R.dimen.settings_delimiter_line_thickness) : 0;
            if (show) {
                height = getResources().getDimensionPixelSize(R.dimen.settings_delimiter_height);
            }
            this.delimiterHeight = height;
            setPadding(getPaddingLeft(), this.basePaddingTop + this.delimiterHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shift by the scroll offset so the line stays in place when the text scrolls
        // horizontally.
        canvas.translate((float) getScrollX(), 0.0f);
        canvas.drawRect(this.delimiterBounds, this.delimiterPaint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no line, the bounds are emptied so onDraw paints nothing, and measuring is left
        // unchanged.
        if (this.delimiterThickness == 0) {
            this.delimiterBounds.setEmpty();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Adds the band to the offered height while keeping the measure mode.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec) + this.delimiterHeight, heightMode));
        // Example: a 24 px band and a 2 px line give top 11, so the line spans 11 to 13, centered
        // in the band.
        int top = (this.delimiterHeight - this.delimiterThickness) / 2;
        this.delimiterBounds.set(0, top, getMeasuredWidth(), top + this.delimiterThickness);
    }
}
