package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Builds the encoded form of a key (AeadKeyParams, RecordData, SerializedKeyPair.getEncoded):
 * ints as four big-endian bytes and byte arrays as they are, in the order written, read back by
 * the keys' DataInputStream parsers. The first-commit PayloadHolder is the downloads-URI helper
 * (decompiler name clash).
 */
public final class PayloadHolder2 {
    /** The bytes written so far; a caller may write to it directly. */
    public final ByteArrayOutputStream value = new ByteArrayOutputStream();

    public static PayloadHolder2 create() {
        return new PayloadHolder2();
    }

    /** Four bytes, most significant first (what DataInputStream.readInt reads). */
    public final PayloadHolder2 writeInt(int v) {
        value.write(v >>> 24);
        value.write(v >>> 16);
        value.write(v >>> 8);
        value.write(v);
        return this;
    }

    /** The bytes as they are, with no length before them. */
    public final PayloadHolder2 write2(byte[] bytes) {
        try {
            value.write(bytes);
        } catch (IOException e) {
            // A ByteArrayOutputStream does not fail; kept for its signature.
            throw new RuntimeException(e.getMessage(), e);
        }
        return this;
    }

    public final byte[] toByteArray2() {
        return value.toByteArray();
    }
}
