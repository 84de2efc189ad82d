package com.opera.android.ui;

import android.content.Context;

import unnamed.NotificationIconView;

/**
 * Content shown in the popup next to the minimized omnibar.
 */
public interface DialogContent extends UiRequestCoordinator.UiRequest {
    NotificationIconView createView(Context context);

    /**
     * Asked when the popup cannot be shown; a non-null request is queued for the tab instead.
     */
    ViewRequest createAnimator();
}
