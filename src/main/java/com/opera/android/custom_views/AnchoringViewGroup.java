package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.LayoutRequester;

/**
 * Lays its children out under an anchor view (which may stand in another window), moved by the
 * anchor's offsets and kept inside the group; without an anchor they stand at its top start. It
 * lays them out again whenever the anchor's window has been laid out.
 */
public class AnchoringViewGroup extends ViewGroup {
    public Anchor anchor;
    public final LayoutRequester layoutRequester = new LayoutRequester(this);
    private final int[] anchorLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private View observedView;

    public AnchoringViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startObserving() {
        observedView = anchor.view;
        observedView.getViewTreeObserver().addOnGlobalLayoutListener(layoutRequester);
    }

    private void stopObserving() {
        if (observedView != null) {
            observedView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutRequester);
            observedView = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (anchor != null) {
            startObserving();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        stopObserving();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int y = 0;
        if (anchor != null) {
            anchor.view.getLocationOnScreen(anchorLocation);
            getLocationOnScreen(ownLocation);
            x = anchorLocation[0] - ownLocation[0] + anchor.offsetX;
            y = anchorLocation[1] - ownLocation[1] + anchor.view.getHeight() + anchor.offsetY;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int left = Math.max(0, Math.min(x, r - l - width));
            int top = Math.max(0, Math.min(y, b - t - height));
            child.layout(left, top, left + width, top + height);
        }
    }

    /** A view to stand under, and how far to move from its bottom start. */
    public static final class Anchor {
        public final View view;
        public final int offsetX;
        public final int offsetY;

        public Anchor(View view, int offsetX, int offsetY) {
            this.view = view;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
