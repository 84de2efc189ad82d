package unnamed;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A multiplexed (HTTP/2 framed) connection to a peer, as its keep-alive task (ReconnectTask) uses
 * it: frames go out through writer; a write that fails fails the whole connection.
 */
public final class PeerConnection implements Closeable {
    public final Writer writer;
    public volatile boolean failed;
    public IOException failure;

    public PeerConnection(OutputStream out) {
        this.writer = new Writer(out);
    }

    /** Marks the connection failed with e and closes it; later calls keep the first failure. */
    public void failConnection(IOException e) {
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
            failure = e;
        }
        try {
            close();
        } catch (IOException ignored) {
            // Already failing: a close error adds nothing.
        }
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }

    /** Writes frames: a 9-byte header (length, type, flags, stream id) and the payload. */
    public static final class Writer implements Closeable {
        private static final int TYPE_PING = 6;
        private static final int FLAG_ACK = 1;

        private final DataOutputStream out;
        private boolean closed;

        public Writer(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        /** A PING frame carrying payload1 and payload2; ack answers a peer's ping. */
        public synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
            if (closed) {
                throw new IOException("closed");
            }
            int length = 8;
            out.writeByte((length >>> 16) & 0xff);
            out.writeByte((length >>> 8) & 0xff);
            out.writeByte(length & 0xff);
            out.writeByte(TYPE_PING);
            out.writeByte(ack ? FLAG_ACK : 0);
            out.writeInt(0);
            out.writeInt(payload1);
            out.writeInt(payload2);
            out.flush();
        }

        @Override
        public synchronized void close() throws IOException {
            closed = true;
            out.close();
        }
    }
}
