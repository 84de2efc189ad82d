package unnamed;

import okhttp3.Response;

/**
 * Hands a request's read body to its handler on the main thread (HttpRequestHandler posts it once
 * the body was read).
 */
public final class SuccessNotifier implements Runnable {
    /** Hears that an operation succeeded, with its result. */
    public interface Listener {
        void onSuccess(Object result);
    }

    public final HttpRequestHandler handler;
    public final Response response;
    public final byte[] bytes;

    public SuccessNotifier(HttpRequestHandler handler, Response response, byte[] bytes) {
        this.handler = handler;
        this.response = response;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        handler.handleBody(response, bytes);
    }
}
