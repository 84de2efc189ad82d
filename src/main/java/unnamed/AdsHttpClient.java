package unnamed;

import android.net.Uri;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The ad SDK's HTTP requests as SwitchCallback2 kind 0 answers them: a {@link ResponseTask} holds
 * the request's {@link ResponseHolder} (the ad request context it was made for) and the listener
 * that gets the response body, the request's URL and that context.
 */
public final class AdsHttpClient {

    /** Told of one response: its body, the URL it answers and the request's context. */
    public interface ResponseListener {
        void onResponse(String response, String url, RequestContext context);
    }

    /** Keeps the context of one request until its response comes. */
    public static final class ResponseHolder {
        public final RequestContext context;

        public ResponseHolder(RequestContext context) {
            this.context = context;
        }

        public RequestContext getContext() {
            return context;
        }
    }

    /** One request under way: what it was made for and who hears its response. */
    public static final class ResponseTask {
        public final Object holder;
        public final ResponseListener listener;

        public ResponseTask(ResponseHolder holder, ResponseListener listener) {
            this.holder = holder;
            this.listener = listener;
        }
    }

    /** The requests sent (AdRequestLoader's provider config requests): add sends one. */
    public final RequestQueue requestQueue = new RequestQueue();

    /** Sends each request added to it, in the background. */
    public final class RequestQueue {
        public final void add(AdsRequest request) {
            request.execute();
        }
    }

    /** Where a request is aimed: the ads server's URL for it and the placement it is for. */
    public final class RequestTarget {
        public final Uri uri;
        public final String placementId;

        public RequestTarget(Uri uri, String placementId) {
            this.uri = uri;
            this.placementId = placementId;
        }
    }

    /**
     * One GET of the built URL with the shared client; its body goes to the callback, or null when
     * the request failed or was not answered 2xx.
     */
    public final class AdsRequest extends HttpRequestHandler {
        public final RequestTarget target;
        public final ResponseCallback callback;

        public AdsRequest(Uri.Builder uri, RequestTarget target, ResponseCallback callback) {
            super(uri.build().toString(), (OkHttpClient) HttpRequestHandler.CLIENT_PROVIDER.get(), 0);
            this.target = target;
            this.callback = callback;
        }

        @Override
        public final void configureRequest(okhttp3.Request.Builder builder) {
        }

        @Override
        public final void onError(String error) {
            callback.onResponse(null);
        }

        @Override
        public final void parseBody(Response response, byte[] body) {
            callback.onResponse(response.isSuccessful() ? body : null);
        }
    }
}
