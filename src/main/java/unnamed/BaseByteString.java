package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * An immutable string of bytes (ByteArrayString holds one over a byte array). Its hash is computed
 * once from the bytes and cached in hash.
 */
public abstract class BaseByteString {
    /** The empty byte string. */
    public static final ByteArrayString EMPTY = new ByteArrayString(new byte[0]);

    /** The cached hash code; 0 until computed. */
    public int hash;

    public abstract byte byteAt(int index);

    /** byteAt without the range check. */
    public abstract byte internalByteAt(int index);

    public abstract int size();

    /** Folds count bytes into hash, 31 times the previous value plus each byte. */
    public abstract int partialHash(int hash, int count);

    /** The start of the string, short enough to show in a message. */
    public abstract BaseByteString substring();

    public abstract String decodeString(Charset charset);

    /** Writes the bytes to the output. */
    public abstract void writeTo(BarcodeWriterBase output) throws IOException;

    public abstract boolean isValidUtf8();

    @Override
    public abstract boolean equals(Object other);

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

    /** Checks that start..end lies within 0..size and returns its length. */
    public static int checkRange(int start, int end, int size) {
        return ByteStringBase.checkRange(start, end, size);
    }
}
