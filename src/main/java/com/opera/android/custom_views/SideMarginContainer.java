/*
 * A view group that lays out its first child centred horizontally, narrowing it by a side margin
 * that the ReaderHeader helper computes from the available width. The helper is told about window
 * attach and configuration changes, and it draws the margins in onDraw when the drawMargins
 * attribute allows. Each measure pass reports to the listener whether a margin is in effect. In
 * wrapContent mode the child takes its natural size and the container adds the margins around it;
 * otherwise the child fills the width minus both margins.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.FaqItemStyleable;
import unnamed.ReaderHeader;

/**
 * Centers a child view horizontally within the available space, leaving side margins
 * around it.
 */
public class SideMarginContainer extends ViewGroup {

    public interface MarginChangeListener {
        /**
         * Called on each measure pass with whether side margins are shown.
         */
        void onMarginChanged(boolean hasMargin);
    }

    /** The same listener under the name the merged adapters implement. */
    public interface Listener extends MarginChangeListener {
        /**
         * Implementers supply this method; the default onMarginChanged forwards to it, so an
         * implementation of either interface can be set as the listener.
         */
        void onSideMarginChanged(boolean hasMargin);

        @Override
        default void onMarginChanged(boolean hasMargin) {
            onSideMarginChanged(hasMargin);
        }
    }

    public final ReaderHeader marginHelper;
    public final boolean drawMargins;
    public final boolean marginEnabled = true;

    public boolean wrapContent;
    public MarginChangeListener listener;

    public SideMarginContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        marginHelper = new ReaderHeader(this);
        setWillNotDraw(false);

        TypedArray ta = context.obtainStyledAttributes(attrs, FaqItemStyleable.SideMarginContainer, 0, 0);
        // Attribute index 0, default true, decides whether the margins are painted; it does not
        // change the margin size used in measuring.
        drawMargins = ta.getBoolean(0, true);
        ta.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        marginHelper.onAttachedToWindow();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        marginHelper.onConfigurationChanged();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawMargins && marginEnabled) {
            this.marginHelper.drawMargins(canvas);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Center and lay out the 1 child view.
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // The left edge is half the leftover width: a 400 px container with a 300 px child places
        // the child from 50 to 350. The child's top is 0.
        int halfWidth = right - left;
        halfWidth -= child.getMeasuredWidth();
        halfWidth /= 2;
        child.layout(halfWidth, 0, halfWidth + child.getMeasuredWidth(), child.getMeasuredHeight());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            // No children, do nothing.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int margin = 0;
        if (marginEnabled) {
            margin = this.marginHelper.getMargin(width);
        }

        View child = getChildAt(0);
        // The listener hears true only for a positive margin, and it hears false when wrapContent
        // is set and the child is GONE.
        boolean drawMargin = margin > 0;
        if (wrapContent) {
            if (child.getVisibility() == GONE) {
                // A GONE child makes the container take no space at all, margins included.
                setMeasuredDimension(0, 0);
                drawMargin = false;
            } else {
                // Both dimensions are unspecified, so the child reports its natural size and the
                // two margins are added to that width.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                setMeasuredDimension(child.getMeasuredWidth() + margin * 2, child.getMeasuredHeight());
            }
        } else {
            // The content width is the given width minus a margin on each side: 1000 px with a 100
            // px margin gives the child 800 px.
            int contentWidth = width - margin * 2;
            child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The child is re-measured to exactly the available height only when this view's own
            // layout height is MATCH_PARENT.
            if (getLayoutParams().height == LayoutParams.MATCH_PARENT && child.getMeasuredHeight() < height) {
                // Allow the child to fill this view even if it is shorter.
                child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, child.getMeasuredHeight());
        }

        if (listener != null) {
            listener.onMarginChanged(drawMargin);
        }
    }
}
