/*
 * Discards every byte written to it and only adds up how many there were in the public count,
 * which nothing here resets.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long count = 0;

    @Override
    public final void write(int b) {
        this.count++;
    }

    @Override
    public final void write(byte[] buffer) {
        this.count += buffer.length;
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) {
        // The last test catches int overflow: offset 10 with count Integer.MAX_VALUE wraps to a
        // negative sum and is rejected instead of being counted.
        if (offset < 0 || offset > buffer.length || count < 0 || offset + count > buffer.length || offset + count < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += count;
    }
}
