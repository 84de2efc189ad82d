/*
 * Same one-shot finish for bubble requests. The first finish call sets finished and forwards the
 * reason to the dismisser, if one is set. Any later call returns without doing anything.
 */
package com.opera.android.ui;

public abstract class BaseUiRequest implements BubbleRequest {
    public UiRequestCoordinator.DismissRequester dismisser;
    public boolean finished;

    @Override
    public final void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (finished) return;
        finished = true;

        UiRequestCoordinator.DismissRequester dismisser = this.dismisser;
        if (dismisser == null) return;
        dismisser.onRequestDismissed(this, reason);
    }

    @Override
    public final void setRequestDismisser(UiRequestCoordinator.DismissRequester dismisser) {
        this.dismisser = dismisser;
    }
}
