/*
 * Task that resets one stream on its connection with error code CANCEL, then removes the stream id
 * from the connection's pending set.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Notify the remote side that the given stream is being cancelled.
 */
public final class StreamCancelTask extends Task {
    public final StreamConnection connection;
    public final int streamId;
    public final List requestHeaders;

    public StreamCancelTask(String name, StreamConnection connection, int streamId, List list) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.requestHeaders = list;
    }

    @Override
    public final long runOnce() {
        this.connection.streamObserver.getClass();
        try {
            StreamConnection connection = this.connection;
            connection.writer.resetStream(streamId, okhttp3.internal.http2.ErrorCode.CANCEL);
            // pendingStreamIds is shared through the connection, so it is changed under the
            // connection's monitor; if resetStream throws IOException, the error is swallowed and
            // the id stays pending.
            synchronized (this.connection) {
                this.connection.pendingStreamIds.remove(streamId);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }
}
