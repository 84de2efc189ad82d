/*
 * A dialog title that, after a normal measure, checks whether its last line was cut off with an
 * ellipsis. If it was, the title is allowed to wrap up to defaultMaxLines, takes the text size of
 * the platform medium text appearance, and is measured again.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import unnamed.ViewFinder;

public class DialogTitle extends StylingTextView {
    public final int defaultMaxLines;

    public DialogTitle(Context context, AttributeSet attrs) {
        super(context, attrs);

        int maxLines = getMaxLines();
        // A max-lines value of zero or less falls back to 2.
        defaultMaxLines = maxLines <= 0 ? 2 : maxLines;
    }

    @SuppressLint("CustomViewStyleable")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();

        if (layout == null) {
            return;
        }

        final int lines = layout.getLineCount();
        if (lines > 0) {
            // Only the last line is checked, because that is where the text is truncated.
            final int ellipsisCount = layout.getEllipsisCount(lines-1);
            if (ellipsisCount > 0) {
                setSingleLine(false);
                setMaxLines(defaultMaxLines);

                // Reset textSize if text is ellipsized to maximum allowed
                int resId = android.R.attr.textAppearanceMedium;
                // No attribute set is given, so the size comes from the theme's
                // textAppearanceMedium or, failing that, from TextAppearance_Medium.
                TypedArray appearance = getContext().obtainStyledAttributes(null, ViewFinder.TextAppearance, resId,
                        android.R.style.TextAppearance_Medium);

                int mediumTextSize1 = appearance.getDimensionPixelSize(0, 0);
                // A size of 0 means none was resolved, and the current text size is kept.
                if (mediumTextSize1 != 0) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize1);
                }
                appearance.recycle();
                // The second measure is needed because the line limit and the text size changed
                // after the first one.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
