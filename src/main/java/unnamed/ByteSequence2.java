package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * An immutable string of bytes over one array, as the buffers hand it out (SegmentedByteSequence
 * holds one over several arrays). Its hash is computed once and cached in cachedHashCode.
 */
public class ByteSequence2 {
    /** The empty byte string. */
    public static final ByteSequence2 EMPTY = new ByteSequence2(new byte[0]);

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public final byte[] data;
    /** The cached hash code; 0 until computed. */
    public transient int cachedHashCode;

    public ByteSequence2(byte[] data) {
        this.data = data;
    }

    /** The bytes as UTF-8 text. */
    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** The digest of the bytes under the algorithm (for example "SHA-256"). */
    public ByteSequence2 digest(String algorithm) {
        try {
            return new ByteSequence2(MessageDigest.getInstance(algorithm).digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** The bytes as lowercase hexadecimal, two digits a byte. */
    public String hex() {
        char[] result = new char[data.length * 2];
        int i = 0;
        for (byte b : data) {
            result[i++] = HEX_DIGITS[(b >> 4) & 15];
            result[i++] = HEX_DIGITS[b & 15];
        }
        return new String(result);
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    /** A copy of the bytes. */
    public byte[] toByteArray() {
        return data.clone();
    }

    /** The bytes themselves, not copied. */
    public byte[] toByteArrayInternal() {
        return data;
    }

    /**
     * Whether byteCount bytes from offset equal those of other from otherOffset; false when
     * either range is out of bounds.
     */
    public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        if (offset < 0 || offset > data.length - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (data[offset + i] != other[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /** Whether the first byteCount bytes of this and other are equal. */
    public boolean regionMatches(ByteSequence2 other, int byteCount) {
        return other.rangeEquals(0, 0, byteCount, data);
    }

    /** The bytes with A-Z turned to a-z; this same string when there is none. */
    public ByteSequence2 toAsciiLowercase() {
        for (int i = 0; i < data.length; i++) {
            byte c = data[i];
            if (c >= 'A' && c <= 'Z') {
                byte[] lowered = data.clone();
                for (int j = i; j < lowered.length; j++) {
                    byte d = lowered[j];
                    if (d >= 'A' && d <= 'Z') {
                        lowered[j] = (byte) (d + ('a' - 'A'));
                    }
                }
                return new ByteSequence2(lowered);
            }
        }
        return this;
    }

    /** Appends the first byteCount bytes to the buffer. */
    public void write(Buffer2 buffer, int byteCount) {
        int offset = 0;
        while (offset < byteCount) {
            BufferSegment tail = buffer.writableSegment(1);
            int toCopy = Math.min(byteCount - offset, tail.data.length - tail.limit);
            System.arraycopy(data, offset, tail.data, tail.limit, toCopy);
            tail.limit += toCopy;
            offset += toCopy;
        }
        buffer.size += byteCount;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteSequence2)) {
            return false;
        }
        ByteSequence2 that = (ByteSequence2) other;
        return that.size() == data.length && that.rangeEquals(0, 0, data.length, data);
    }

    @Override
    public int hashCode() {
        int h = cachedHashCode;
        if (h != 0) {
            return h;
        }
        h = Arrays.hashCode(data);
        cachedHashCode = h;
        return h;
    }

    @Override
    public String toString() {
        return data.length == 0 ? "[size=0]" : "[hex=" + hex() + "]";
    }
}
