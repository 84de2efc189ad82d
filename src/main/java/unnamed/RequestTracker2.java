package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The news server requests in flight (FeedRequestContext.tracker): each reply handler is kept with
 * an entry from when its request is sent until its reply arrives.
 */
public final class RequestTracker2 {
    public final Map<Object, Entry> entries = new HashMap<>();

    /** One request in flight. */
    public static final class Entry {
    }
}
