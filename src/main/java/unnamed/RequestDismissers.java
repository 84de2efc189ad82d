package unnamed;

import com.opera.android.ui.UiRequestCoordinator;

/**
 * The dismisser put on a request that is cancelled before any queue showed it (kind 9): it takes
 * the place of the queue's dismisser, so the cancelled request is dropped without a queue being told.
 */
public final class RequestDismissers implements UiRequestCoordinator.DismissRequester {
    public final int kind;

    public RequestDismissers(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onRequestDismissed(UiRequestCoordinator.UiRequest request,
            UiRequestCoordinator.UiRequest.DismissReason reason) {
    }
}
