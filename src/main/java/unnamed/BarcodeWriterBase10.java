package unnamed;

import java.nio.ByteBuffer;

/**
 * The base of the UTF-8 processors (Utf8.ENCODER: SafeUtf8Processor, UnsafeUtf8Processor). The
 * first-commit BarcodeWriterBase is the merged base with ~45 abstract methods; its UTF-8 members
 * are the ones this base offers.
 */
public abstract class BarcodeWriterBase10 {
    /**
     * Encodes chars as UTF-8 into bytes from pos, using at most length bytes; returns the index
     * after the last byte written. Throws ArrayIndexOutOfBoundsException when it does not fit and
     * UnpairedSurrogateException2 for a lone surrogate.
     */
    public abstract int encodeToBytes(CharSequence chars, byte[] bytes, int pos, int length);

    /** Encodes in as UTF-8 into a buffer at its position, which moves past the bytes written. */
    public void writeUtf8(CharSequence in, ByteBuffer out) {
        BarcodeWriterBase.encodeUtf8(in, out);
    }

    /** 0 when bytes[index..limit) is complete, well-formed UTF-8; -1 otherwise. */
    public int validate(int index, int limit, byte[] bytes) {
        return Utf8Validator.isValidUtf8(index, limit, bytes) ? 0 : -1;
    }
}
