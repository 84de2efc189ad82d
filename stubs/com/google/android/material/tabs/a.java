// Stand-in for the material library's tab indicator interpolator under the shortened name the code
// extends (the library's TabIndicatorInterpolator is package-private): it hands on to it.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A tab indicator interpolator: a(tabLayout, tab) is the indicator's bounds for a tab, b(...) moves
 * the indicator between two tabs by the offset. Subclasses (the fade and curved indicators) override b.
 */
public class a extends TabIndicatorInterpolator {

    public static RectF a(TabLayout tabLayout, View tab) {
        return calculateIndicatorWidthForTab(tabLayout, tab);
    }

    public void b(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        updateIndicatorForOffset(tabLayout, startTitle, endTitle, offset, indicator);
    }
}
