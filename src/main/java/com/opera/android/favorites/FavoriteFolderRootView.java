/*
 * Hosts one content view, its first child, and positions it near an anchor rectangle supplied by a
 * BubbleParams provider, which must be set before measuring or layout outside edit mode. Layout
 * converts the anchor from window to local coordinates, centres the child on it and clamps it
 * inside the margins and insets. animateExpand grows the child from near the anchor and waits for
 * the next layout when no anchor has been recorded yet. animateCollapse shrinks and fades the
 * child toward the anchor.
 */
package com.opera.android.favorites;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.bubbleview.BubbleParams;

import unnamed.Interpolators;
import unnamed.MathHelpers;

public class FavoriteFolderRootView extends ViewGroup {

    public BubbleParams.ParamsProvider bubbleProvider;
    public final int[] location = new int[2];
    public final Rect anchorRect = new Rect();

    public Runnable pendingEndAction;
    /**
     * When true, onLayout still records the anchor but leaves the child where it is.
     */
    public boolean layoutSuspended;

    public View contentView;
    public final int margin;

    public FavoriteFolderRootView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        margin = getResources().getDimensionPixelSize(R.dimen.grid_folder_margin);
    }

    public final ValueAnimator animateCollapse() {
        // A pending expand is dropped so that a later layout won't start it.
        pendingEndAction = null;

        int childLeft = contentView.getLeft(), childX = childLeft + contentView.getWidth() / 2;
        int childTop = contentView.getTop(), childY = childTop + contentView.getHeight() / 2;
        // The child moves about 10% of the way toward the anchor centre while shrinking to 0.9 and
        // fading out over 100 ms. For example, an anchor centre x of 300 and a child centre x of
        // 500 give a translation of about −20.
        contentView.animate()
            .translationX((anchorRect.centerX() - childX) * 0.100000024f)
            .translationY((anchorRect.centerY() - childY) * 0.100000024f)
            .scaleX(0.9f)
            .scaleY(0.9f)
            .alpha(0f)
            .setDuration(100L)
            .start();
        // The returned 0→1 animator has the same 100 ms length and is not started here.
        return ValueAnimator.ofFloat(0, 1).setDuration(100L);
    }

    public final void animateExpand(Runnable endAction) {
        final Rect anchor = anchorRect;
        // With no anchor yet, the action is stored, and onLayout calls back here after it has set
        // anchorRect.
        if (anchor.isEmpty()) {
            pendingEndAction = endAction;
            return;
        }

        final float anchorFactor = 0.14999998f;

        int childLeft = contentView.getLeft(), childX = childLeft + contentView.getWidth() / 2;
        int childTop = contentView.getTop(), childY = childTop + contentView.getHeight() / 2;
        contentView.setAlpha(0.5f);
        contentView.setScaleX(0.85f);
        contentView.setScaleY(0.85f);
        // The child starts 15% of the anchor offset away, at half opacity and 0.85 scale, then
        // eases to rest over 150 ms.
        contentView.setTranslationX((anchor.centerX() - childX) * anchorFactor);
        contentView.setTranslationY((anchor.centerY() - childY) * anchorFactor);
        contentView.animate()
            .translationX(0)
            .translationY(0)
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(150L)
            .setInterpolator(Interpolators.DEFAULT)
            .withEndAction(endAction);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
    }

    @Override
    public final void onLayout(
        boolean changed, int l, int t, int r, int b) {
        BubbleParams params;
        if (isInEditMode()) {
            // Fixed params are used in edit mode, so layout previews need no provider.
            params = new BubbleParams(10_000, null, 0, 0);
        } else {
            params = bubbleProvider.create();
        }

        int margin = this.margin;
        // The child is re-measured only when the bounds changed. offsetX adds to the top inset and
        // offsetY to the bottom inset.
        if (changed) {
            int topInset = margin + params.offsetX, bottomInset = margin + params.offsetY;
            int widthSpec = MeasureSpec.makeMeasureSpec(params.index, MeasureSpec.AT_MOST);
            int maxChildHeight = b - t - topInset - bottomInset;
            int heightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.AT_MOST);
            contentView.measure(widthSpec, heightSpec);
        }

        int topInset = margin + params.offsetX, bottomInset = margin + params.offsetY;
        int childWidth = contentView.getMeasuredWidth(), childHeight = contentView.getMeasuredHeight();
        int childLeft;
        int childTop;
        Rect anchor = params.anchor;
        if (anchor != null) {
            int[] location = this.location;
            getLocationInWindow(location);
            Rect anchorRect = this.anchorRect;
            anchorRect.set(anchor);
            anchorRect.offset(-location[0], -location[1]);

            // For example, with width 1000, margin 20, a 400-wide child and an anchor centre x of
            // 900, the wanted 700 is clamped to 1000 − 20 − 400 = 580.
            childLeft = MathHelpers.clamp(
                anchorRect.centerX() - childWidth / 2, margin, getWidth() - margin - childWidth);
            childTop = MathHelpers.clamp(
                anchorRect.centerY() - childHeight / 2, topInset, getHeight() - bottomInset - childHeight);
        } else {
            childLeft = (getWidth() - childWidth) / 2;
            // Without an anchor, the child is centred horizontally and centred vertically in the
            // space between the insets.
            childTop = (getHeight() - childHeight - bottomInset - topInset) / 2 + topInset;
        }

        if (!layoutSuspended) {
            contentView.layout(
                childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }

        // A deferred expand runs after layout, once anchorRect is known.
        Runnable endAction = pendingEndAction;
        if (endAction != null) {
            pendingEndAction = null;
            animateExpand(endAction);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        BubbleParams params;
        if (isInEditMode()) {
            params = new BubbleParams(10_000, null, 0, 0);
        } else {
            params = bubbleProvider.create();
        }

        int horizontalInset = params.offsetX, topInset = params.offsetY;
        int margin = this.margin;
        int bottomInset = margin + topInset, maxHeight = heightSize - (horizontalInset + margin) - bottomInset;
        int widthSpec = MeasureSpec.makeMeasureSpec(params.index, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        // The height bound is the total minus offsetX, offsetY and two margins, for example 1000 −
        // 50 − 30 − 40 = 880, and params.index caps the width. The view itself takes the full size
        // it was given.
        contentView.measure(widthSpec, heightSpec);
        setMeasuredDimension(widthSize, heightSize);
    }
}
