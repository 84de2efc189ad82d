package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A source of carousel content: fetch reports, for one key and query, each record of the load as
 * it happens (loaded, refreshing, updated, stopped or failed).
 */
public interface EventStore {
    void fetch(CacheKey4 key, EventQuery query, Function1<? super EventRecord, Unit> listener);

    /** Keeps loaded content, so a later query can be answered without a fetch. */
    interface EventStoreListener {
        void storeEvent(CacheKey4 key, JsonObjectWrapper json, long time);

        void loadEvents(CacheKey4 key, EventQuery query, Function1<? super EventRecord, Unit> listener);

        void clear();
    }

    /** Which content a fetch asks for; start is the time from which it counts. */
    abstract class EventQuery {
        public final long start;

        EventQuery(long start) {
            this.start = start;
        }

        public enum Mode {
            DEFAULT
        }

        /** Everything there is, with no time limit. */
        public static final class Unbounded extends EventQuery {
            public static final Unbounded INSTANCE = new Unbounded();

            private Unbounded() {
                super(0L);
            }
        }

        /** Whatever the source has, cached or not. */
        public static final class Any extends EventQuery {
            public static final Any INSTANCE = new Any();

            private Any() {
                super(0L);
            }
        }

        /** Content valid for duration from start. */
        public static final class Timed extends EventQuery {
            public final long duration;

            public Timed(long start, long duration) {
                super(start);
                this.duration = duration;
            }
        }

        /** Content as of timestamp. */
        public static final class Timestamp extends EventQuery {
            public Timestamp(long timestamp) {
                super(timestamp);
            }
        }

        /** Content changed since timestamp. */
        public static final class Since extends EventQuery {
            public final long timestamp;

            public Since(long timestamp) {
                super(timestamp);
                this.timestamp = timestamp;
            }
        }
    }

    /** One step of a load, for the query it answers. */
    abstract class EventRecord {
        public final EventQuery query;

        EventRecord(EventQuery query) {
            this.query = query;
        }

        public final EventQuery getQuery() {
            return query;
        }

        public static final class Loaded extends EventRecord {
            /** The loaded content as it came, which the store keeps (EventStoreListener.storeEvent). */
            public final JsonObjectWrapper key;
            public final CarouselItems items;

            public Loaded(EventQuery query, JsonObjectWrapper key, CarouselItems items) {
                super(query);
                this.key = key;
                this.items = items;
            }
        }

        /** Stored content read back and parsed. */
        public static final class Parsed extends EventRecord {
            public final ParsedPayload parsed;
            public final JsonObjectWrapper payload;

            public Parsed(EventQuery query, ParsedPayload parsed, JsonObjectWrapper payload) {
                super(query);
                this.parsed = parsed;
                this.payload = payload;
            }
        }

        /** Stored content that was kept for another key. */
        public static final class KeyMismatch extends EventRecord {
            public KeyMismatch(EventQuery query) {
                super(query);
            }
        }

        /** Nothing usable stored: a fetch must start afresh. */
        public static final class Fresh extends EventRecord {
            public Fresh(EventQuery query) {
                super(query);
            }
        }

        public static final class Refreshing extends EventRecord {
            public Refreshing(EventQuery query) {
                super(query);
            }
        }

        public static final class Updated extends EventRecord {
            public Updated(EventQuery query) {
                super(query);
            }
        }

        public static final class Stopped extends EventRecord {
            public Stopped(EventQuery query) {
                super(query);
            }
        }

        public static final class Failed extends EventRecord {
            public final Throwable error;

            public Failed(EventQuery query, Throwable error) {
                super(query);
                this.error = error;
            }
        }
    }

    /** Tracked events not yet sent, by the key they are stored under. */
    java.util.Map<TokenAppIdPair, java.util.List<TrackedEvent>> PENDING_EVENTS = new java.util.HashMap<>();

    /** Stores a tracked event under its key, after those stored before it. */
    static void add(TokenAppIdPair pair, TrackedEvent event) {
        synchronized (PENDING_EVENTS) {
            java.util.List<TrackedEvent> events = PENDING_EVENTS.get(pair);
            if (events == null) {
                events = new java.util.ArrayList<>();
                PENDING_EVENTS.put(pair, events);
            }
            events.add(event);
        }
    }
}
