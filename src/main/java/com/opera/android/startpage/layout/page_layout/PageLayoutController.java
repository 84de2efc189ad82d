package com.opera.android.startpage.layout.page_layout;

/**
 * The start page layout's scroll state as the news visibility sees it (CallbackAdapter5 kind 9):
 * whether news is shown, whether the layout is enabled and ready, how far it is scrolled, and a
 * reset asked for before the layout was ready.
 */
public class PageLayoutController {
    public boolean newsVisible;
    public boolean enabled;
    public boolean ready;
    public boolean pendingReset;
    public float scrollOffset;

    /** Scrolls the layout back to its start; a pending reset is then done. */
    public void reset() {
        scrollOffset = 0.0f;
        pendingReset = false;
    }

    /** The layout is ready: a reset asked for before now is done. */
    public final void setReady() {
        ready = true;
        if (pendingReset) {
            reset();
        }
    }
}
