/*
 * Holds a map from header names to lists of values. The three-argument constructor ignores its
 * arguments and starts with an empty map.
 */
package unnamed;


import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestHeaders {
    public final Map<String, List<String>> headers;

    public static final AtomicLong nextId = new AtomicLong();

    public RequestHeaders(Map headers) {
        this.headers = headers;
    }

    public RequestHeaders(long id, RequestSpec uri, long range) {
        this(Collections.emptyMap());
    }
}
