package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * An immutable sequence of bytes of a message field (ByteArrayView holds one over a byte array).
 * Its hash is computed once from the bytes and cached in hash.
 */
public abstract class ByteSequence {
    /** The cached hash code; 0 until computed. */
    public int hash;

    public abstract byte byteAt(int index);

    public abstract int size();

    /** Folds length bytes into acc, 31 times the previous value plus each byte. */
    public abstract int partialHash(int acc, int length);

    public abstract String decodeString(Charset charset);

    /** Writes the bytes to the output. */
    public abstract void writeTo(BarcodeWriterBase output) throws IOException;

    public abstract boolean isValidUtf8();

    /** The bytes as text in the charset (decodeString). */
    public final String decode(Charset charset) {
        return decodeString(charset);
    }

    /** Whether the bytes are valid UTF-8 text (isValidUtf8). */
    public final boolean isValidText() {
        return isValidUtf8();
    }

    /** The hash of the bytes, starting from the size; never 0 once computed, so it is cached. */
    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, size);
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }
}
