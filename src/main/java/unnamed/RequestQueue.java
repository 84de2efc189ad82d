package unnamed;

import java.util.HashMap;

/**
 * The ad requests of a provider in flight (AbstractAdLoader): each request gets the next id and an
 * entry (tag, placement, ad type and request tag) until its finish is reported; the session tracker
 * times the first request of the session.
 */
public final class RequestQueue {
    public final SessionTracker tracker;
    public int nextId;
    public final HashMap<Integer, RequestEntry> entries = new HashMap<>();
    /** The last finished request's entry and outcome. */
    public RequestEntry lastFinished;
    public boolean lastSucceeded;

    public RequestQueue(SessionTracker tracker) {
        this.tracker = tracker;
    }

    /** One request in flight. */
    public static final class RequestEntry {
        public final String tag;
        public final AdNetwork placement;
        public final OrdinalCode type;
        public final String requestTag;

        public RequestEntry(String tag, AdNetwork placement, OrdinalCode type, String requestTag) {
            this.tag = tag;
            this.placement = placement;
            this.type = type;
            this.requestTag = requestTag;
        }
    }

    /** The request with the id has finished: its entry leaves the queue. */
    public final void onRequestFinished(int id, boolean success, boolean timeout, String reason,
            AdCategory category, long count) {
        RequestEntry entry = entries.remove(id);
        if (entry != null) {
            lastFinished = entry;
            lastSucceeded = success;
        }
    }
}
