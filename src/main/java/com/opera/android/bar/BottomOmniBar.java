/*
 * A bottom bar whose base height is the tablet or the phone app bar dimension, chosen from the
 * settings, and which supplies its own view ids for its bottom and top views.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;

import com.browser.operb.R;
import com.opera.android.OperaApplication;

public class BottomOmniBar extends ViewBottomBar {

    public BottomOmniBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int getBaseHeight() {
        // Read on every call, so a change to the tablet layout setting shows up the next time
        // heights are measured.
        if (OperaApplication.fromContext(getContext()).getSettingsManager().isTabletLayout()) {
            return getContext().getResources().getDimensionPixelSize(R.dimen.appbar_full_height_tablet);
        } else {
            return getContext().getResources().getDimensionPixelSize(R.dimen.appbar_height);
        }
    }

    @Override
    public final int getBottomViewId() {
        return R.id.appbar_container;
    }

    @Override
    public final int getTopViewId() {
        return R.id.bottom_omnibar_bar_shadow_above;
    }

}
