package unnamed;

import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/** A destination that bytes are written to from a buffer. */
public interface BufferedSink extends Closeable, Flushable
{
	/**
	 * Writes byteCount bytes from source into this sink.
	 */
	void write(Buffer2 source, long byteCount) throws IOException;

	Timeout timeout();

	@Override
	void close() throws IOException;

	@Override
	void flush() throws IOException;
}
