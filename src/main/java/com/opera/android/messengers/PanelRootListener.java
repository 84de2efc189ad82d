package com.opera.android.messengers;

/** Lays the panel root out again (its start margin) at each panel state change. */
public final class PanelRootListener implements PanelState.Listener {
    public final NavigationPanelRoot root;

    public PanelRootListener(NavigationPanelRoot root) {
        this.root = root;
    }

    @Override
    public final void onStateChanged() {
        root.applyPanelLayout();
    }
}
