package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * The chain the app HTTP client's interceptors run in: each proceed hands the request to the
 * interceptor at index with a chain that starts at the next one. The last interceptor answers
 * without proceeding.
 */
public final class RealInterceptorChain implements Interceptor.Chain {
    public final Call call;
    public final List<Interceptor> interceptors;
    public final int index;
    public final HttpRequest request;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    private int calls;

    public RealInterceptorChain(Call call, List<Interceptor> interceptors, int index, HttpRequest request,
            int connectTimeout, int readTimeout, int writeTimeout) {
        this.call = call;
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    @Override
    public HttpRequest request() {
        return request;
    }

    /** Runs the interceptor at index on request; each chain proceeds once. */
    @Override
    public Article proceed(HttpRequest request) throws IOException {
        if (index >= interceptors.size()) {
            throw new IllegalStateException("Check failed.");
        }
        calls++;
        if (calls > 1) {
            // The interceptor before this chain's index proceeded twice.
            throw new IllegalStateException("interceptor " + (index > 0 ? interceptors.get(index - 1) : null)
                    + " must call proceed() exactly once");
        }
        RealInterceptorChain next = new RealInterceptorChain(call, interceptors, index + 1, request,
                connectTimeout, readTimeout, writeTimeout);
        Interceptor interceptor = interceptors.get(index);
        Article response = interceptor.intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        return response;
    }
}
