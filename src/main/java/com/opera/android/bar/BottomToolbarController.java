package com.opera.android.bar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.operb.R;
import com.opera.android.browser.TabManager;

import unnamed.LruCache2;
import unnamed.SystemInsets;
import unnamed.AnchorParams;

/**
 * Bottom-docked toolbar. Position requests are ignored, minimizing does nothing, and nothing
 * animates.
 */
public abstract class BottomToolbarController extends ToolbarController {

    @NonNull public final ViewGroup container;
    @NonNull public final BottomBar bottomBar;

    public BottomToolbarController(@NonNull OmniBar.BarFactory presenter,@NonNull TabManager tabManager,
            @NonNull ViewGroup container, @NonNull BottomBar bottomBar,
            @NonNull SystemInsets insets) {
        super(presenter, tabManager, container, insets);
        new LruCache2<>(0);
        this.container = container;
        this.bottomBar = bottomBar;
    }

    @Override
    public final BarPosition applyPosition(@NonNull BarPosition position) {
        // Always Docked, whatever position is requested.
        return BarPosition.Docked;
    }

    @Override
    public final void setMinimized(boolean minimized) {
    }

    @NonNull
    @Override
    public final AnchorParams createStyle() {
        // The height is read once from getHeight() when the style is built. A later height change
        // needs a new style.
        return new AnchorParams(-1, -1, 0, 0,
                R.attr.surfaceColor1dp, 0, 0, 0,
                0, false, 1, getHeight());
    }

    @Override
    public final long getAnimationDuration() {
        // Zero, so position and visibility changes take effect at once.
        return 0L;
    }

    @Override
    public final boolean isHidden() {
        return (bottomBar.getVisibility() == View.VISIBLE
                && bottomBar.getTranslationOffset() == 0);
    }

    @Override
    public void animateVisibility(boolean visible) {
    }
}
