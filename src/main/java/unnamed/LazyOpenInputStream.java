/*
 * Adapts a DataSource to an InputStream and opens the source with its spec on the first read
 * rather than at construction. Every read path ends in the three-argument read, which checks the
 * closed flag, opens once and forwards to the source.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

public final class LazyOpenInputStream
extends InputStream {
    public final DataSource source;
    public final DataSpec spec;
    public final byte[] singleByte;
    public boolean opened = false;
    public boolean closed = false;

    @Override
    public final void close() throws IOException {
        // Closes the source at most once, including when it was never opened.
        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }

    public final void open() throws IOException {
        if (!this.opened) {
            this.source.open(this.spec);
            this.opened = true;
        }
    }

    @Override
    public final int read() throws IOException {
        byte[] singleByte = this.singleByte;
        // Masks the byte to 0–255, so a byte of -1 comes back as 255 and is not taken for end of
        // stream.
        return this.read(singleByte) != -1 ? singleByte[0] & 0xff : -1;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // The closed check runs before open, so a closed stream is never reopened by a read.
        FaqItemStyleable.checkState(!this.closed);
        this.open();
        int result = this.source.read(buffer, offset, length);
        if (result == -1) {
            return -1;
        }
        return result;
    }

    public LazyOpenInputStream(DataSource source, DataSpec spec) {
        this.source = source;
        this.spec = spec;
        this.singleByte = new byte[1];
    }
}
