/*
 * Pads the top of the layout by the system window top inset plus the extra `topInset`, and sets
 * all other padding to zero.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class TabletMainMenuRootFrameLayout extends FrameLayout {

    public TabletMainMenuRootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // A change to `topInset` takes effect only the next time insets are applied, and any left,
        // right or bottom padding is cleared.
        setPadding(0, this.topInset + insets.getSystemWindowInsetTop(), 0, 0);
        return super.onApplyWindowInsets(insets);
    }

    /**
     * Extra top padding added to the system window top inset.
     */
    public int topInset;
}
