package com.opera.android.ui;

import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows one dialog at a time and remembers which request it belongs to.
 */
public final class DialogPresenter implements UiRequestCoordinator.BubbleHost {
    public final FragmentActivity activity;
    /** The request and the dialog on screen; null while none is shown. */
    public Pair<DialogFactory, DialogUiRequest> pending;

    public DialogPresenter(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void show(DialogUiRequest dialog, DialogFactory request) {
        pending = new Pair<>(request, dialog);
        dialog.show(activity);
    }

    /**
     * Clears the slot before dismissing, so a dismissal that finishes the request finds nothing
     * left to tear down.
     */
    public final void dismissPending() {
        Pair<DialogFactory, DialogUiRequest> shown = pending;
        pending = null;
        if (shown != null) {
            shown.second.dismiss();
        }
    }
}
