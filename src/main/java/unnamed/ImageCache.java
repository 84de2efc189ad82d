package unnamed;

import com.opera.android.http.server.HttpServer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Images served by the local HTTP server under their ids: pending holds the ids asked for and not
 * yet delivered, cached the ids whose bytes the server holds (DispatchTask2 kind 2 delivers an
 * image once), and nothing is delivered after close().
 */
public final class ImageCache {
    public final HttpServer server;
    public final Set<String> pending = new HashSet<>();
    public final Set<String> cached = new HashSet<>();
    public boolean closed;
    /** The images' contents by id, as they were stored. */
    public final Store store = new Store();

    /** Contents kept by id: lookup gives the content stored under an id, or null. */
    public static final class Store {
        public final Map<String, Object> contents = new HashMap<>();

        public final Object lookup(String id) {
            return contents.get(id);
        }
    }

    public ImageCache(HttpServer server) {
        this.server = server;
    }

    /** Ends the cache: later deliveries are ignored and the cached ids are no longer served. */
    public final void close() {
        this.closed = true;
        this.pending.clear();
        for (String id : this.cached) {
            this.server.removeContent(id);
        }
        this.cached.clear();
    }
}
