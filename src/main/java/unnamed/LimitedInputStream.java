/*
 * An input stream filter that caps the bytes read or skipped through it. It counts remaining down
 * and reports end of stream once it reaches zero. mark saves the count and reset restores it
 * together with the wrapped stream's position, so bytes re-read after a reset are counted again
 * from the mark.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public long markPosition = -1;
    public long remaining;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        // Throws NullPointerException for a null stream.
        inputStream.getClass();
        // At most 1048577 bytes are handed out from the wrapped stream.
        this.remaining = 1048577;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // Never reports more than remaining. For example, 4096 available with 100 left reports
        // 100.
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int i) {
        this.in.mark(i);
        this.markPosition = this.remaining;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int read = this.in.read();
        if (read != -1) {
            // End of stream (-1) leaves the count unchanged.
            this.remaining--;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        long remaining = this.remaining;
        if (remaining == 0) {
            return -1;
        }
        // The request is shortened to what is left. For example, a length of 8192 with 10
        // remaining asks the wrapped stream for 10. The cast to int keeps the value because it
        // never exceeds i2.
        long min = Math.min(i2, remaining);
        int read = this.in.read(bArr, i, (int) min);
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        // markPosition stays -1 until mark is called.
        if (this.markPosition == -1) {
            throw new IOException("Mark not set");
        }
        this.in.reset();
        this.remaining = this.markPosition;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j) throws IOException {
        // Only the bytes the wrapped stream actually skipped are taken off remaining.
        long min = Math.min(j, this.remaining);
        long skip = this.in.skip(min);
        this.remaining -= skip;
        return skip;
    }
}
