/*
 * Bottom bar view in three parts: a top view, a translation bar and a bottom view, with the outer
 * two found after inflation by ids the subclass supplies. setBarTranslation slides all three by
 * one scroll offset and records how far the bar actually moved, which getTranslationOffset
 * returns.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.browser.operb.R;

import unnamed.ArrayUtils;
import unnamed.ThemeAttributes2;

public abstract class ViewBottomBar extends BottomBar {
    @Nullable
    public View topView;
    @Nullable
    public View bottomView;
    public int translationOffset;

    public ViewBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTotalHeight() {
        int baseHeight = getBaseHeight();
        // Total height is the translation bar's height plus the themed base height.
        return getBarHeight() + baseHeight;
    }

    @Override
    int getBaseHeight() {
        return ThemeAttributes2.resolveDimensionPixelSize(getContext(), R.attr.bottomBarHeight, 0);
    }

    @Override
    public final int getTranslationOffset() {
        return translationOffset;
    }

    @Override
    public final void setBarTranslation(int translation) {
        int totalBarHeight = getBarHeight();
        boolean hasBar = totalBarHeight > 0;

        translationBar.setTranslationY(translation);
        // The decoration shows only while a bar exists and is not fully slid out.
        boolean isImpressionTracked = hasBar && translation < totalBarHeight;
        translationBarDecoration.setVisibility(isImpressionTracked ?
                View.VISIBLE : View.GONE);

        /* The bar absorbs the translation first; the top view only moves by what is left
         * beyond the bar's height. */
        int topTranslation = Math.max(translation - totalBarHeight, 0);
        topView.setTranslationY(topTranslation);

        // The bottom view follows the translation but stops 1 dp short once a bar exists and is
        // fully slid out; e.g. bar 40, 1 dp = 3 px, translation 100 gives top 60 and bottom
        // min(100, 97) = 97. With no bar it moves by the full translation.
        int bottomTranslation = Math.min(translation,
                topTranslation + totalBarHeight
                        + (hasBar && !isImpressionTracked ? -ArrayUtils.dpToPixels(1.0F,
                        getResources()) : 0));
        bottomView.setTranslationY(bottomTranslation);

        // Recorded offset is the bar's part plus the top view's part: 40 + 60 = 100 in the example
        // above, and only the top part when there is no bar.
        translationOffset =
                (hasBar ? Math.min(translation, totalBarHeight) : 0) + topTranslation;
    }

    public abstract int getTopViewId();

    public abstract int getBottomViewId();

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up once after inflation; setBarTranslation relies on both having been
        // found.
        topView = findViewById(getTopViewId());
        bottomView = findViewById(getBottomViewId());
    }
}
