/*
 * On a dialog button click, finishes the activity the delegate holds at that moment, or does
 * nothing when it holds none.
 */
package com.opera.android.wallet2;

import android.app.Activity;

import com.opera.android.ui.AlertDialogRequest;

public final class ActivityFinishListener implements AlertDialogRequest.ButtonListener {
    public final WalletActivity.ActivityWalletModuleDelegate delegate;

    public ActivityFinishListener(WalletActivity.ActivityWalletModuleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClicked() {
        // Read at click time, not at construction.
        Activity act = this.delegate.activity;
        if (act == null) {
            return;
        }
        act.finish();
    }
}
