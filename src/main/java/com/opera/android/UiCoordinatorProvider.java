package com.opera.android;

import com.opera.android.ui.UiRequestCoordinator;

import unnamed.Provider4;

/** Gives the activity's UI request coordinator (MenuActionsImpl reads it on every action). */
public final class UiCoordinatorProvider implements Provider4<UiRequestCoordinator> {
    public final BrowserActivity activity;

    public UiCoordinatorProvider(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final UiRequestCoordinator get() {
        return activity.uiRequestCoordinator;
    }
}
