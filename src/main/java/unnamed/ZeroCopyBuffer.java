/*
 * Discards a track's output. Format and sample metadata are ignored, sample bytes are skipped in
 * the reader, and stream reads land in one reused scratch buffer whose contents are never kept.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataReader;

public final class ZeroCopyBuffer implements TrackOutput {
    /**
     * Shared scratch space: each read is capped at its 4096 bytes, so a caller asking for more
     * gets at most 4096 per call.
     */
    public final byte[] buffer = new byte[4096];

    @Override // unnamed.TrackOutput
    public final void setFormat(Format format) {
    }

    @Override // unnamed.TrackOutput
    public final void writeSampleData(ByteReader byteReader, int size) {
        byteReader.skipBytes(size);
    }

    @Override // unnamed.TrackOutput
    public final void writeSampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
    }

    @Override // unnamed.TrackOutput
    public final int readFromStream(DataReader dataInput, int maxReadLength, boolean allowEndOfInput) throws IOException {
        byte[] bytes = this.buffer;
        int read = dataInput.read(bytes, 0, Math.min(bytes.length, maxReadLength));
        // End of input returns -1 only when the caller allows it. Otherwise it raises an
        // EOFException, because data was still expected.
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return read;
    }
}
