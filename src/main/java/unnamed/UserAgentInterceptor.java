/*
 * Rebuilds each outgoing request with its User-Agent header set from the provider and passes it
 * down the chain. The url, method and body carry over, and the tags are copied.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public final class UserAgentInterceptor implements Interceptor {

    public final Provider4<String> userAgent;

    public UserAgentInterceptor(final UserAgentProvider userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Article intercept(final Chain chain) throws IOException {
        RealInterceptorChain chain2;
        final HttpRequest request2;

        // The chain must be a RealInterceptorChain, or the cast throws.
        chain2 = (RealInterceptorChain) chain;
        request2 = chain2.request;
        request2.getClass();
        new LinkedHashMap<Class<?>, Object>();
        final String method = request2.method;
        final RequestBody body = request2.body;
        final Map tags = request2.tags.isEmpty() ? new LinkedHashMap<Class<?>, Object>() : new LinkedHashMap<Class<?>, Object>(request2.tags);

        Headers.Builder builder2;

        builder2 = request2.headers.newBuilder();
        // set replaces any User-Agent values already present, and the provider is asked again for
        // every request.
        builder2.set("User-Agent", userAgent.get());
        final HttpUrl url = request2.url;
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        final Headers headers = builder2.build();
        // Tags are copied into a fresh unmodifiable map, or the shared EmptyMap when there are
        // none, so the new request can't change the original's tags.
        final Map requestTags = tags.isEmpty() ? EmptyMap.INSTANCE : Collections.unmodifiableMap(new LinkedHashMap<Class<?>, Object>(tags));

        return chain2.proceed(new HttpRequest(url, method, headers, body, requestTags));
    }
}
