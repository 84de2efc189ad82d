package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A source of bytes read into a buffer, a block at a time. */
public interface ByteSource extends Closeable {
    /** Moves up to byteCount bytes into sink; -1 once the source is exhausted. */
    long read(Buffer2 sink, long byteCount) throws IOException;

    /** The timeout of the reads. */
    okio.Timeout timeout();
}
