package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of one definite-length encoded value: exactly length bytes of the wrapped stream,
 * read a byte at a time or loaded whole with toByteArray(). When the last byte has been read the
 * wrapped stream is told (closeWrapped).
 */
public final class ByteSource2 extends WrappedInputStream {
    public final int length;
    public int remaining;

    public ByteSource2(InputStream wrapped, int length) {
        super(length, wrapped);
        this.length = length;
        this.remaining = length;
        if (length == 0) {
            closeWrapped();
        }
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int b = wrapped.read();
        if (b < 0) {
            throw new EOFException("DEF length " + length + " object truncated by " + remaining);
        }
        if (--remaining == 0) {
            closeWrapped();
        }
        return b;
    }

    /** The bytes not yet read, all of them; a stream that ends early is an EOFException. */
    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[remaining];
        int off = 0;
        while (off < bytes.length) {
            int n = wrapped.read(bytes, off, bytes.length - off);
            if (n < 0) {
                throw new EOFException("DEF length " + length + " object truncated by " + (bytes.length - off));
            }
            off += n;
        }
        remaining = 0;
        closeWrapped();
        return bytes;
    }
}
