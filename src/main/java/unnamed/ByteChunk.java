/*
 * Pairs a byte array with a separate length value; nothing checks one against the other.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] bytes;
    public final int length;

    public ByteChunk(byte[] bArr, int length) {
        this.bytes = bArr;
        this.length = length;
    }
}
