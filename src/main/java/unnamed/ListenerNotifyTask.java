/*
 * Runs as a task that hands a newly opened HTTP/2 stream to the connection's listener. If the
 * listener throws IOException, the failure is logged with the peer name and the stream is closed
 * with PROTOCOL_ERROR.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import okhttp3.internal.platform.Platform;

public final class ListenerNotifyTask extends Task {
    public final List pending;
    public final Http2Session.ReaderTask connectionRef;
    public final okhttp3.internal.http2.Http2Stream stream;

    public ListenerNotifyTask(String name, okhttp3.internal.http2.Http2Stream stream, Http2Session.ReaderTask connectionRef, List pending) {
        super(name, true);
        this.stream = stream;
        this.connectionRef = connectionRef;
        this.pending = pending;
    }

    @Override
    public final long runOnce() {
        try {
            connectionRef.outer.listener.onStream(this.stream);
        } catch (IOException e) {
            Platform.Companion.getClass();
            Platform platform = Platform.get();
            String message = "Http2Connection.Listener failure for " + connectionRef.outer.peerName;
            platform.getClass();
            platform.log(message, 4, e);
            try {
                // An IOException from closing is ignored, and runOnce still returns -1.
                this.stream.close(okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException e1) {
            }
        }
        return -1L;
    }
}
