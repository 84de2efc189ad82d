/*
 * Top-of-screen toolbar that slides by vertical translation and drives a ToolbarAnimator with bit
 * flags. The flags are set from the drag, progress, reset, fullscreen and page-change hooks of
 * ToolbarController, so the animator follows each state change as it happens.
 */
package com.opera.android.bar;

import android.view.View;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

import java.util.Iterator;

import unnamed.SystemInsets;
import unnamed.ToolbarAnimator;

public abstract class TopToolbarController extends ToolbarController {
    public final TopToolbarContainer toolbar;
    public final ToolbarAnimator toolbarAnimator;

    public TopToolbarController(OmniBar.BarFactory barFactory, TabManager tabs, TopToolbarContainer container, SystemInsets prefs) {
        super(barFactory, tabs, container, prefs);
        this.toolbar = container;
        this.toolbarAnimator = new ToolbarAnimator(container);
    }

    public abstract int getTopInset();

    /**
     * Equal values return early, so listeners hear only real changes. Otherwise the bar moves and
     * each registered listener receives the new value.
     */
    public final void setTranslation(float value) {
        View toolbar = this.toolbar;
        if(value == toolbar.getTranslationY()) {
            return;
        }

        toolbar.setTranslationY(value);
        Iterator cursor = this.listeners.iterator();
        ToolbarController.BarListener listener;

        do {
            if(!cursor.hasNext()) {
                return;
            }

            listener = (ToolbarController.BarListener)cursor.next();
            listener.onTranslation(value);
        } while(true);
    }

    @Override
    public final boolean isFullyShown() {
        // Only zero translation counts as fully shown; any offset, up or down, returns false.
        return this.toolbar.getTranslationY() == 0.0F;
    }

    @Override
    public void resetPosition() {
        // Makes the bar visible before docking it, then sets animator flag 4; onFullscreenChanged
        // clears that flag whatever its argument.
        TopToolbarContainer toolbar = this.toolbar;
        if(toolbar.getVisibility() != View.VISIBLE) {
            toolbar.setVisibility(View.VISIBLE);
        }

        super.resetPosition();
        this.toolbarAnimator.setFlag(4, true);
    }

    @Override
    public final void onDragChanged(boolean active) {
        this.toolbarAnimator.setFlag(1, active);
    }

    @Override
    public void onFullscreenChanged(boolean enabled) {
        this.toolbarAnimator.setFlag(4, false);
    }

    @Override
    public final void onProgressEnd() {
        this.toolbarAnimator.setFlag(2, false);
    }

    @Override
    public final void onProgressBegin() {
        this.toolbarAnimator.setFlag(2, true);
    }

    @Override
    public void onPageChanged(Tab tab) {
        // Flag 8 mirrors the tab's isClosed2() on every page change.
        this.toolbarAnimator.setFlag(8, tab.isClosed2());
    }
}
