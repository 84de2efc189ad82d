package unnamed;

import okhttp3.internal.http2.Http2Connection;

/**
 * An HTTP/2 connection as its tasks see it: the listener told about new streams and the peer's
 * name used in log messages.
 */
public final class Http2Session {
    public final Http2Connection.Listener listener;
    public final String peerName;

    public Http2Session(Http2Connection.Listener listener, String peerName) {
        this.listener = listener;
        this.peerName = peerName;
    }

    /** Reads the connection's frames; outer is the session it reads for. */
    public static final class ReaderTask {
        public final Http2Session outer;

        public ReaderTask(Http2Session outer) {
            this.outer = outer;
        }
    }
}
