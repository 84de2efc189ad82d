package unnamed;

import com.google.android.datatransport.Encoding;

/**
 * The app's side of the transport library's SQLite event store: the encoding its payloads are
 * stored in and the step type its cursor reads and lock retries run through (the library keeps
 * its own step type package-private).
 */
public final class CacheStore2 {
    /** Payloads are stored protobuf-encoded. */
    public static final Encoding ENCODING = Encoding.of("proto");

    private CacheStore2() {
    }

    /** One metadata row of a stored event: its name and value (CallbackDispatcher groups them by event id). */
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** One step of the store: a value in, a value out. */
    public interface Transform {
        Object apply(Object value);
    }
}
