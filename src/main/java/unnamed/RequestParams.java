package unnamed;

import android.net.Uri;

/**
 * The query parameters of a request being built: each one goes to the request's URI builder and,
 * in the same order, to a sink that keeps its own copy.
 */
public final class RequestParams {
    private RequestParams() {
    }

    /** A request URI being built and the sink (a ParamSink) that sees each parameter added to it. */
    public static final class UriParams {
        public Uri.Builder uriBuilder;
        public Object sink;
    }

    /** Takes each query parameter added to a request. */
    public interface ParamSink {
        void appendQueryParam(String name, String value);
    }
}
