/*
 * Finishes the wallet activity when an alert dialog is dismissed by cancelling. The activity is
 * read from the delegate at dismissal time, and nothing happens if it is null.
 */
package com.opera.android.wallet2;

import android.app.Activity;

import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

public final class ActivityCancelListener implements AlertDialogRequest.OnDismissListener {
    public final WalletActivity.ActivityWalletModuleDelegate delegate;

    public ActivityCancelListener(WalletActivity.ActivityWalletModuleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismissed(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        // Any other dismiss reason leaves the activity running.
        if (dismissReason != UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            return;
        }
        Activity act = this.delegate.activity;
        if (act == null) {
            return;
        }
        act.finish();
    }
}
