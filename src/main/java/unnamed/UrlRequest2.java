package unnamed;

/**
 * A network fetch of the ad SDK (NativeAdData's video creative), run by RequestDispatcher2: the
 * method (0 GET), the URL, and the listeners told the response bytes or the failure.
 */
public final class UrlRequest2 {
    public final int method;
    public final String url;
    public final ErrorListener errorListener;
    public final Listener listener;

    public UrlRequest2(int method, String url, ErrorListener errorListener, Listener listener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    public interface Listener {
        void onResponse(byte[] response);
    }

    public interface ErrorListener {
        void onError(Exception error);
    }
}
