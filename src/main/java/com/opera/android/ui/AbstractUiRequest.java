/*
 * Base for dialog content requests that finish once. The first finish call sets finished and, if a
 * dismisser has been set, reports the reason to it. Later calls return at once.
 */
package com.opera.android.ui;

public abstract class AbstractUiRequest implements DialogContent {
    public UiRequestCoordinator.DismissRequester dismisser;
    public boolean finished;

    @Override
    public final void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (finished)
            return;

        // The flag is set before the dismisser check, so a request finished before it was enqueued
        // stays finished and reports to no one.
        finished = true;

        if (dismisser == null)
            return;

        dismisser.onRequestDismissed(this, reason);
    }

    @Override
    public final void setRequestDismisser(UiRequestCoordinator.DismissRequester dismisser) {
        this.dismisser = dismisser;
    }
}
