package unnamed;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;
import okhttp3.internal.http2.PushObserver;

/**
 * The push side of an HTTP/2 connection: the observer that takes or refuses the streams the server
 * pushes, the frame writer, and the ids of pushed streams whose request is still being handled
 * (guarded by this object's monitor; StreamCancelTask drops one when it resets its stream).
 */
public final class StreamConnection {
    public final PushObserver streamObserver;
    public final Writer writer;
    public final Set<Integer> pendingStreamIds = new LinkedHashSet<>();

    public StreamConnection(PushObserver streamObserver, Http2Writer frames) {
        this.streamObserver = streamObserver;
        this.writer = new Writer(frames);
    }

    /** Writes the connection's control frames. */
    public static final class Writer {
        private final Http2Writer frames;

        public Writer(Http2Writer frames) {
            this.frames = frames;
        }

        /** Sends RST_STREAM for the stream with the given reason, at once. */
        public void resetStream(int streamId, ErrorCode errorCode) throws IOException {
            frames.rstStream(streamId, errorCode);
            frames.flush();
        }
    }
}
