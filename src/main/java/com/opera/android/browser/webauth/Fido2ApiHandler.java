package com.opera.android.browser.webauth;

/**
 * Answers the pages' web authentication requests. A request that cannot go on fails with an
 * error its page is told of.
 */
public final class Fido2ApiHandler {
    /** The request failed for a reason the page is not told. */
    public static final int UNKNOWN_ERROR = 1;
    /** The request was not allowed or was cancelled. */
    public static final int NOT_ALLOWED_ERROR = 2;

    /** Hears how a request ended. */
    public interface Callback {
        void reportError(int error);
    }

    /** One request and the callback that hears its result. */
    public static final class Request {
        public final Callback callback;
        public boolean finished;

        public Request(Callback callback) {
            this.callback = callback;
        }
    }

    private Fido2ApiHandler() {
    }

    /** The authenticator could not be started. */
    public static void notifyFailure(Callback callback) {
        callback.reportError(NOT_ALLOWED_ERROR);
    }

    /** The request could not be sent. */
    public static void onRequestFailed(Request request) {
        finish(request, UNKNOWN_ERROR);
    }

    /** The authenticator answered with a failure. */
    public static void handleFailure(Request request) {
        finish(request, NOT_ALLOWED_ERROR);
    }

    private static void finish(Request request, int error) {
        if (request.finished) {
            return;
        }
        request.finished = true;
        request.callback.reportError(error);
    }
}
