/*
 * Finds the largest text size, between a minimum read from styled attributes and the view's own
 * text size at construction, at which the view's text fits its available width and height, then
 * hands that size back through setFitTextSize. The constructor fixes both bounds and copies the
 * view's paint. Each autoSize call binary-searches that range. Every probe measures the text on a
 * private paint, either as one line or as a wrapped StaticLayout, and tests it against the line
 * limit and the available box.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ArrayUtils;
import unnamed.FaqItemStyleable;

/**
 * V must be a View that also implements AutoFitTarget; the helper reads limits, spacing and paint
 * through that interface and writes the result back through it.
 */
public final class AutoFitTextHelper<V extends View & AutoFitTextHelper.AutoFitTarget> {
    public final V view;
    /**
     * Scratch box for the text measured at the current probe; only right (width) and bottom
     * (height) are set, and offsetTo keeps its origin at 0,0.
     */
    public final RectF textBounds = new RectF();
    /**
     * Box the text must fit, from 0,0 to the available width and height, refreshed on each
     * autoSize.
     */
    public final RectF availableRect = new RectF();
    public final int minTextSize;
    /**
     * Upper bound of the search: the view's text size when the helper was built.
     */
    public int maxTextSize;
    public int maxWidth;
    /**
     * Private copy used for measuring, so probing sizes never changes the paint the view draws
     * with.
     */
    public TextPaint paint;

    public interface AutoFitTarget {
        int getAvailableHeight();

        int getAvailableWidth();

        float getLineSpacingExtra();

        float getLineSpacingMultiplier();

        int getMaxLines();

        TextPaint getPaint();

        float getTextSize();

        String getFitText();

        void setFitTextSize(float size);
    }

    public AutoFitTextHelper(View view, AttributeSet attrs) {
        // Unchecked cast: the caller must pass a view implementing AutoFitTarget, or the first
        // interface call throws ClassCastException.
        this.view = (V) view;
        Context context = view.getContext();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, FaqItemStyleable.AUTO_FIT_TEXT, 0, 0);
        int defaultTextSize = ArrayUtils.dpToPixels(12.0f, view.getResources());
        // Attribute index 0 of the AUTO_FIT_TEXT styleable, falling back to 12dp converted to
        // pixels.
        this.minTextSize = typedArray.getDimensionPixelSize(0, defaultTextSize);
        typedArray.recycle();
        V v = this.view;
        this.maxTextSize = (int) v.getTextSize();
        this.paint = new TextPaint(v.getPaint());
    }

    // Binary search for the largest text size whose text fits the available area.
    public final void autoSize() {
        int targetHeight = this.view.getAvailableHeight();
        int targetWidth = this.view.getAvailableWidth();
        this.maxWidth = targetWidth;
        // No width yet, as before layout: the text size is left unchanged.
        if (targetWidth <= 0) {
            return;
        }
        // Copied again on each call so paint settings changed on the view since construction are
        // measured too.
        this.paint = new TextPaint(this.view.getPaint());
        this.availableRect.right = this.maxWidth;
        this.availableRect.bottom = targetHeight;
        int minMax = this.minTextSize;
        int maxMax = this.maxTextSize;
        int bestSize = minMax;
        while (minMax <= maxMax) {
            // The unsigned shift halves the sum without going negative if it overflows.
            int mid = (minMax + maxMax) >>> 1;
            this.paint.setTextSize(mid);
            String text = this.view.getFitText();
            boolean singleLine = this.view.getMaxLines() == 1;
            boolean fitsTargetRect = true;
            if (singleLine) {
                this.textBounds.bottom = this.paint.getFontSpacing();
                this.textBounds.right = this.paint.measureText(text);
            } else {
                float lineSpacingMultiplier = this.view.getLineSpacingMultiplier();
                float lineSpacingExtra = this.view.getLineSpacingExtra();
                // Wraps the text at maxWidth with the view's line spacing to count lines and
                // measure the height.
                StaticLayout layout = new StaticLayout(text, this.paint, this.maxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
                // A negative max-lines value means no line limit.
                if (this.view.getMaxLines() >= 0 && layout.getLineCount() > this.view.getMaxLines()) {
                    fitsTargetRect = false;
                } else {
                    this.textBounds.bottom = layout.getHeight();
                    // Width of the widest laid-out line, truncated to whole pixels.
                    int maxWidth = -1;
                    for (int n = 0; n < layout.getLineCount(); n++) {
                        if (maxWidth < layout.getLineRight(n) - layout.getLineLeft(n)) {
                            maxWidth = ((int) layout.getLineRight(n)) - ((int) layout.getLineLeft(n));
                        }
                    }
                    this.textBounds.right = maxWidth;
                }
            }
            this.textBounds.offsetTo(0.0f, 0.0f);
            if (!this.availableRect.contains(this.textBounds)) {
                fitsTargetRect = false;
            }
            // A failed probe moves the upper bound below mid, a fitting one moves the lower bound
            // past it. With sizes 10 to 20 where 15, 16 and 17 fit and 18 does not, the probes are
            // 15, 18, 16, 17 and the result is 17.
            if (!fitsTargetRect) {
                maxMax = mid - 1;
                bestSize = maxMax;
            } else {
                bestSize = minMax;
                minMax = mid + 1;
            }
        }
        this.view.setFitTextSize(bestSize);
    }
}
