package com.opera.android.ui;

import android.content.Context;

import com.opera.android.browser.Tab;

/**
 * A queued dialog. The coordinator asks it for its UI only when the dialog is about to show.
 */
public interface DialogFactory extends UiRequestCoordinator.DialogHost {
    /**
     * Returning null declines; the coordinator then finishes the request as cancelled. tab is
     * null for global dialogs.
     */
    DialogUiRequest createDialog(Context context, Tab tab);
}
