/*
 * Text view that keeps its text fitted to the space it has. Size changes, text edits and each
 * layout-affecting setter call refreshAutoSize, which hands the work to the AutoFitTextHelper
 * built with this view. The view is the helper's target: it supplies the displayed text and the
 * width and height inside the compound padding, and it accepts the chosen size in pixels. Sizes
 * passed to setTextSize become the helper's maximum and are not applied directly.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

public class AutoResizeTextView extends StylingTextView implements AutoFitTextHelper.AutoFitTarget {
    public final AutoFitTextHelper<?> autoSizeHelper;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        autoSizeHelper = new AutoFitTextHelper<>(this, attrs);
    }

    public final void refreshAutoSize() {
        // The helper is assigned only after the super constructor returns, so any setter the
        // TextView constructor calls runs while it is still null. This guard makes those calls
        // skip fitting.
        if (autoSizeHelper == null) return;
        autoSizeHelper.autoSize();
    }

    @Override
    public final String getFitText() {
        // Fitting measures the transformed text, for example all-caps text as it will display, not
        // the raw characters.
        TransformationMethod transformation = getTransformationMethod();
        return transformation == null ? getText().toString() :
                transformation.getTransformation(getText(), this).toString();
    }

    @Override
    public final void setFitTextSize(float newSize) {
        // Goes through super so the overridden setTextSize below is bypassed; that method would
        // overwrite the maximum and start fitting again.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
    }

    @Override
    public final int getAvailableWidth() {
        return getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size callback that reports the same dimensions does not trigger a refit.
        if ((w != oldw) || (h != oldh)) refreshAutoSize();
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start,
                              final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refreshAutoSize();
    }

    @Override
    public final int getAvailableHeight() {
        return getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        refreshAutoSize();
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        refreshAutoSize();
    }

    @Override
    public final void setLines(int lines) {
        super.setLines(lines);
        refreshAutoSize();
    }

    @Override
    public final void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        refreshAutoSize();
    }

    @Override
    public final void setSingleLine() {
        this.setSingleLine(true);
    }

    @Override
    public final void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        refreshAutoSize();
    }

    @Override
    public final void setTextSize(float size) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public final void setTextSize(int unit, float size) {
        // The request is converted to whole pixels and stored as the maximum, e.g. 16 sp at a
        // scaled density of 2 gives 32. While the helper is still null during construction, the
        // size is applied directly.
        if (autoSizeHelper != null) {
            autoSizeHelper.maxTextSize = (int) TypedValue.applyDimension(unit, size,
                    autoSizeHelper.view.getResources().getDisplayMetrics());
            autoSizeHelper.autoSize();
        } else {
            super.setTextSize(unit, size);
        }
    }

    @Override
    public final void setTypeface(final Typeface face) {
        super.setTypeface(face);
        refreshAutoSize();
    }
}
