/*
 * Adapts an InputStream to the ByteSource interface, copying bytes straight into the tail segment
 * of a Buffer2 sink, with the Timeout checked before each read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Timeout;

public final class InputStreamSource implements ByteSource {
    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        // A zero count returns before the timeout check or any segment is taken, and a negative
        // count throws.
        if (byteCount == 0L) return 0L;
        if (!(byteCount >= 0L)) {
            String str = NewsFeedUtils.concatLong("byteCount < 0: ", byteCount);
            throw new IllegalArgumentException(str.toString());
        } else {
            try {
                timeout.throwIfReached();
                BufferSegment tail = sink.writableSegment(1);
                // Caps the copy at the room left before offset 8192 in the tail; e.g. byteCount
                // 10000 with limit 100 copies at most 8092 bytes.
                int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
                if (bytesRead == -1) {
                    // At end of stream, a tail holding no unread bytes is unlinked and recycled
                    // rather than left in the sink.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentRecycler.recycle(tail);
                    }
                    return -1L;
                } else {
                    tail.limit += bytesRead;
                    sink.size += bytesRead;
                    return bytesRead;
                }
            } catch (AssertionError e) {
                // Assertion errors that ConsensusUtils classifies as I/O failures surface as
                // IOException; others propagate unchanged.
                if (ConsensusUtils.isIoAssertion(e)) throw new IOException(e);
                throw e;
            }
        }
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "source(" + input + ")";
    }
}
