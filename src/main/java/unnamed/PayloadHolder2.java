package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Composes a key's encoded form (AeadKeyParams, RecordData, SerializedKeyPair getEncoded): 32-bit
 * big-endian ints and raw byte runs, in the order the matching parse reads them with a
 * DataInputStream.
 */
public final class PayloadHolder2 {
    public final ByteArrayOutputStream value = new ByteArrayOutputStream();

    private PayloadHolder2() {
    }

    public static PayloadHolder2 create() {
        return new PayloadHolder2();
    }

    /** Appends v as four bytes, most significant first (what DataInputStream.readInt reads). */
    public PayloadHolder2 writeInt(int v) {
        value.write((byte) (v >>> 24));
        value.write((byte) (v >>> 16));
        value.write((byte) (v >>> 8));
        value.write((byte) v);
        return this;
    }

    /** Appends the bytes as they are, with no length before them. */
    public PayloadHolder2 write2(byte[] bytes) {
        value.write(bytes, 0, bytes.length);
        return this;
    }

    public byte[] toByteArray2() {
        return value.toByteArray();
    }
}
