/*
 * Base for dialog requests that finish once. The first finish records the reason, tells the
 * dismisser if one is set, and then calls the onFinished hook. isFinished exposes the flag to the
 * coordinator's queues.
 */
package com.opera.android.ui;

public abstract class DialogRequest implements DialogFactory {
    /** Told when the request's dialog has been shown, with the request as its handle. */
    public interface ShowListener {
        void onDialogShown(SheetDialog.Request.Handle handle);
    }

    private boolean mFinished;
    private UiRequestCoordinator.DismissRequester mRequestDismisser;
    /**
     * Stays CANCELLED until finish stores the real reason, so subclasses reading it earlier see
     * CANCELLED.
     */
    protected UiRequestCoordinator.UiRequest.DismissReason mDismissReason = UiRequestCoordinator.UiRequest.DismissReason.CANCELLED;

    @Override
    public final void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (mFinished)
            return;

        mFinished = true;
        mDismissReason = reason;
        if (mRequestDismisser != null)
            mRequestDismisser.onRequestDismissed(this, reason);
        // Runs after the dismisser has been told, and only on the first finish. Subclasses
        // override it for their own cleanup.
        onFinished(reason);
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    public void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
    }

    @Override
    public final void setRequestDismisser(UiRequestCoordinator.DismissRequester dismisser) {
        mRequestDismisser = dismisser;
    }
}
