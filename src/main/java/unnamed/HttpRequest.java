package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * An HTTP request of the app's client: URL, method, headers, body (none for GET and HEAD) and
 * tags keyed by class. Immutable; Builder makes one. The URL, headers and body are okhttp's
 * types, and the client sends the request with okhttp.
 */
public final class HttpRequest {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final RequestBody body;
    public final Map<Class<?>, Object> tags;

    public HttpRequest(HttpUrl url, String method, Headers headers, RequestBody body,
            Map<Class<?>, Object> tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    /** Whether the reply may be kept and served again (FeedSectionController's section requests). */
    public boolean cacheable;

    /** A plain GET of the URL, with no headers, body or tags. */
    public HttpRequest(String url) {
        this(HttpUrl.get(url), "GET", Headers.of(), null, Collections.emptyMap());
    }

    /** The last value of the named header, or null. */
    public final String header(String name) {
        return headers.get(name);
    }

    public static class Builder {
        public HttpUrl url;
        public String method = "GET";
        public Headers.Builder headers = new Headers.Builder();
        public RequestBody body;
        public Map<Class<?>, Object> tags = new LinkedHashMap<>();

        /**
         * Web socket URLs are given with their http form (ws: as http:, wss: as https:), as the
         * handshake is an HTTP request. A URL that does not parse throws IllegalArgumentException.
         */
        public Builder url(String url) {
            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                url = "https:" + url.substring(4);
            }
            return url(HttpUrl.get(url));
        }

        public Builder url(HttpUrl url) {
            this.url = url;
            return this;
        }

        /** Sets the header, replacing any values it had. */
        public Builder header(String name, String value) {
            headers.set(name, value);
            return this;
        }

        /** Adds a value of the header, keeping the ones it had. */
        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        /**
         * GET and HEAD take no body; POST, PUT, PATCH, PROPPATCH and REPORT must have one. Other
         * methods (DELETE ...) may have one or not.
         */
        public Builder method(String method, RequestBody body) {
            if (method.isEmpty()) {
                throw new IllegalArgumentException("method.isEmpty() == true");
            }
            String upper = method.toUpperCase(Locale.ROOT);
            if (body != null && (upper.equals("GET") || upper.equals("HEAD"))) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && (upper.equals("POST") || upper.equals("PUT") || upper.equals("PATCH")
                    || upper.equals("PROPPATCH") || upper.equals("REPORT"))) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder post(RequestBody body) {
            return method("POST", body);
        }

        /** Sets the Cache-Control header from cacheControl; empty directives remove the header. */
        public Builder cacheControl(okhttp3.CacheControl cacheControl) {
            String value = cacheControl.toString();
            if (value.isEmpty()) {
                headers.removeAll("Cache-Control");
            } else {
                headers.set("Cache-Control", value);
            }
            return this;
        }

        public HttpRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Map<Class<?>, Object> requestTags = tags.isEmpty()
                    ? Collections.emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            return new HttpRequest(url, method, headers.build(), body, requestTags);
        }
    }
}
