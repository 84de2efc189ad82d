package com.opera.android.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import unnamed.DelayedAction;
import unnamed.Prioritized;
import unnamed.SnackbarWrapper;

/**
 * Shows view requests as snackbars over the activity's content when no sheet hosts them.
 */
public final class SnackbarPresenter implements Prioritized {
    public final ViewGroup rootView;
    /** The snackbar on screen; null while none is shown. */
    public ActiveSnackbar current;
    /** Runs once when the snackbar on screen goes away. */
    public Runnable pendingAction;
    /** Extra distance the snackbar is lifted by, above bars that cover the bottom. */
    public int extraOffset;

    /** The bottom inset the snackbar keeps clear of (the bottom bar's height). */
    public final Insets insets = new Insets();

    public final class Insets {
        /** Lifts the snackbar by the bottom inset. */
        public final void setBottom(int bottom) {
            extraOffset = bottom;
            updateTranslation();
        }
    }

    public SnackbarPresenter(ViewGroup rootView) {
        this.rootView = rootView;
    }

    /**
     * Takes the request when nothing is shown here: returns 1 and runs next once the snackbar
     * has gone. Returns 2 while another snackbar is on screen.
     */
    @Override
    public final int getOrder(ViewRequest request, DelayedAction next) {
        if (current != null) {
            return 2;
        }
        show(request);
        pendingAction = next;
        return 1;
    }

    /**
     * The blocking coordinator ends the snackbar on screen.
     */
    @Override
    public final void onFinish() {
        if (current != null) {
            current.request.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
    }

    public final ActiveSnackbar show(ViewRequest request) {
        SnackbarWrapper presenter = request.createPresenter(rootView);
        current = new ActiveSnackbar(request, presenter);
        updateTranslation();
        presenter.show();
        return current;
    }

    public final void updateTranslation() {
        if (current != null) {
            current.presenter.snackbar.getView().setTranslationY(-extraOffset);
        }
    }

    /**
     * A shown request and its snackbar.
     */
    public static final class ActiveSnackbar implements UiRequestCoordinator.PopupRequest {
        public final ViewRequest request;
        public final SnackbarWrapper presenter;

        public ActiveSnackbar(ViewRequest request, SnackbarWrapper presenter) {
            this.request = request;
            this.presenter = presenter;
        }
    }
}
