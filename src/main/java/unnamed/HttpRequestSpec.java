/*
 * Describes one HTTP request and applies it to an OkHttp request builder. writeTo sets the accept
 * header and chooses the method and body from the stored strings. A non-empty body is wrapped in a
 * request body that produces the real OkHttp body through a wrapper whenever its length, type or
 * contents are asked for.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class HttpRequestSpec {
    public int priority = 1;

    public final String name;
    public final String accept;
    public final String method;
    public final String contentType;
    public final String body;
    public boolean cacheable;

    public HttpRequestSpec(String name, String accept, String method, String contentType, String body) {
        this.name = name;
        this.accept = accept;
        this.method = method;
        this.contentType = contentType;
        this.body = body;
    }

    public String getBody() { return body; }

    public boolean hasBody() {
        // Null and empty bodies both count as having no body.
        return !TextUtils.isEmpty(body);
    }

    public void writeTo(Request.Builder builder) {
        String acceptValue = accept;
        if (acceptValue != null) {
            builder.header("accept", acceptValue);
        }
        if (hasBody()) {
            builder.method(method, new LazyRequestBody(this));
        } else if ("POST".equals(method) || "PUT".equals(method)) {
            builder.method(method, RequestBody.create(new byte[0]));
        } else if (!"GET".equals(method)) {
            builder.method(method, null);
        }
    }

    public static final class LazyRequestBody extends RequestBody {
        public final HttpRequestSpec spec;
        public final ActivityWrapper delegate = new ActivityWrapper() {
            @Override
            public final Object create() {
                String contentType = spec.contentType;
                // The charset suffix is appended to the stored type, so "application/json" becomes
                // "application/json; charset=UTF-8"; a null type gives a body with no media type.
                MediaType mediaType = contentType != null ? MediaType.parse(contentType.concat("; charset=UTF-8")) : null;
                return RequestBody.create(spec.getBody(), mediaType);
            }
        };

        public LazyRequestBody(HttpRequestSpec spec) {
            this.spec = spec;
        }

        @Override
        public final long contentLength() throws IOException {
            // Length, type and writing all read through delegate.get(), whose value comes from
            // create() above.
            return ((RequestBody) delegate.get()).contentLength();
        }

        @Override
        public final MediaType contentType() {
            return ((RequestBody) delegate.get()).contentType();
        }

        @Override
        public final void writeTo(BufferedSink sink) throws IOException {
            ((RequestBody) delegate.get()).writeTo(sink);
        }
    }
}
