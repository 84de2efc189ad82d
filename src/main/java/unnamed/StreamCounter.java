package unnamed;

import java.io.OutputStream;

/**
 * An output stream that keeps nothing and counts the bytes written to it: ProtobufEncoder writes
 * a nested message here first to learn its length.
 */
public final class StreamCounter extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
