/*
 * Shared base for toolbar controllers at the bottom of the screen. The bar always reports the
 * Docked position, never minimizes or animates, and whether it counts as hidden or fully shown is
 * read straight from the bottom bar view's visibility and translation offset.
 */
package com.opera.android.bar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.operb.R;
import com.opera.android.browser.TabManager;

import unnamed.LruCache2;
import unnamed.SystemInsets;
import unnamed.AnchorParams;

public abstract class BottomToolbarController extends ToolbarController {

    @NonNull public final ViewGroup container;
    @NonNull public final BottomBar bottomBar;
    /** Starts at 0 and is only returned by getVisibilityState; bottom bars never change it. */
    @NonNull public final LruCache2<Integer> visibilityState;

    public BottomToolbarController(@NonNull OmniBar.BarFactory presenter,@NonNull TabManager tabManager,
            @NonNull ViewGroup container, @NonNull BottomBar bottomBar,
            @NonNull SystemInsets insets) {
        super(presenter, tabManager, container, insets);
        visibilityState = new LruCache2<>(0);
        this.container = container;
        this.bottomBar = bottomBar;
    }

    @Override
    public final LruCache2 getVisibilityState() {
        return visibilityState;
    }

    @Override
    public final BarPosition applyPosition(@NonNull BarPosition position) {
        // Any requested position is ignored; the answer is always Docked.
        return BarPosition.Docked;
    }

    @Override
    public final void setMinimized(boolean minimized) {
    }

    @NonNull
    @Override
    public final AnchorParams createStyle() {
        // Built afresh on each call, so the height comes from getHeight at call time, with the
        // surfaceColor1dp attribute as the colour.
        return new AnchorParams(-1, -1, 0, 0,
                R.attr.surfaceColor1dp, 0, 0, 0,
                0, false, 1, getHeight());
    }

    @Override
    public final long getAnimationDuration() {
        // Zero, since there is no show or hide animation to wait for.
        return 0L;
    }

    @Override
    public final boolean isHidden() {
        // Hidden unless the view is VISIBLE and not slid at all; an INVISIBLE view, or a visible
        // one offset by even 1 px, counts as hidden.
        return !(bottomBar.getVisibility() == View.VISIBLE
                && bottomBar.getTranslationOffset() == 0);
    }

    /**
     * As for the top bars: fully shown while the bar is not translated at all (any offset, however
     * small, counts as not fully shown).
     */
    @Override
    public final boolean isFullyShown() {
        return bottomBar.getTranslationOffset() == 0;
    }

    @Override
    public void animateVisibility(boolean visible) {
    }
}
