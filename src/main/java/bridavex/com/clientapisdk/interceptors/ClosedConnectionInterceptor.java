/*
 * Intercepts each request and forwards a rebuilt copy whose Connection header is set to close,
 * keeping the URL, method, body and tags. The copy's tags go into a new unmodifiable map, or the
 * shared empty map when there are none.
 */
package bridavex.com.clientapisdk.interceptors;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Article;
import unnamed.EmptyMaps;
import okhttp3.Headers;
import unnamed.HttpRequest;
import okhttp3.HttpUrl;
import unnamed.Interceptor;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class ClosedConnectionInterceptor implements Interceptor {

    @Override
    public Article intercept(Chain chain) throws IOException {
        HttpRequest request = chain.request();

        Map tags;
        tags = new LinkedHashMap();
        String method = request.method;
        RequestBody body = request.body;

        Map requestTags = request.tags;
        Map copiedTags;
        // Non-empty tags are copied into a new map, so the rebuilt request does not share the
        // original's tag map.
        if (requestTags.isEmpty()) {
            copiedTags = tags;
        } else {
            copiedTags = new LinkedHashMap(requestTags);
        }

        tags = copiedTags;
        Headers.Builder headersBuilder = request.headers.newBuilder();
        // set replaces any existing Connection values instead of adding a second header.
        headersBuilder.set("Connection", "close");

        HttpUrl url = request.url;
        // A request without a URL throws IllegalStateException and is never forwarded.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        } else {
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            Map finalTagMap = tags.isEmpty() ? EmptyMaps.EMPTY : Collections.unmodifiableMap(new LinkedHashMap(tags));
            return chain.proceed(new HttpRequest(url, method, headers, body, finalTagMap));
        }
    }
}
