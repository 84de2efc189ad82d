package unnamed;

import java.nio.charset.Charset;

/**
 * An immutable string of bytes of a message (LiteralByteString holds one over a byte array). Its
 * hash is computed once from the bytes and cached in hash.
 */
public abstract class ByteString {
    /** The empty byte string. */
    public static final LiteralByteString EMPTY = new LiteralByteString(new byte[0]);

    /** The cached hash code; 0 until computed. */
    public int hash;

    public abstract byte byteAt(int index);

    /** byteAt without the range check. */
    public abstract byte internalByteAt(int index);

    public abstract int size();

    /** Folds length bytes into acc, 31 times the previous value plus each byte. */
    public abstract int partialHash(int acc, int length);

    /** The start of the string, short enough to show in a message. */
    public abstract ByteString substringForDisplay();

    public abstract String toStringInternal(Charset charset);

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
