package unnamed;

import java.io.IOException;

import okhttp3.Call;

/**
 * Delivers a failed request of an HttpRequestHandler on the main thread: while the handler has
 * retries left the same request is sent again (a clone of the failed call); else the handler gets
 * the error.
 */
public final class FailureNotifier implements Runnable {
    public final HttpRequestHandler handler;
    public final HttpRequestHandler.FailureType failureType;
    public final Call call;
    public final IOException error;

    public FailureNotifier(HttpRequestHandler handler, HttpRequestHandler.FailureType failureType, Call call,
            IOException error) {
        this.handler = handler;
        this.failureType = failureType;
        this.call = call;
        this.error = error;
    }

    @Override
    public final void run() {
        if (handler.shouldRetry(failureType)) {
            Call retry = call.clone();
            handler.call = retry;
            retry.enqueue(handler);
        } else {
            handler.onError(error.getMessage());
        }
    }
}
