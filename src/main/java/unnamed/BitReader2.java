/*
 * Reads bits, and unsigned and signed Exp-Golomb codes, from a byte range, most significant bit
 * first. Along the way it steps over any byte 3 that follows two zero bytes, treating it as
 * emulation prevention. bytePos and bitPos form the cursor, limit is the exclusive end, and every
 * move of the cursor ends with assertValid. The canRead methods work out where a read would end
 * without leaving the cursor moved, so callers can check them before reading.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

public final class BitReader2 {

    public byte[] data;
    public int bytePos;
    public int limit;
    public int bitPos;

    public BitReader2(byte[] data, int offset, int endOffset) {
        this.data = data;
        this.bytePos = offset;
        this.limit = endOffset;
        this.bitPos = 0;
        assertValid();
    }

    /**
     * The cursor may sit at limit only on a byte boundary; any position beyond that fails the
     * state check.
     */
    public final void assertValid() {
        Assertions.checkState(
                bytePos >= 0
                        && (bytePos < limit || (bytePos == limit && bitPos == 0))
        );
    }

    public final boolean canReadBits(int count) {
        int byteCount = bytePos;
        // Example: from bytePos 4 and bitPos 6, reading 5 bits gives newLimit 4 and newPos 11,
        // which carries over to byte 5, bit 3.
        int newLimit = byteCount + count / 8;
        int newPos = bitPos + count - (count / 8) * 8;

        if (newPos > 7) {
            newLimit++;
            newPos -= 8;
        }

        // Each emulation-prevention byte inside the span pushes the end one byte further; the loop
        // stops once newLimit reaches limit.
        for (int i = byteCount + 1; i <= newLimit && newLimit < limit; i++) {
            if (isEmulationPreventionByte(i)) {
                // Skip the next two bytes (emulation prevention).
                newLimit++;
                i += 2;
            }
        }

        int currentLimit = limit;
        return newLimit < currentLimit
                || (newLimit == currentLimit && newPos == 0);
    }

    public final boolean canReadExpGolomb() {
        int startBytePos = bytePos;
        int startBitPos = bitPos;

        // Count leading zeros
        int preLimitCount = 0;
        // Counts the zero bits before the first one bit; reaching limit means the code never ends,
        // so it cannot be read.
        while (bytePos < limit && !readBit()) {
            preLimitCount++;
        }

        boolean limitReached = bytePos == limit;
        // Revert read position of bits.
        bytePos = startBytePos;
        bitPos = startBitPos;
        // A code with n leading zeros is 2n+1 bits long, and that length is measured from the
        // restored start position.
        return !limitReached && canReadBits(preLimitCount * 2 + 1);
    }

    public final boolean readBit() {
        // A bitPos of 0 selects the most significant bit of the byte.
        boolean returnValue = (data[bytePos] & (0x80 >> bitPos)) != 0;
        skipBit();
        return returnValue;
    }

    public final int readBits(int n) {
        int returnValue = 0;
        bitPos += n;

        // Moves whole bytes into place while more than 8 bits remain. Example: from bitPos 4,
        // reading 12 bits gives bitPos 16. The current byte is shifted left by 8, then the whole
        // next byte is added, and the read ends on a byte boundary.
        while (bitPos > 8) {
            bitPos -= 8;
            returnValue |= (data[bytePos] & 0xFF) << bitPos;
            bytePos += isEmulationPreventionByte(bytePos + 1) ? 2 : 1;
        }

        returnValue |= (data[bytePos] & 0xFF) >> (8 - bitPos);
        // Drops the bits above the n requested, which come from the already consumed top of the
        // first byte.
        returnValue &= 0xFFFFFFFF >>> (32 - n);

        // A read that ends exactly at a byte's end moves the cursor on to the next byte, skipping
        // any prevention byte.
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += isEmulationPreventionByte(bytePos + 1) ? 2 : 1;
        }

        assertValid();
        return returnValue;
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;

        while (!readBit()) {
            leadingZeros++;
        }

        // Example: the bits 00101 give 2 leading zeros, and the next two bits 01 are read, so the
        // result is 3 + 1 = 4.
        int returnValue = (1 << leadingZeros) - 1;
        if (leadingZeros > 0) {
            returnValue += readBits(leadingZeros);
        }

        return returnValue;
    }

    public final int readSignedExpGolomb() {
        int unsignedValue = readUnsignedExpGolomb();
        // Maps 1, 2, 3, 4 to 1, -1, 2, -2, and maps 0 to 0.
        return (unsignedValue % 2 == 0 ? -1 : 1) * ((unsignedValue + 1) / 2);
    }

    public final boolean isEmulationPreventionByte(int i) {
        // Needs two bytes before i, and only bytes before limit can match.
        return (2 <= i && i < limit) && (data[i] == 3 && data[i - 2] == 0 && data[i - 1] == 0);
    }

    public final void skipBit() {
        if (++bitPos == 8) {
            bitPos = 0;
            bytePos += isEmulationPreventionByte(bytePos + 1) ? 2 : 1;
        }

        assertValid();
    }

    public final void skipBits(int n) {
        int startBytePos = bytePos;
        bytePos += n / 8;
        bitPos += n - (n / 8) * 8;
        if (bitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }

        // Applies the same emulation-prevention adjustment as canReadBits to the bytes just
        // skipped.
        for (int i = startBytePos + 1; i <= bytePos; i++) {
            if (isEmulationPreventionByte(i)) {
                bytePos++;
                i += 2;
            }
        }

        assertValid();
    }
}
