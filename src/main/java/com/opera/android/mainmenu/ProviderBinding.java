package com.opera.android.mainmenu;

import androidx.lifecycle.Observer;

/** Reloads the menu's avatar whenever the host's providers change. */
public final class ProviderBinding implements Observer<Object> {
    public final BaseContentViewController controller;

    public ProviderBinding(BaseContentViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(Object providers) {
        if (!controller.destroyed) {
            controller.refreshMenuState();
        }
    }
}
