/*
 * A nested scroll view that draws edge fades through an EdgeFader and, when an attribute enables
 * it, uses a ReaderHeader that sets equal side padding and draws a horizontal fade. onMeasure asks
 * the header for the side padding for the given width and applies it while suppressing the layout
 * request this causes. It turns the helper's horizontal and vertical fades on only when that
 * padding is positive, then reports the outcome to fadeListener. dispatchDraw draws the children,
 * then the header fade, then the top and bottom fades, with the top strength following the scroll
 * position.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import unnamed.EdgeFader;
import unnamed.FadingView;
import unnamed.FaqItemStyleable;
import unnamed.ReaderHeader;

public class FadingNestedScrollView extends NestedScrollView implements FadingView {

    public final EdgeFader fadeHelper;
    public final boolean horizontalFadeEnabled;
    public final boolean fadeOnScroll;
    public ReaderHeader horizontalFader;
    public boolean fadeVisible;
    /**
     * Receives the new vertical scroll offset after each scroll change.
     */
    public OnScrollListener scrollListener;
    /**
     * Told after each measure whether a positive side padding was applied.
     */
    public ReaderHeader.SidePaddingListener fadeListener;
    /**
     * True only for the duration of the setPadding call in onMeasure.
     */
    public boolean inPaddingUpdate;

    public FadingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        fadeHelper = new EdgeFader(context, attrs, this);

        TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.FadingScrollView);
        // When attribute 3 is false, all three fade flags are false and no header is made; since
        // two of the flags are final, a header added later through setHelperEnabled runs without
        // scroll fades.
        if (a.getBoolean(3, false)) {
            horizontalFader = new ReaderHeader(this);
            horizontalFadeEnabled = a.getBoolean(0, true);
            fadeOnScroll = a.getBoolean(2, true);
            fadeVisible = a.getBoolean(1, false);
        } else {
            horizontalFadeEnabled = false;
            fadeOnScroll = false;
            fadeVisible = false;
        }
        a.recycle();
    }

    @Override
    public final void enableFade() {
        // Sets the flag and requests a layout. The fade helper picks it up on the next measure.
        if (fadeVisible) return;
        fadeVisible = true;
        // The layout pass reruns onMeasure, which passes the new flag on to the helper.
        requestLayout();
        invalidate();
    }

    /** Turns the horizontal fader on or off. */
    public final void setHelperEnabled(boolean enabled) {
        // Asking for the state the header is already in does nothing.
        if ((horizontalFader != null) == enabled) {
            return;
        }
        horizontalFader = enabled ? new ReaderHeader(this) : null;
        requestLayout();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ReaderHeader fader = horizontalFader;
        if (fader != null && horizontalFadeEnabled) {
            fader.draw(canvas);
        }
        EdgeFader helper = fadeHelper;
        float topProgress =
                (getChildCount() == 0) ? 0.0f : ((getScrollY() < helper.length) ? (float) getScrollY() / helper.length : 1.0f);
        // The left and right strengths are 0, and the bottom strength is computed by the helper.
        helper.draw(canvas, this, 0.0f, topProgress, 0.0f, helper.getBottomStrength(this));
    }

    @Override
    public final void enableAlwaysFade() {
        EdgeFader helper = fadeHelper;
        // The flag is set only once, and the helper's view is redrawn at that moment.
        if (helper.invalidated) return;
        helper.invalidated = true;
        helper.view.invalidate();
    }

    @Override
    public final void setFadeColor(ColorStateList color) {
        // The new colour takes effect on the next draw, which invalidate triggers.
        fadeHelper.fadeColor = color;
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ReaderHeader fader = horizontalFader;
        if (fader != null) {
            fader.attach();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ReaderHeader fader = horizontalFader;
        if (fader != null) {
            fader.updateConfiguration();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ReaderHeader fader = horizontalFader;
        boolean fadingHeaders = false;
        if (fader != null) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // With an UNSPECIFIED width, the padding and fade flags keep their previous values.
            if (mode != MeasureSpec.UNSPECIFIED) {
                int side = horizontalFader.getSidePadding(width);
                fadingHeaders = side > 0;
                // This flag makes the requestLayout override drop the request that setPadding
                // issues in the middle of measuring.
                inPaddingUpdate = true;
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                inPaddingUpdate = false;
                // Example: with fadeOnScroll true, a side padding of 0 disables the horizontal
                // fade and a padding of 24 enables it; when the flag is false it stays off.
                boolean needFadeOnScroll = fadeOnScroll ? (side > 0) : false;
                fadeHelper.setHorizontalEnabled(needFadeOnScroll);
                boolean needFadeVisible = fadeVisible ? (side > 0) : false;
                fadeHelper.setVerticalEnabled(needFadeVisible);
            }
        } else {
            // Without a header, only the fades whose flags are set are switched off.
            if (fadeOnScroll) fadeHelper.setHorizontalEnabled(false);
            if (fadeVisible) fadeHelper.setVerticalEnabled(false);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ReaderHeader.SidePaddingListener listener = fadeListener;
        if (listener != null) {
            // Reports false when there is no header or the width is unspecified.
            listener.onSidePaddingChanged(fadingHeaders);
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(t);
        }
    }

    @Override
    public final void requestLayout() {
        // skip layout requests caused by our own padding update
        if (inPaddingUpdate) return;
        super.requestLayout();
    }

    public interface OnScrollListener {
        void onScrolled(int t);
    }
}
