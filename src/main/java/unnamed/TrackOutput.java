/*
 * Receives a media track's output: its format, sample bytes from a buffer or a DataReader, and
 * per-sample metadata that may carry CryptoData. The two default methods forward to the abstract
 * ones with arguments reordered, so implementers need supply only the abstract methods.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataReader;

public interface TrackOutput {
    void writeSampleData(ByteReader data, int length);

    default void appendSampleData(int length, ByteReader data) {
        writeSampleData(data, length);
    }

    int readFromStream(DataReader input, int length, boolean allowEndOfStream) throws IOException;

    default int appendFromStream(DataReader input, int length, boolean allowEndOfStream) throws IOException {
        return readFromStream(input, length, allowEndOfStream);
    }

    void setFormat(Format format);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    public static final class CryptoData {
        public final int cryptoMode;
        public final byte[] key;
        public final int encryptedBlocks;
        public final int clearBlocks;

        public CryptoData(int cryptoMode, byte[] key, int encryptedBlocks, int clearBlocks) {
            this.cryptoMode = cryptoMode;
            this.key = key;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || CryptoData.class != o.getClass()) {
                return false;
            }
            CryptoData cryptoData = (CryptoData) o;
            // Keys compare by content through Arrays.equals, so distinct arrays with equal bytes
            // match.
            return cryptoMode == cryptoData.cryptoMode && encryptedBlocks == cryptoData.encryptedBlocks && clearBlocks == cryptoData.clearBlocks && Arrays.equals(key, cryptoData.key);
        }

        @Override
        public final int hashCode() {
            // Example with mode 1, 1 encrypted and 9 clear blocks and key hash h: ((h + 31) * 31 +
            // 1) * 31 + 9 = 961h + 29831; it uses the same fields as equals, so equal objects hash
            // alike.
            return ((((Arrays.hashCode(key) + (cryptoMode * 31)) * 31) + encryptedBlocks) * 31) + clearBlocks;
        }
    }
}
