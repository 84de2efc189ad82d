package com.opera.android.ui;

/** Names of the UI request kinds (CallbackAdapter7: a dismissed request leaves its tracker's list). */
public final class UiRequests {
    private UiRequests() {
    }

    /** A UI request as the dismissal listeners see it. */
    public interface Request extends UiRequestCoordinator.UiRequest {
    }
}
