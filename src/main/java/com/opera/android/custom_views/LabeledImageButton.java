package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Placeholder art: an image button whose image is only a coloured dot writes its word (its
 * content description, the button's own string) under the dot, so the buttons can be told apart;
 * a disabled button's word is paler.
 */
public class LabeledImageButton extends StylingImageButton {
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    /** A button that sizes itself is at least as wide as its word, so the word is not cut. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence word = getContentDescription();
        if (word == null || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) return;
        int width = (int) Math.ceil(textPaint.measureText(word.toString())) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(getMeasuredWidth(), width), widthMeasureSpec), getMeasuredHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null) return;
        textPaint.setColor(isEnabled() ? 0xFF5F6368 : 0x615F6368);
        canvas.drawText(word.toString(), getWidth() / 2f,
                getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
    }
}
