package unnamed;

import com.opera.android.http.server.HttpServer;

import java.util.HashSet;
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
