package com.opera.android.ui;

import android.view.ViewGroup;

import java.util.ArrayDeque;

import unnamed.DelayedAction;
import unnamed.SnackbarWrapper;
import unnamed.UiEventListener;

/**
 * Shows view requests inside a fragment's own container instead of over the activity.
 */
public final class DialogContainer implements UiEventListener {
    public final ViewGroup rootView;
    public ViewRequest request;
    /** The snackbar on screen; null while none is shown. */
    public SnackbarWrapper presenter;
    /** Snackbars the fragment's content asked for while another request was on screen, in order. */
    public final ArrayDeque<SnackbarRequest> pendingSnackbars = new ArrayDeque<>();

    public DialogContainer(ViewGroup contentView) {
        this.rootView = contentView;
    }

    /**
     * Takes the request when nothing is shown here: returns 1, and next runs once the request has
     * ended. Returns 2 while another request is on screen.
     */
    public final int present(ViewRequest request, DelayedAction next) {
        return show(request, next);
    }

    /**
     * A snackbar the fragment's content asks for (the UiController role): shown here
     * now, or after the requests before it have ended.
     */
    @Override
    public final void onSnackbar(SnackbarRequest request) {
        pendingSnackbars.add(request);
        if (this.request == null) {
            showNextSnackbar();
        }
    }

    public final void showNextSnackbar() {
        SnackbarRequest next = pendingSnackbars.poll();
        if (next != null) {
            show(next, this::showNextSnackbar);
        }
    }

    public final int show(ViewRequest request, Runnable next) {
        if (this.request != null) {
            return 2;
        }
        this.request = request;
        this.presenter = request.createPresenter(rootView);
        request.setRequestDismisser(new UiRequestCoordinator.DismissRequester() {
            @Override
            public void onRequestDismissed(UiRequestCoordinator.UiRequest ended, UiRequestCoordinator.UiRequest.DismissReason reason) {
                if (DialogContainer.this.request == ended) {
                    DialogContainer.this.request = null;
                    DialogContainer.this.presenter = null;
                }
                next.run();
                // Snackbars that waited behind the ended request come next.
                if (DialogContainer.this.request == null) {
                    showNextSnackbar();
                }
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
