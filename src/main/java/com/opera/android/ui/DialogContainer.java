package com.opera.android.ui;

import android.view.ViewGroup;

import unnamed.DelayedAction;
import unnamed.SnackbarWrapper;

/**
 * Shows view requests inside a fragment's own container instead of over the activity.
 */
public final class DialogContainer {
    public final ViewGroup contentView;
    public ViewRequest request;
    /** The snackbar on screen; null while none is shown. */
    public SnackbarWrapper presenter;

    public DialogContainer(ViewGroup contentView) {
        this.contentView = contentView;
    }

    /**
     * Takes the request when nothing is shown here: returns 1, and next runs once the request has
     * ended. Returns 2 while another request is on screen.
     */
    public final int present(ViewRequest request, DelayedAction next) {
        if (this.request != null) {
            return 2;
        }
        this.request = request;
        this.presenter = request.createPresenter(contentView);
        request.setRequestDismisser(new UiRequestCoordinator.DismissRequester() {
            @Override
            public void onRequestDismissed(UiRequestCoordinator.UiRequest ended, UiRequestCoordinator.UiRequest.DismissReason reason) {
                if (DialogContainer.this.request == ended) {
                    DialogContainer.this.request = null;
                    DialogContainer.this.presenter = null;
                }
                next.run();
            }
        });
        presenter.show();
        return 1;
    }

    public final void dismissCurrent() {
        if (request != null) {
            request.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
    }
}
