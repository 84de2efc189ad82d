package unnamed;

import java.util.Arrays;

/** An immutable run of bytes; equal when the bytes are. */
public final class ByteSlice {
    public final byte[] bytes;

    public ByteSlice(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The slice of decoded bytes, or null for a null (absent) field. */
    public static ByteSlice read(byte[] bytes) {
        return bytes == null ? null : new ByteSlice(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ByteSlice && Arrays.equals(bytes, ((ByteSlice) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    /** The bytes in lower-case hex, two digits each. */
    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
