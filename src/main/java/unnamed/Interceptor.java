package unnamed;

import java.io.IOException;

/**
 * A step of the app HTTP client's call: sees the request, may change it, passes it on down the
 * chain (proceed) and may change the response that comes back.
 */
public interface Interceptor {
    Article intercept(Chain chain) throws IOException;

    /** The rest of the call, from this interceptor on. */
    interface Chain {
        HttpRequest request();

        Article proceed(HttpRequest request) throws IOException;
    }
}
