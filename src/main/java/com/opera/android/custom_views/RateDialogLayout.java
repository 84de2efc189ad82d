/*
 * A card layout that, unless its width is given exactly, measures itself to the screen width minus
 * its side insets, capped at a maximum width.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.browser.operb.R;

import unnamed.ArrayUtils;

/**
 * Layout for the custom rate dialog.
 */
public class RateDialogLayout extends CardView {

    public final int maxWidth;

    public RateDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();
        maxWidth = resources.getDimensionPixelSize(R.dimen.rate_dialog_max_width);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout editor preview and an exact width from the parent are both measured
        // unchanged.
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int margin = getResources().getDimensionPixelSize(R.dimen.rate_dialog_margin_v);
        CardPaddingHelper paddingHelper = this.paddingHelper;
        // The margin on each side is reduced by the card's own base padding, never below zero: a
        // 24 px margin with 8 px of base padding leaves 16 px.
        int paddingLeft = Math.max(0, margin - paddingHelper.basePadding.left);
        int paddingRight = Math.max(0, getResources().getDimensionPixelSize(R.dimen.rate_dialog_margin_v) - paddingHelper.basePadding.right);

        Resources resources = getResources();
        int width = ArrayUtils.dpToPixels(resources.getConfiguration().screenWidthDp, resources) - paddingLeft - paddingRight;

        // The width is forced to be exact, so children see a fixed width, at most maxWidth, even
        // when the parent allowed more.
        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(maxWidth, width), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
