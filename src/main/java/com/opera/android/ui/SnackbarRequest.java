/*
 * Base for snackbar requests. createPresenter builds the wrapper through the subclass and attaches
 * a callback that turns the snackbar's dismiss event into a reason. The snackbar's own dismissal
 * and a call to finish both lead to onSnackbarDismissed, which runs the one-time teardown: set the
 * flag, call the onShown hook, then report to the dismisser.
 */
package com.opera.android.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import unnamed.SnackbarWrapper;

public abstract class SnackbarRequest implements ViewRequest {

    public boolean mFinished;
    public UiRequestCoordinator.DismissRequester mDismisser;

    @Override
    public final SnackbarWrapper createPresenter(View snackbarWrapperOwner) {
        SnackbarWrapper snackbarWrapper = createSnackbar(snackbarWrapperOwner);

        snackbarWrapper.addCallback(new Snackbar.Callback() {
            @Override
            @SuppressLint("SwitchIntDef")
            public final void onDismissed(Snackbar snackbar, int event) {
                UiRequestCoordinator.UiRequest.DismissReason dismissReason;
                // Event values 0 and 1 become USER_INTERACTION. Every other event value becomes
                // CANCELLED.
                switch (event) {
                    case 0:
                    case 1:
                        dismissReason = UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION;
                        break;
                    default:
                        dismissReason = UiRequestCoordinator.UiRequest.DismissReason.CANCELLED;
                        break;
                }
                onSnackbarDismissed(dismissReason, event);
            }
        });

        return snackbarWrapper;
    }

    public final void onSnackbarDismissed(UiRequestCoordinator.UiRequest.DismissReason dismissReason, int event) {
        // Guards against a second report. After finish, the queue dismisses the snackbar, and the
        // dismiss callback that follows lands here and returns.
        if (mFinished)
            return;

        mFinished = true;
        // The hook runs before the dismisser is told, on dismissal and not when the snackbar
        // appears.
        onShown();
        mDismisser.onRequestDismissed(this, dismissReason);
    }

    @Override
    public final void finish(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        // The reason passed in is ignored. The request always reports CANCELLED, with event value
        // 3.
        onSnackbarDismissed(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED, 3);
    }

    public abstract SnackbarWrapper createSnackbar(View snackbarWrapperOwner);

    public void onShown() {

    }

    @Override
    public final void setRequestDismisser(UiRequestCoordinator.DismissRequester dismisser) {
        mDismisser = dismisser;
    }
}
