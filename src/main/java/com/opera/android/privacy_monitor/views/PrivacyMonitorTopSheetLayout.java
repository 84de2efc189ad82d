/*
 * A FrameLayout for the privacy monitor top sheet that pads its top by the system window inset,
 * forces its width to a dimension resource when that resource is positive, and re-reads its bottom
 * margin from resources on orientation changes. Insets arrive through onApplyWindowInsets, the
 * width is applied on every measure pass, and the margin is touched only when the orientation
 * differs from the one last recorded.
 */
package com.opera.android.privacy_monitor.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.browser.operb.R;

/**
 * Custom layout that pads the top sheet to accommodate the status bar height and applies
 * the width and bottom margin from resources.
 */
public class PrivacyMonitorTopSheetLayout extends FrameLayout {
    /**
     * Starts as ORIENTATION_UNDEFINED, so the first configuration change that reports a defined
     * orientation reapplies the margin.
     */
    public int lastOrientation;
    public PrivacyMonitorTopSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastOrientation = Configuration.ORIENTATION_UNDEFINED;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Only the top padding comes from the insets; left, right and bottom are set to zero,
        // replacing any padding given in XML.
        setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Changes that keep the orientation, such as a locale or font change, leave the margin
        // alone.
        if (newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation;
            ViewGroup.LayoutParams params = getLayoutParams();
            // The margin is written only when the parent supplied MarginLayoutParams, and
            // setLayoutParams is called so the new margin takes effect in layout.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = getResources().getDimensionPixelSize(R.dimen.privacy_monitor_top_sheet_bottom_margin);
                setLayoutParams(params);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Resources resources = getContext().getResources();
        int width = resources.getDimensionPixelSize(R.dimen.privacy_monitor_top_sheet_width);
        // A width resource of zero keeps the parent's spec; a width of 360px becomes EXACTLY 360
        // whatever the parent offered.
        if (width > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
