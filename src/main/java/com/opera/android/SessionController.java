package com.opera.android;

/**
 * The browsing session of the activity: its state (0 shows the start page, 2 has a panel open;
 * StartPageMenuAction), the panel it shows, and whether it is locked (the toolbar's page menu is
 * hidden while it is).
 */
public final class SessionController {
    public int state;
    public int panel;
    public Object panelArgs;
    public boolean locked;

    public final boolean isLocked() {
        return locked;
    }

    /** Shows the panel, with its arguments (may be null). */
    public final void setPanel(int panel, Object args) {
        this.panel = panel;
        this.panelArgs = args;
    }

    /** Drops the session (the exit prompt's answer): back to state 0, no panel. */
    public final void discard() {
        state = 0;
        panel = 0;
        panelArgs = null;
    }
}
