package unnamed;

import java.io.IOException;

/**
 * A base encoding over an alphabet of 2^n characters (n bits a character): bytes are taken in
 * chunks (3 bytes, 4 characters for base 64; 5 bytes, 8 characters for base 32) and a short last
 * chunk is filled up with the padding character when there is one.
 */
public class StandardEncoding {
    public final EncodingAlphabet alphabet;
    public final Character paddingChar;
    /** Bits a character stands for. */
    public final int bitsPerChar;
    /** Bytes in a whole chunk. */
    public final int bytesPerChunk;

    public StandardEncoding(EncodingAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
        // The alphabet's size must be a power of two: 64 characters give 6 bits.
        int size = alphabet.chars.length;
        if (size < 2 || Integer.bitCount(size) != 1) {
            throw new IllegalArgumentException("Illegal alphabet length " + size);
        }
        this.bitsPerChar = Integer.numberOfTrailingZeros(size);
        // A chunk is the fewest bytes that are a whole number of characters: 8 / gcd(8, bits).
        int gcd = Math.min(Integer.lowestOneBit(bitsPerChar), 8);
        this.bytesPerChunk = bitsPerChar / gcd;
    }

    /** Appends the encoding of the first len bytes, chunk by chunk. */
    public void encodeTo(StringBuilder out, byte[] bytes, int len) throws IOException {
        MathUtils.checkPositionIndexes(0, len, bytes.length);
        for (int i = 0; i < len; i += bytesPerChunk) {
            encodeChunkTo(out, bytes, i, Math.min(bytesPerChunk, len - i));
        }
    }

    /**
     * Appends the characters of one chunk of at most bytesPerChunk bytes, then the padding that
     * makes it whole (when this encoding pads).
     */
    public final void encodeChunkTo(StringBuilder out, byte[] bytes, int off, int len) throws IOException {
        MathUtils.checkPositionIndexes(off, off + len, bytes.length);
        if (len > bytesPerChunk) {
            throw new IllegalArgumentException();
        }
        long bitBuffer = 0;
        for (int i = 0; i < len; ++i) {
            bitBuffer |= bytes[off + i] & 0xFF;
            bitBuffer <<= 8;
        }
        // The chunk's bits stand left-aligned above the 8 spare bits shifted in last.
        int bitOffset = (len + 1) * 8 - bitsPerChar;
        int mask = alphabet.chars.length - 1;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & mask;
            out.append(alphabet.chars[charIndex]);
            bitsProcessed += bitsPerChar;
        }
        if (paddingChar != null) {
            while (bitsProcessed < bytesPerChunk * 8) {
                out.append(paddingChar.charValue());
                bitsProcessed += bitsPerChar;
            }
        }
    }
}
