package unnamed;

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
}
