package unnamed;

import okhttp3.ResponseBody;

import java.io.Closeable;

/**
 * An HTTP response: the request it answers, its status, headers and body, and the response it
 * followed (a redirect or an authentication retry), if any.
 */
public final class Article implements Closeable {
    public final HttpRequest request;
    public final int code;
    public final String message;
    public final ResponseHeaders headers;
    public final ResponseBody body;
    public final Article priorResponse;
    /** The stored (cached) response this answer was served from; null when it came over the network. */
    public Article source;
    /** The error recorded for this answer; null when none was. */
    public Object error;

    public Article(HttpRequest request, int code, String message, ResponseHeaders headers,
            ResponseBody body, Article priorResponse) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.priorResponse = priorResponse;
    }

    /** A 2xx status. */
    public final boolean isSuccessful() {
        return this.code >= 200 && this.code < 300;
    }

    /** The value of the named header, or null. */
    public static String header(Article response, String name) {
        return response.headers.get(name);
    }

    @Override
    public final void close() {
        ResponseBody body = this.body;
        if (body == null) {
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        }
        body.close();
    }
}
